/*
 * Toggles a password-check dialog between password entry and face verification each time its view
 * is clicked. The shared walletPay.mPayAuthType holds the current mode: each click reads it to
 * pick the layout to show, then stores the opposite value, so the next click reverses the change.
 * The title, switch label, input field, keyboard, confirm button and both icons change together.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

/**
 * 校验密码弹窗中在密码与刷脸验证之间切换
 */
class CheckPwdDialogClickListener(
    val checkTitle: TextView, val switchFace: TextView,
    val password: PasswordEditText,
    val keyboard: KeyboardView, val btnConfirmPay: Button,
    val faceIc: View,
    val pwdIc: View, val walletPay: WalletPay, val businessCode: String
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Any auth type other than these two leaves the views and the mode untouched.
        if (walletPay.mPayAuthType == PayAuthType.PAY_PASSWORD) {
            // The activity behind the weak reference must still exist here, otherwise the !!
            // throws.
            checkTitle.text = walletPay.mActivity.get()!!.getString(R.string.face)
            switchFace.text = walletPay.mActivity.get()!!.getString(R.string.use_pwd)
            password.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the keyboard's space reserved in the layout.
            keyboard.visibility = View.INVISIBLE
            btnConfirmPay.visibility = View.VISIBLE
            faceIc.visibility = View.VISIBLE
            pwdIc.visibility = View.GONE
            // The mode is stored after the views change, so the next click takes the other branch.
            walletPay.mPayAuthType = PayAuthType.FACE_SCAN
        } else if (walletPay.mPayAuthType == PayAuthType.FACE_SCAN) {
            checkTitle.text = walletPay.mActivity.get()!!.getString(R.string.pwd)
            switchFace.text = walletPay.mActivity.get()!!.getString(R.string.use_face)
            password.visibility = View.VISIBLE
            keyboard.visibility = View.VISIBLE
            btnConfirmPay.visibility = View.GONE
            faceIc.visibility = View.GONE
            pwdIc.visibility = View.VISIBLE
            walletPay.mPayAuthType = PayAuthType.PAY_PASSWORD
        }
    }

}
