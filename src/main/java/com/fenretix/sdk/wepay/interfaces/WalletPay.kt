/*
 * Runs one wallet business at a time for a host app. evoke records the merchant, wallet and token,
 * resets the selection state and, by AuthType, either sends a request at once or shows the
 * payment-means chooser or the password dialog. Each request goes through call, which shows a
 * loading dialog, runs WepayApi on an io thread and hands the reply to a consumer on the main
 * thread. A business ends in end, which closes the SDK's dialogs and passes a Status to
 * walletPayCallback. The single instance keeps this state between calls, so a new evoke overwrites
 * the previous business.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.ResponseData
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.net.client.WepayClient
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Entry of the wallet SDK: evoke starts a business for the host's token, shows the SDK's dialogs,
 * sends the request through WepayApi and reports the outcome to walletPayCallback.
 */
class WalletPay private constructor() {

    /** Gets the business code, a Status name and a message. */
    interface WalletPayCallback {
        fun callback(businessCode: String?, status: String?, message: String?)

        /**
         * Lets SDK code pass a Status; the host's implementation only receives its name.
         */
        fun callback(businessCode: String?, status: Status, message: String?) = callback(businessCode, status.name, message)
    }

    companion object {
        private var instance: WalletPay? = null

        /**
         * Created on first use and kept for the life of the process; synchronized so two threads
         * cannot create two instances.
         */
        @Synchronized
        fun getInstance(): WalletPay = instance ?: WalletPay().also { instance = it }
    }

    /**
     * A plain field for Java hosts; while it is null, outcomes are dropped.
     */
    @JvmField
    var walletPayCallback: WalletPayCallback? = null
    var mServicePayCallback: WalletPayCallback? = null
    /**
     * Held weakly so the SDK does not keep a closed screen alive; once it is collected, the
     * dialog-showing methods return without showing anything.
     */
    var mActivity = WeakReference<Activity>(null)
    /**
     * mPayAuthType through paymentModel hold the current choice of verification and payment means,
     * which body reads for each request.
     */
    var mPayAuthType = PayAuthType.PAY_PASSWORD
    var mPosition = 0
    var bindCardId: String? = null
    var paymentModel = TransferPaytype.BALANCE
    private var mPayCard = ""
    private var merchantId: String? = null
    private var walletId: String? = null
    private var token: String? = null
    private var authType = AuthType.APP_PAY
    private var cards: List<Beans.CardInfo> = emptyList()
    /**
     * Dialogs opened through show, so dismissAllDialog can close them; the loading dialog is kept
     * apart in loading.
     */
    private val dialogs = ArrayList<Dialog>()
    private var loading: Dialog? = null
    private val disposables = CompositeDisposable()
    /**
     * Posts work to the main looper, so consumers may touch views.
     */
    private val main = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    fun init(activity: Activity) {
        mActivity = WeakReference(activity)
    }

    fun getPayCard() = mPayCard

    fun setPayCard(card: String) {
        mPayCard = card
    }

    /** authType is an AuthType name; token is what the host's server issued for this business (order, secret key...). */
    fun evoke(merchantId: String?, walletId: String?, token: String?, authType: String) {
        this.merchantId = merchantId
        this.walletId = walletId
        this.token = token
        // An unknown name throws IllegalArgumentException here, after the merchant, wallet and
        // token have already been replaced.
        this.authType = AuthType.valueOf(authType)
        // Clears the choices of any earlier business so none of them reaches this one's request.
        mPayAuthType = PayAuthType.PAY_PASSWORD
        mPosition = 0
        bindCardId = null
        paymentModel = TransferPaytype.BALANCE
        mPayCard = ""
        dismissAllDialog()
        // AUTO_CHECK_CER, ACCESS_CARDlIST and ACCESS_SAFETY are handled apart; every other
        // AuthType loads the payment means before the pay dialog.
        when (this.authType) {
            // Certificate generation has no dialog: the envelope status is its outcome, so an
            // envelope SUCCESS ends with SUCCESS.
            AuthType.AUTO_CHECK_CER -> call(authType, { generateCertBySecretKey(body(null)) }, Consumer { report(authType, it, it.status) })
            // Card listing shows the chooser without a pay-dialog row, and closing it reports
            // SUCCESS.
            AuthType.ACCESS_CARDlIST -> call(authType, { getAllBankCards(body(null)) }, Consumer {
                hideLoadingDialog()
                if (it.status == Status.SUCCESS.name) {
                    // A reply with no data leaves an empty list.
                    cards = it.data ?: emptyList()
                    showChooseCardDialog(authType, null, null, null)
                } else report(authType, it, it.status)
            })
            // The safety check skips loading payment means and asks for the password straight
            // away.
            AuthType.ACCESS_SAFETY -> showPayDialog(authType)
            else -> getAllCardList(authType)
        }
    }

    /** Loads the payment means, then shows the pay dialog at the chosen one. */
    fun getAllCardList(businessCode: String) {
        call(businessCode, { queryPaymentModelList(body(null)) }, Consumer {
            hideLoadingDialog()
            if (it.status != Status.SUCCESS.name) return@Consumer report(businessCode, it, it.status)
            cards = it.data ?: emptyList()
            // getOrNull skips an empty list or a position past its end. The card and name are
            // filled only when still unset, so a choice already made survives a reload. After
            // evoke, position 0 sets both from the first card, and a later retry keeps whatever is
            // set.
            cards.getOrNull(mPosition)?.let { card ->
                if (bindCardId == null) bindCardId = card.id
                if (mPayCard.isEmpty()) mPayCard = card.cardName ?: ""
            }
            showPayDialog(businessCode)
        })
    }

    /** Password (or face) dialog; ACCESS_SAFETY only checks the password, the other businesses pay. */
    private fun showPayDialog(businessCode: String) {
        // Without an activity the business stays open and nothing is reported.
        val activity = mActivity.get() ?: return
        // ACCESS_SAFETY only verifies the password, so it gets the verify icons and no card row.
        val check = authType == AuthType.ACCESS_SAFETY
        val view = activity.layoutInflater.inflate(R.layout.wepay_dialog_pay, null)
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        val title = view.findViewById<TextView>(R.id.wepay_title)!!
        val switchFace = view.findViewById<TextView>(R.id.wepay_switch_face)!!
        val password = view.findViewById<PasswordEditText>(R.id.wepay_password)!!
        val keyboard = view.findViewById<KeyboardView>(R.id.wepay_keyboard)!!
        val confirm = view.findViewById<Button>(R.id.wepay_confirm_pay)!!
        val faceIc = view.findViewById<View>(R.id.wepay_face_ic)!!
        val pwdIc = view.findViewById<View>(R.id.wepay_pwd_ic)!!
        val cardRow = view.findViewById<View>(R.id.wepay_pay_card)!!
        val cardType = view.findViewById<TextView>(R.id.wepay_pay_card_type)!!
        val cardLogo = view.findViewById<ImageView>(R.id.wepay_pay_card_logo)!!
        // Face mode hides the password field and shows a confirm button instead; the keyboard
        // becomes INVISIBLE rather than GONE, so it still takes up its space.
        val face = mPayAuthType == PayAuthType.FACE_SCAN
        title.text = activity.getString(if (face) R.string.face else R.string.pwd)
        switchFace.text = activity.getString(if (face) R.string.use_pwd else R.string.use_face)
        password.visibility = if (face) View.GONE else View.VISIBLE
        keyboard.visibility = if (face) View.INVISIBLE else View.VISIBLE
        confirm.visibility = if (face) View.VISIBLE else View.GONE
        faceIc.visibility = if (check && face) View.VISIBLE else View.GONE
        pwdIc.visibility = if (check && !face) View.VISIBLE else View.GONE
        cardRow.visibility = if (check) View.GONE else View.VISIBLE
        cardType.text = mPayCard
        keyboard.attach(password)
        // A complete password sends the request with it; the confirm button, visible only in face
        // mode, sends no password.
        password.onComplete = { confirm(businessCode, it) }
        confirm.setOnClickListener { confirm(businessCode, null) }
        // The switch link toggles between password and face, and its listener class differs for a
        // check and a payment.
        switchFace.setOnClickListener(
            if (check) CheckPwdDialogClickListener(title, switchFace, password, keyboard, confirm, faceIc, pwdIc, this, businessCode)
            else PayDialogClickListener(switchFace, password, keyboard, confirm, dialog, this, businessCode, false)
        )
        // Passing the row's views lets a pick in the chooser update them.
        cardRow.setOnClickListener { showChooseCardDialog(businessCode, cardRow, cardType, cardLogo) }
        // Close ends the business with CANCEL.
        view.findViewById<View>(R.id.wepay_close)!!.setOnClickListener { cancel(businessCode) }
        show(dialog)
    }

    /** The payment means; picking one updates the pay dialog's card row (typeView, logoView). */
    private fun showChooseCardDialog(businessCode: String, view: View?, typeView: TextView?, logoView: ImageView?) {
        val activity = mActivity.get() ?: return
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = ChooseCardRlAdapter(cards, mPosition)
        list.adapter = adapter
        val dialog = AlertDialog.Builder(activity).setTitle("选择付款方式").setView(list).create()
        // With the row's views, the pick goes to ChooseCardItemClickListener. Without them, as in
        // card listing, closing the chooser reports SUCCESS with an empty message.
        // dismissAllDialog drops that dismiss listener first, so closing from there reports
        // nothing.
        if (view != null && typeView != null && logoView != null) {
            adapter.onItemClickListener = ChooseCardItemClickListener(dialog, adapter, this, view, typeView, logoView, mPosition, businessCode)
        } else {
            dialog.setOnDismissListener { dialogs.remove(dialog); walletPayCallback?.callback(businessCode, Status.SUCCESS, "") }
        }
        show(dialog)
    }

    private fun confirm(businessCode: String, password: String?) {
        // Can be null. Most consumers receive it as is, but a transfer returns without sending
        // anything when it is null.
        val activity = mActivity.get()
        // Built once, so the request carries the selection as it stands at confirmation.
        val body = body(password)
        when (authType) {
            AuthType.APP_PAY -> call(businessCode, { onAppPayConfirm(body) }, OnAppPayConsumer(this, businessCode, activity))
            AuthType.ONLINE_PAY -> call(businessCode, { onlinePayConfirm(body) }, OnlinePayConsumer(this, businessCode, activity))
            AuthType.RED_PACKET -> call(businessCode, { redEnvelope(body) }, RedEnvelopeConsumer(this, businessCode, activity))
            AuthType.TRANSFER -> call(businessCode, { transfer(body) }, TransferConsumer<Any>(this, businessCode, activity ?: return))
            AuthType.ACCESS_SAFETY -> call(businessCode, { validateForMerchant(body) }, CheckPwdConsumer(this, businessCode, activity))
            // Recharge and the remaining businesses have no result dialog, and their orderStatus
            // decides the outcome.
            AuthType.RECHARGE -> call(businessCode, { deposit(body) }, Consumer { report(businessCode, it, it.orderStatus) })
            else -> call(businessCode, { withdraw(body) }, Consumer { report(businessCode, it, it.orderStatus) })
        }
    }

    private fun body(password: String?) =
        RequestBean.PayRequest(merchantId, walletId, token, password, mPayAuthType.name, paymentModel.name, bindCardId)

    /**
     * Flowable.defer calls WepayClient.api() on subscription, so building the client happens on
     * the io thread. That includes its exception when the base URL property is missing. Any
     * failure reaches the error consumer, which ends the business with FAIL and the error's
     * message. The disposable is kept so destroy can stop a pending reply.
     */
    private fun <T : Any> call(businessCode: String, request: WepayApi.() -> Flowable<T>, consumer: Consumer<in T>) {
        showLoadingDialog()
        disposables.add(
            Flowable.defer { WepayClient.api().request() }.subscribeOn(Schedulers.io()).observeOn(main)
                .subscribe(consumer, Consumer { end(businessCode, Status.FAIL, "网络异常：" + it.message) })
        )
    }

    /** Ends a business whose reply has no dialog of its own; a wrong password can still be retried. */
    private fun report(businessCode: String, result: ResponseData<*>, outcome: String?) {
        hideLoadingDialog()
        // A wrong password does not end the business; the user is offered retry or reset instead.
        if (ErrorCode.EJ0000302 == result.code) return findPassword(Alert2ChooseDialog(), mActivity.get(), result.cause, businessCode)
        // Success needs both the envelope and the outcome. Example: envelope SUCCESS with
        // orderStatus PROCESS ends with PROCESS and an empty message. Envelope FAIL, or a null
        // outcome as sent after a password reset, ends with FAIL.
        val ok = result.status == Status.SUCCESS.name && (outcome == Status.SUCCESS.name || outcome == Status.PROCESS.name)
        // The message falls back from errorMessage to cause, then to a fixed text.
        val msg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
        // When ok, outcome is SUCCESS or PROCESS, so valueOf finds a constant.
        end(businessCode, if (ok) Status.valueOf(outcome!!) else Status.FAIL, if (ok) "" else msg)
    }

    /**
     * Loading and dialogs are closed before the callback, so no SDK dialog is open when the host
     * learns the outcome.
     */
    private fun end(businessCode: String, status: Status, message: String) {
        hideLoadingDialog()
        dismissAllDialog()
        walletPayCallback?.callback(businessCode, status, message)
    }

    /** Wrong password: retry, or set a new one. */
    fun findPassword(dialog: Alert2ChooseDialog, activity: Activity?, message: String, businessCode: String) {
        // This dialog is not added to dialogs; it closes itself on either button.
        dialog.showMessage(activity, message, "重试", "忘记密码")
        dialog.setOnCancleClickListener { retry(businessCode) }
        dialog.setOnConfirmClickListener { forgetPassword(businessCode) }
    }

    fun retry(businessCode: String) {
        dismissAllDialog()
        // A safety check reopens the password dialog directly, while a payment reloads the payment
        // means first, which also refreshes the card list.
        if (authType == AuthType.ACCESS_SAFETY) showPayDialog(businessCode) else getAllCardList(businessCode)
    }

    /** Asks for a new pay password, resets it for this wallet, then offers the business again. */
    fun forgetPassword(businessCode: String) {
        val activity = mActivity.get() ?: return
        dismissAllDialog()
        // Reuses the pay layout, hiding everything but the title, password field, keyboard and
        // close button.
        val view = activity.layoutInflater.inflate(R.layout.wepay_dialog_pay, null)
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        view.findViewById<TextView>(R.id.wepay_title)!!.text = "设置新支付密码"
        listOf(R.id.wepay_switch_face, R.id.wepay_confirm_pay, R.id.wepay_face_ic, R.id.wepay_pwd_ic, R.id.wepay_pay_card)
            .forEach { view.findViewById<View>(it)!!.visibility = View.GONE }
        val password = view.findViewById<PasswordEditText>(R.id.wepay_password)!!
        view.findViewById<KeyboardView>(R.id.wepay_keyboard)!!.attach(password)
        view.findViewById<View>(R.id.wepay_close)!!.setOnClickListener { cancel(businessCode) }
        // On success the business is offered again. On failure, report gets no outcome, so it ends
        // with FAIL unless the code is the wrong-password one.
        password.onComplete = { pwd ->
            call(businessCode, { setPayPassWordForForgetPassword(RequestBean.PayPassWordForForgetPassword(merchantId, walletId, token, pwd)) }, Consumer {
                hideLoadingDialog()
                if (it.status == Status.SUCCESS.name) {
                    Toast.makeText(activity, "支付密码已重置", Toast.LENGTH_SHORT).show()
                    retry(businessCode)
                } else report(businessCode, it, null)
            })
        }
        show(dialog)
    }

    fun cancel(businessCode: String) = end(businessCode, Status.CANCEL, "")

    /**
     * Ends with FAIL and a fixed message; no card binding is started here.
     */
    fun bindCard(businessCode: String) = end(businessCode, Status.FAIL, "请先绑定银行卡")

    /** Face not recognised: pay with the password instead, or give up. */
    fun showFaceResultDialog(activity: Activity?, businessCode: String, title: String, message: String) {
        if (activity == null) return
        show(AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.use_pwd) { _, _ -> mPayAuthType = PayAuthType.PAY_PASSWORD; retry(businessCode) }
            .setNegativeButton("取消") { _, _ -> cancel(businessCode) }.create())
    }

    private fun show(dialog: Dialog) {
        dialogs.add(dialog)
        dialog.show()
    }

    fun dismissAllDialog() {
        // Works on a copy and empties the list first, so dismiss callbacks cannot change the list
        // being walked. Listeners are removed so that closing here triggers no card-listing
        // SUCCESS.
        val open = ArrayList(dialogs)
        dialogs.clear()
        open.forEach { it.setOnDismissListener(null); it.dismiss() }
    }

    fun showLoadingDialog() {
        val activity = mActivity.get() ?: return
        // Keeps at most one loading dialog, and shows none on a finishing activity.
        if (loading?.isShowing == true || activity.isFinishing) return
        loading = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false).show()
    }

    fun hideLoadingDialog() {
        loading?.dismiss()
        loading = null
    }

    /** Logout: drops the host's callbacks, dialogs and running requests. */
    fun destroy() {
        // clear, unlike dispose, leaves the container usable, so the singleton can run later
        // businesses; pending replies are dropped before the dialogs close.
        disposables.clear()
        hideLoadingDialog()
        dismissAllDialog()
        walletPayCallback = null
        mServicePayCallback = null
        mActivity.clear()
    }
}
