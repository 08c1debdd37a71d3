package com.fenretix.sdk.wepay.net.bean

/** Envelope of every wallet reply: status SUCCESS/FAIL, an error code and texts, and the payload. */
open class ResponseData<T> {
    var status: String = ""
    var code: String = ""
    var cause: String = ""
    var errorMessage: String = ""
    var data: T? = null
}
