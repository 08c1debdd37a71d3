/*
 * Bodies sent to the wallet API. Each extends Base, so every request carries the merchant, wallet
 * and token stored by WalletPay.evoke. The subclasses add passwords, an ID card number or payment
 * choices.
 */
package com.fenretix.sdk.wepay.net.bean

/** Request bodies; every one names the merchant, the wallet and the token given to WalletPay.evoke. */
object RequestBean {
    open class Base(val merchantId: String?, val walletId: String?, val token: String?)

    /**
     * payPassword is null for face verification, payAuthType and paymentModel are enum names, and
     * bindCardId is the chosen payment means.
     */
    class PayRequest(
        merchantId: String?, walletId: String?, token: String?,
        val payPassword: String?, val payAuthType: String, val paymentModel: String, val bindCardId: String?
    ) : Base(merchantId, walletId, token)

    class SetTradePasswordRequest(merchantId: String?, walletId: String?, token: String?, val payPassword: String) :
        Base(merchantId, walletId, token)

    class CheckTradePasswordRequest(merchantId: String?, walletId: String?, token: String?, val payPassword: String) :
        Base(merchantId, walletId, token)

    class PayPassWordValidOriginal(merchantId: String?, walletId: String?, token: String?, val idCardNo: String) :
        Base(merchantId, walletId, token)

    /**
     * Sent by WalletPay.forgetPassword with the newly entered password.
     */
    class PayPassWordForForgetPassword(merchantId: String?, walletId: String?, token: String?, val payPassword: String) :
        Base(merchantId, walletId, token)

    class UpdateTradePasswordRequest(
        merchantId: String?, walletId: String?, token: String?, val oldPassword: String, val payPassword: String
    ) : Base(merchantId, walletId, token)

    class RetrieveTradePasswordRequest(merchantId: String?, walletId: String?, token: String?, val payPassword: String) :
        Base(merchantId, walletId, token)
}
