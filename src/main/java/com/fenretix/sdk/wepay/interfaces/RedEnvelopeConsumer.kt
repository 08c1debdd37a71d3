/*
 * Maps the response of a red-envelope request to a final status or a follow-up dialog. The
 * top-level status is compared with the literal "SUCCESS", and the nested orderStatus is then
 * mapped: SEND becomes Status.SUCCESS, PROCESS becomes Status.PROCESS, and FAIL or anything else
 * becomes Status.FAIL. Code EJ0000302 is handed to walletPay.findPassword together with the
 * prepared dialog. EJ0000312, EJ0000120 and EJ0000121 show dialogs as in the payment consumers,
 * and other codes report FAIL to walletPayCallback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RedEnvelopeStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class RedEnvelopeConsumer(
    val walletPay: WalletPay,
    val businessCode: String,
    val activity: Activity?
) : Consumer<Beans.RedEnvelopeResult> {
    override fun accept(result: Beans.RedEnvelopeResult) {
        walletPay?.hideLoadingDialog()
        val dialog = Alert2ChooseDialog()
        if (result.status == "SUCCESS") {
            // Preset to FAIL, although every branch below assigns it again.
            var statusCode = Status.FAIL
            var reason = "未知异常"
            if (RedEnvelopeStatus.FAIL == result.orderStatus) {
                statusCode = Status.FAIL
                if (!TextUtils.isEmpty(result.cause)) {
                    reason = result.cause
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    reason = result.errorMessage
                }
            } else if (RedEnvelopeStatus.PROCESS == result.orderStatus) {
                statusCode = Status.PROCESS
                reason = ""
            } else if (RedEnvelopeStatus.SEND == result.orderStatus) {
                statusCode = Status.SUCCESS
                reason = ""
            } else {
                statusCode = Status.FAIL
                if (!TextUtils.isEmpty(result.cause)) {
                    reason = result.cause
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    reason = result.errorMessage
                }
            }
            walletPay?.dismissAllDialog()
            walletPay?.walletPayCallback?.callback(businessCode, statusCode, reason)
        } else if (ErrorCode.EJ0000302 == result.code) {
            // findPassword receives the dialog created above together with activity, cause and
            // businessCode; this class sets no listeners for this code.
            walletPay.findPassword(dialog, activity, result.cause, businessCode)
        } else if (ErrorCode.EJ0000312 == result.code) {
            walletPay?.showFaceResultDialog(
                activity,
                businessCode,
                "抱歉，没有认出你来",
                result.cause
            )
        } else if (ErrorCode.EJ0000120 == result.code) {
            dialog.showMessage(activity, result.cause, "", "确定")
            dialog.setOnConfirmClickListener(RedEnvelopeNoticeConfirmListener(this))
        } else if (ErrorCode.EJ0000121 == result.code) {
            dialog.showMessage(activity, result.cause, "确定", "绑卡")
            dialog.setOnCancleClickListener(RedEnvelopeBindCancelClickListener(this))
            dialog.setOnConfirmClickListener(RedEnvelopeBindConfirmClickListener(this))
        } else {
            // For errors not matched above, errorMessage overrides cause: cause "A" plus
            // errorMessage "B" reports "B", and if both are empty the report is 未知异常.
            var msg = "未知异常"
            if (!TextUtils.isEmpty(result.cause)) {
                msg = result.cause
            }
            if (!TextUtils.isEmpty(result.errorMessage)) {
                msg = result.errorMessage
            }
            walletPay?.dismissAllDialog()
            if (walletPay?.walletPayCallback != null) {
                walletPay.walletPayCallback!!.callback(businessCode, Status.FAIL, msg)
            }
        }
    }
}
