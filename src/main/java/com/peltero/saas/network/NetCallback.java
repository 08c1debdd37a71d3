/*
 * Callback pair for a NetCall: onPreExecute when a request starts, onResponse with its result.
 */
package com.peltero.saas.network;

public interface NetCallback {

    void onPreExecute() ;

    void onResponse(NetResponse response);


}
