/*
 * Turns the response of an online payment into a final status or a follow-up dialog, following the
 * same steps as OnAppPayConsumer but reading onlinePayStatus. When the top-level status is
 * SUCCESS, the nested status is mapped to SUCCESS, PROCESS or FAIL. Codes EJ0000302, EJ0000312,
 * EJ0000120 and EJ0000121 open dialogs whose listeners receive this consumer, and every other
 * response is reported as FAIL. The loading dialog is hidden at the start of every path.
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

class OnlinePayConsumer(
    val walletPay: WalletPay,
    val businessCode: String,
    val activity: Activity?
) : Consumer<Beans.OlinePayResult> {
    override fun accept(result: Beans.OlinePayResult) {
        walletPay?.hideLoadingDialog()
        // One dialog instance is created per response, and it is used only by the branches that
        // show a message.
        val dialog = Alert2ChooseDialog()
        if (result.status == OlinePayStatus.SUCCESS) {
            var statusCode: Status
            // When onlinePayStatus is FAIL, cause "A" with errorMessage "" yields "A", both empty
            // keep 未知异常, and a non-empty errorMessage always overrides cause.
            var reason = "未知异常"
            if (OlinePayStatus.FAIL == result.onlinePayStatus) {
                statusCode = Status.FAIL
                if (!TextUtils.isEmpty(result.cause)) {
                    reason = result.cause
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    reason = result.errorMessage
                }
            } else if (OlinePayStatus.SUCCESS == result.onlinePayStatus) {
                statusCode = Status.SUCCESS
                reason = ""
            } else if (OlinePayStatus.PROCESS == result.onlinePayStatus) {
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
            // Only walletPayCallback hears the outcome here; mServicePayCallback is not touched on
            // this path.
            walletPay?.dismissAllDialog()
            walletPay?.walletPayCallback?.callback(businessCode, statusCode, reason)
        } else if (ErrorCode.EJ0000302 == result.code) {
            dialog.showMessage(activity, result.cause, "重试", "忘记密码")
            dialog.setOnCancleClickListener(OnlinePayCancelClickListener(this))
            dialog.setOnConfirmClickListener(OnlinePayRetryConfirmListener(this))
        } else if (ErrorCode.EJ0000312 == result.code) {
            walletPay?.showFaceResultDialog(
                activity,
                businessCode,
                "抱歉，没有认出你来",
                result.cause
            )
        } else if (ErrorCode.EJ0000120 == result.code) {
            dialog.showMessage(activity, result.cause, "", "确定")
            dialog.setOnConfirmClickListener(OnlinePayNoticeConfirmListener(this))
        } else if (ErrorCode.EJ0000121 == result.code) {
            dialog.showMessage(activity, result.cause, "确定", "绑卡")
            dialog.setOnCancleClickListener(OnlinePayBindCancelClickListener(this))
            dialog.setOnConfirmClickListener(OnlinePayBindConfirmClickListener(this))
        } else {
            // Uses the same precedence as above: errorMessage over cause, and cause over the
            // default text.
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
