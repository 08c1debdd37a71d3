/*
 * Click listeners for the buttons of the SDK's result dialogs. Each binds the WalletPay and
 * business code taken from the consumer that built the dialog, and on click calls one WalletPay
 * method with that code. retry reopens the payment, forgetPassword starts a password reset, cancel
 * ends with CANCEL, and bindCard ends with FAIL and a bind-card message.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View

/** Button listeners of the result dialogs: retry shows the password dialog again, forget resets the password, bind asks for a card. */
open class WalletAction(private val walletPay: WalletPay, private val code: String, private val action: (WalletPay, String) -> Unit) :
    View.OnClickListener {
    /**
     * The clicked view is ignored and only the bound pair is passed, so one listener works on any
     * button.
     */
    override fun onClick(v: View?) = action(walletPay, code)
}

/**
 * For a password check, the dialog's cancel button retries and its confirm button opens the
 * password reset.
 */
class CheckPwdCancelClickListener(c: CheckPwdConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class CheckPwdConfirmClickListener(c: CheckPwdConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::forgetPassword)

/**
 * In the app, online and transfer pay flows, the retry dialog's cancel button retries and its
 * confirm button resets the password, while the notice dialog's confirm only retries.
 */
class OnAppPayCancelClickListener(c: OnAppPayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class OnAppPayRetryConfirmListener(c: OnAppPayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::forgetPassword)
class OnAppPayNoticeConfirmListener(c: OnAppPayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
/**
 * Bind-card dialogs: cancel ends the business with CANCEL, and confirm ends it through bindCard.
 */
class OnAppPayBindCancelClickListener(c: OnAppPayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::cancel)
class OnAppPayBindConfirmClickListener(c: OnAppPayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::bindCard)

class OnlinePayCancelClickListener(c: OnlinePayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class OnlinePayRetryConfirmListener(c: OnlinePayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::forgetPassword)
class OnlinePayNoticeConfirmListener(c: OnlinePayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class OnlinePayBindCancelClickListener(c: OnlinePayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::cancel)
class OnlinePayBindConfirmClickListener(c: OnlinePayConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::bindCard)

class RedEnvelopeNoticeConfirmListener(c: RedEnvelopeConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class RedEnvelopeBindCancelClickListener(c: RedEnvelopeConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::cancel)
class RedEnvelopeBindConfirmClickListener(c: RedEnvelopeConsumer) : WalletAction(c.walletPay, c.businessCode, WalletPay::bindCard)

/**
 * The type parameter plays no part in the call; the generic and star-projected forms accept the
 * same consumers.
 */
class RetryCancelListener<T>(c: TransferConsumer<T>) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class RetryConfirmListener(c: TransferConsumer<*>) : WalletAction(c.walletPay, c.businessCode, WalletPay::forgetPassword)
class InfoConfirmListener(c: TransferConsumer<*>) : WalletAction(c.walletPay, c.businessCode, WalletPay::retry)
class BindCardCancelListener<T>(c: TransferConsumer<T>) : WalletAction(c.walletPay, c.businessCode, WalletPay::cancel)
class BindCardConfirmListener(c: TransferConsumer<*>) : WalletAction(c.walletPay, c.businessCode, WalletPay::bindCard)
