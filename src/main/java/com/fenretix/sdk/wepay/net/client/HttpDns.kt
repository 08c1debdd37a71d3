package com.fenretix.sdk.wepay.net.client

import android.text.TextUtils

import java.net.InetAddress

import okhttp3.Dns

/**
 * OkHttp Dns that resolves through HttpDnsHelper first. Connections keep using the original
 * hostname for TLS and the Host header, so only the address lookup changes.
 */
class HttpDns : Dns {

    /**
     * OkHttp calls this for every new connection, possibly off the main thread. It must return at
     * least one address or throw UnknownHostException.
     */
    override fun lookup(hostname: String): List<InetAddress> {

        // The helper may return null or empty when it has no cached or resolved address for this
        // host.
        val ip = HttpDnsHelper.getIpByHost(hostname)
        // Fall back to the system resolver when HttpDNS has no address for the host
        if (TextUtils.isEmpty(ip)) {
            // The system resolver throws UnknownHostException when the name cannot be resolved;
            // that exception is passed on to OkHttp.
            return Dns.SYSTEM.lookup(hostname)
        }

        // An IP literal is parsed without a network lookup and yields one address. If the helper
        // returns a hostname instead, this performs a normal blocking lookup.
        val inetAddress = InetAddress.getAllByName(ip)
        return inetAddress.toList()
    }
}
