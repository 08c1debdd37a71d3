/*
 * Shows a message with up to two buttons and forwards clicks to listeners set on this object. The
 * listeners are read at click time, so they may be set after showMessage, as
 * WalletPay.findPassword does.
 */
package com.fenretix.sdk.wepay.ui.view.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.R

/** Message with a cancel and a confirm button; an empty cancel label leaves only confirm. Either click closes it first. */
class Alert2ChooseDialog {
    private var cancelListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null

    fun showMessage(activity: Activity?, message: String?, cancel: String, confirm: String) {
        // Nothing is shown for a missing or finishing activity, and listeners set later are never
        // called.
        if (activity == null || activity.isFinishing) return
        val view = activity.layoutInflater.inflate(R.layout.wepay_dialog_alert2, null)
        // show returns the dialog, which the click handlers keep.
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
        view.findViewById<TextView>(R.id.wepay_alert_msg)!!.text = message
        val cancelBtn = view.findViewById<Button>(R.id.wepay_alert_cancel)!!
        val confirmBtn = view.findViewById<Button>(R.id.wepay_alert_confirm)!!
        cancelBtn.visibility = if (cancel.isEmpty()) View.GONE else View.VISIBLE
        cancelBtn.text = cancel
        confirmBtn.text = confirm
        // The dialog closes before the listener runs, so a listener can open another dialog.
        cancelBtn.setOnClickListener { dialog.dismiss(); cancelListener?.onClick(it) }
        confirmBtn.setOnClickListener { dialog.dismiss(); confirmListener?.onClick(it) }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnCancleClickListener(listener: View.OnClickListener) {
        cancelListener = listener
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        confirmListener = listener
    }
}
