/*
 * Handles a click in the payment dialog by flipping walletPay.mPayAuthType between password and
 * face scan and changing the switch label, password field, keyboard and confirm button to match.
 * It then closes the given dialog and asks walletPay to reload all cards for businessCode.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

/**
 * 支付弹窗中在密码与刷脸支付之间切换，关闭弹窗后重新加载卡列表
 */
class PayDialogClickListener(
    val switchFace: TextView,
    val password: PasswordEditText,
    val keyboard: KeyboardView,
    val btnConfirmPay: Button, val dialog: AlertDialog,
    val walletPay: WalletPay,val businessCode:String,val switchPayModelList:Boolean
) :  View.OnClickListener {
    override fun onClick(v: View) {

        // An auth type matching neither branch keeps its value and leaves the views unchanged.
        if (walletPay.mPayAuthType == PayAuthType.PAY_PASSWORD) {
            switchFace.text = walletPay.mActivity.get()!!.getString(R.string.use_pwd)
            password.visibility = View.GONE
            // INVISIBLE keeps the keyboard's space reserved in the layout, while the password
            // field is removed with GONE.
            keyboard.visibility = View.INVISIBLE
            btnConfirmPay.visibility = View.VISIBLE
            walletPay.mPayAuthType = PayAuthType.FACE_SCAN
        } else if (walletPay.mPayAuthType == PayAuthType.FACE_SCAN) {
            switchFace.text = walletPay.mActivity.get()!!.getString(R.string.use_face)
            password.visibility = View.VISIBLE
            keyboard.visibility = View.VISIBLE
            btnConfirmPay.visibility = View.GONE
            walletPay.mPayAuthType = PayAuthType.PAY_PASSWORD
        }
        // These two steps sit outside the if, so every click closes the dialog and reloads the
        // card list, whatever the mode was.
        dialog.dismiss()
        walletPay.getAllCardList(businessCode)


    }

}
