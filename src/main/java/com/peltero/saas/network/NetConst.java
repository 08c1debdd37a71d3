/*
 * Declares a gateway type marker constant and two path accessors for implementers.
 */
package com.peltero.saas.network;

public interface NetConst {
    //RSA
    public static final String GW_TYPE_RSA = "_RSA_";

    public String getLoginPath();
    public String getQueryOrderPath();

}
