/*
 * Turns the response of an in-app payment into either a final status for the caller or a follow-up
 * dialog. When the top-level status is SUCCESS, the nested appPayStatus decides between SUCCESS,
 * PROCESS and FAIL. Error codes EJ0000302, EJ0000312, EJ0000120 and EJ0000121 each lead to a
 * dialog whose listeners receive this consumer, and any other code ends as FAIL. Unlike the
 * online-pay consumer, final outcomes go to both walletPayCallback and mServicePayCallback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.OlinePayStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class OnAppPayConsumer(
    val walletPay: WalletPay,
    val businessCode: String,
    val activity: Activity?
) : Consumer<Beans.AppPayResult> {
    override fun accept(result: Beans.AppPayResult) {
        walletPay?.hideLoadingDialog()
        val dialog = Alert2ChooseDialog()
        if (result.status == OlinePayStatus.SUCCESS) {
            var statusCode: Status
            // The default text survives only when both cause and errorMessage are empty. When both
            // are set, errorMessage wins: cause "A" with errorMessage "B" gives "B", while
            // errorMessage "" leaves "A".
            var reason = "未知异常"
            if (OlinePayStatus.FAIL == result.appPayStatus) {
                statusCode = Status.FAIL
                if (!TextUtils.isEmpty(result.cause)) {
                    reason = result.cause
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    reason = result.errorMessage
                }
            } else if (OlinePayStatus.SUCCESS == result.appPayStatus) {
                statusCode = Status.SUCCESS
                reason = ""
            } else if (OlinePayStatus.PROCESS == result.appPayStatus) {
                statusCode = Status.PROCESS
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
            // Dialogs are dismissed before either callback runs, so no wallet dialog is still
            // showing when the host reacts to the outcome.
            walletPay?.dismissAllDialog()
            walletPay?.walletPayCallback?.callback(businessCode, statusCode, reason)
            walletPay?.mServicePayCallback?.callback(businessCode, statusCode, reason)
        } else if (ErrorCode.EJ0000302 == result.code) {
            dialog.showMessage(activity, result.cause, "重试", "忘记密码")
            dialog.setOnCancleClickListener(OnAppPayCancelClickListener(this))
            dialog.setOnConfirmClickListener(OnAppPayRetryConfirmListener(this))
        } else if (ErrorCode.EJ0000312 == result.code) {
            walletPay?.showFaceResultDialog(
                activity,
                businessCode,
                "抱歉，没有认出你来",
                result.cause
            )
        } else if (ErrorCode.EJ0000120 == result.code) {
            dialog.showMessage(activity, result.cause, "", "确定")
            dialog.setOnConfirmClickListener(OnAppPayNoticeConfirmListener(this))
        } else if (ErrorCode.EJ0000121 == result.code) {
            // The first button is labelled 确定 and the second 绑卡, each with its own listener, and
            // both listeners are given this consumer.
            dialog.showMessage(activity, result.cause, "确定", "绑卡")
            dialog.setOnCancleClickListener(OnAppPayBindCancelClickListener(this))
            dialog.setOnConfirmClickListener(OnAppPayBindConfirmClickListener(this))
        } else {
            var msg = "未知异常"
            if (!TextUtils.isEmpty(result.cause)) {
                msg = result.cause
            }
            if (!TextUtils.isEmpty(result.errorMessage)) {
                msg = result.errorMessage
            }
            // Unmatched codes end the flow. The same cause and errorMessage precedence applies,
            // and each of the two callbacks is notified only if it is set.
            walletPay?.dismissAllDialog()
            if (walletPay?.walletPayCallback != null) {
                walletPay.walletPayCallback!!.callback(businessCode, Status.FAIL, msg)
            }
            if (walletPay?.mServicePayCallback != null) {
                walletPay.mServicePayCallback!!.callback(businessCode, Status.FAIL, msg)
            }
        }
    }
}
