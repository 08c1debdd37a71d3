/*
 * Receives the result of a transfer request, hides the loading dialog and turns the response into
 * either a final callback or a follow-up dialog. For a successful response, transferStatus is
 * mapped to a Status and a message, all dialogs are dismissed and walletPay.walletPayCallback
 * receives businessCode with that outcome. A failed response is branched on its error code: four
 * codes open a choice dialog or the face result dialog, and the listeners attached to those
 * dialogs are given this consumer. Any other code ends the flow with a FAIL callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferStatus
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class TransferConsumer<T> constructor(
    val walletPay: WalletPay,
    val businessCode: String,
    val mActivity: Activity
) :
    Consumer<Beans.TransferResult> {
    override fun accept(t: Beans.TransferResult) {
        walletPay.hideLoadingDialog()
        val dialogConsumer = Alert2ChooseDialog()
        if (Status.SUCCESS == t.status) {
            // Fallback text for a failure that has neither a cause nor an errorMessage; PROCESS
            // and SEND replace it with an empty string.
            var message = "未知异常"
            var status = Status.SUCCESS
            when {
                TransferStatus.FAIL == t.transferStatus -> {
                    status = Status.FAIL
                    // errorMessage is checked after cause, so it wins when both are non-empty:
                    // cause "A" and errorMessage "B" report "B".
                    if (!TextUtils.isEmpty(t.cause)) {
                        message = t.cause
                    }
                    if (!TextUtils.isEmpty(t.errorMessage)) {
                        message = t.errorMessage
                    }
                }
                TransferStatus.PROCESS == t.transferStatus -> {
                    status = Status.PROCESS
                    message = ""
                }
                // SEND is reported to the caller as SUCCESS with an empty message.
                TransferStatus.SEND == t.transferStatus -> {
                    status = Status.SUCCESS
                    message = ""
                }
                else -> {
                    status = Status.FAIL
                    if (!TextUtils.isEmpty(t.cause)) {
                        message = t.cause
                    }
                    if (!TextUtils.isEmpty(t.errorMessage)) {
                        message = t.errorMessage
                    }
                }
            }

            walletPay.dismissAllDialog()
            // With no callback registered, the outcome is dropped after the dialogs are closed.
            walletPay.walletPayCallback?.callback(businessCode, status, message)
        } else {
            when {
                ErrorCode.EJ0000302 == t.code -> {
                    // These dialog branches neither dismiss the open dialogs nor call the
                    // callback; what follows is left to the attached listeners.
                    dialogConsumer.showMessage(mActivity, t.cause, "重试", "忘记密码")

                    dialogConsumer.setOnCancleClickListener(RetryCancelListener<T>(this))

                    dialogConsumer.setOnConfirmClickListener(RetryConfirmListener(this))
                }
                ErrorCode.EJ0000312 == t.code -> {

                    walletPay.showFaceResultDialog(
                        mActivity,
                        businessCode,
                        "抱歉，没有认出你来",
                        t.cause
                    )
                }
                ErrorCode.EJ0000120 == t.code -> {
                    dialogConsumer.showMessage(mActivity, t.cause, "", "确定")

                    dialogConsumer.setOnConfirmClickListener(InfoConfirmListener(this))
                }
                ErrorCode.EJ0000121 == t.code -> {

                    dialogConsumer.showMessage(mActivity, t.cause, "确定", "绑卡")

                    dialogConsumer.setOnCancleClickListener(BindCardCancelListener<T>(this))

                    dialogConsumer.setOnConfirmClickListener(BindCardConfirmListener(this))
                }
                else -> {
                    var message = "未知异常"
                    if (!TextUtils.isEmpty(t.cause)) {
                        message = t.cause
                    }
                    // Same precedence as above: a non-empty errorMessage replaces the cause.
                    if (!TextUtils.isEmpty(t.errorMessage)) {
                        message = t.errorMessage
                    }
                    walletPay.dismissAllDialog()
                    walletPay.walletPayCallback?.callback(businessCode, Status.FAIL, message)
                }
            }


        }

    }

}
