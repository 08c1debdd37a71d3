/*
 * Base for outgoing requests: subclasses supply the full URL and the encoded body; headers default
 * to null.
 */
package com.peltero.saas.network;

import java.util.HashMap;

public abstract class NetRequest {


    public abstract String getUrlPath();

    public abstract byte[] getRequestData();

    public HashMap<String, String> getHeaders() {
        return null;
    }

}
