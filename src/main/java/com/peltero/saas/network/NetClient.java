/*
 * Factory that returns a new NetCall on each call: a business request for a path and parameters,
 * or a standalone auth call.
 */
package com.peltero.saas.network;

import java.util.Map;

public class NetClient {

    public static NetCall getNetCallSdk(String url, Map<String, String> param) {
        return new NetCallSdk(url, param);
    }

    public static NetCall getNetCallAuth(){
        return new NetCallAuth();
    }

}
