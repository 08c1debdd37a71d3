/*
 * Handles the result of a password check. An order status of SUCCESS closes every wallet dialog
 * and reports Status.SUCCESS. Code EJ0000302 opens a dialog with retry and forgot-password
 * buttons, EJ0000312 shows the face-result dialog, and any other result reports Status.FAIL with
 * the server cause. The loading dialog is hidden first on every path, so it never stays up behind
 * a follow-up dialog or a callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class CheckPwdConsumer(
    val walletPay: WalletPay,
    val businessCode: String,
    val activity: Activity?
) : Consumer<Beans.CheckPwdResult> {
    override fun accept(result: Beans.CheckPwdResult) {
        walletPay?.hideLoadingDialog()
        // The dialog is created before the branches, but only the EJ0000302 branch shows it. Both
        // of its listeners receive this consumer, which gives them access to walletPay,
        // businessCode and activity.
        val dialog = Alert2ChooseDialog()
        if (result.orderStatus == "SUCCESS") {
            walletPay?.dismissAllDialog()
            if (walletPay?.walletPayCallback != null) {
                walletPay.walletPayCallback!!.callback(businessCode, Status.SUCCESS, "")
            }
        } else if (ErrorCode.EJ0000302 == result.code) {
            dialog.showMessage(activity, result.cause, "重试", "忘记密码")
            dialog.setOnCancleClickListener(CheckPwdCancelClickListener(this))
            dialog.setOnConfirmClickListener(CheckPwdConfirmClickListener(this))
        } else if (ErrorCode.EJ0000312 == result.code) {
            walletPay?.showFaceResultDialog(
                activity,
                businessCode,
                "抱歉，没有认出你来",
                result.cause
            )
        } else {
            var msg = "未知异常"
            if (!TextUtils.isEmpty(result.cause)) {
                msg = result.cause
            }
            if (!TextUtils.isEmpty(result.cause)) {
                msg = result.cause
            }
            walletPay?.dismissAllDialog()
            if (walletPay?.walletPayCallback != null) {
                walletPay.walletPayCallback!!.callback(businessCode, Status.FAIL, msg)
            }
        }
    }
}
