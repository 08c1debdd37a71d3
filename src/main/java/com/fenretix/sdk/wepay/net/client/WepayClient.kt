/*
 * Keeps one WepayApi proxy for the wallet backend, built with Retrofit over OkHttp with Gson and
 * RxJava 2, so API methods return Flowable.
 */
package com.fenretix.sdk.wepay.net.client

import com.fenretix.sdk.wepay.net.api.WepayApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the wallet backend; its base URL is the system property wepay.base.url (ending in '/'). */
object WepayClient {
    private var url: String? = null
    private var api: WepayApi? = null

    @Synchronized
    fun api(): WepayApi {
        // Read on every call; an unset property throws IllegalStateException, which WalletPay
        // turns into a FAIL.
        val base = System.getProperty("wepay.base.url") ?: throw IllegalStateException("wepay.base.url is not set")
        // Rebuilt only on first use or when the property changes, so a new base URL takes effect
        // on the next request.
        if (api == null || base != url) {
            api = Retrofit.Builder().baseUrl(base)
                .client(OkHttpClient.Builder().dns(HttpDns()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WepayApi::class.java)
            url = base
        }
        return api!!
    }
}
