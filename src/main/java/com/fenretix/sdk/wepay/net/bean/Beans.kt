/*
 * Reply types of the wallet API. Almost all extend the ResponseData envelope and add at most one
 * outcome field, which WalletPay reads next to the envelope status. TransferResult instead repeats
 * the envelope fields itself and has no payload.
 */
package com.fenretix.sdk.wepay.net.bean

/** Replies of WepayApi, each in the ResponseData envelope; order results carry their own status field. */
class Beans {
    /**
     * One payment means: WalletPay uses id as bindCardId and cardName as the shown name, and the
     * chooser shows bankLogo.
     */
    class CardInfo {
        var id: String? = null
        var bankLogo: String? = null
        var cardName: String? = null
        var bankCardType: String? = null
    }

    /**
     * Its data is the list of payment means.
     */
    class BindList : ResponseData<List<CardInfo>>()
    class CheckPwdResult : ResponseData<Any>() { var orderStatus: String? = null }
    class RedEnvelopeResult : ResponseData<Any>() { var orderStatus: String? = null }
    class DepositResult : ResponseData<Any>() { var orderStatus: String? = null }
    class WithdrawResult : ResponseData<Any>() { var orderStatus: String? = null }
    class AppPayResult : ResponseData<Any>() { var appPayStatus: String? = null }
    class OlinePayResult : ResponseData<Any>() { var onlinePayStatus: String? = null }

    /**
     * status here is a Status constant, not a name string.
     */
    class TransferResult {
        var status: Status? = null
        var code: String = ""
        var cause: String = ""
        var errorMessage: String = ""
        var transferStatus: String? = null
    }

    /**
     * These carry only the envelope.
     */
    class ValidateTokenResult : ResponseData<Any>()
    class ValidateAndQueryInfoResult : ResponseData<Any>()
    class WalletResult : ResponseData<Any>()
    class Captcha : ResponseData<Any>()
    class AuthSmsResult : ResponseData<Any>()
    class AuthUser : ResponseData<Any>()
    class BindCard : ResponseData<Any>()
    class BindQueryResultInfo : ResponseData<Any>()
    class UserInfoResult : ResponseData<Any>()
    class CheckPassword : ResponseData<Any>()
    class GenerateCertResult : ResponseData<Any>()
    class OcrResult : ResponseData<Any>()
    class AuthSource : ResponseData<Any>()
    class IdCardPicSubmitResult : ResponseData<Any>()
    class FaceSwitchResultInfo : ResponseData<Any>()
}
