/*
 * An asynchronous request whose result is delivered to a NetCallback.
 */
package com.peltero.saas.network;

public interface NetCall {

    void execute(NetCallback netCallback);
    void postAboutKey(Runnable postRunnable, Runnable cancelRunnable);

}
