package com.fenretix.sdk.wepay.net.client

/** Address lookup for HttpDns. No HTTP DNS service is configured here, so it knows no host and the system resolver answers. */
object HttpDnsHelper {
    @JvmStatic
    fun getIpByHost(host: String): String? = null
}
