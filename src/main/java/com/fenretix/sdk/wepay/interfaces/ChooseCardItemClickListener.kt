/*
 * Applies a card picked from the card-chooser list. It closes the picker, moves the adapter's
 * highlight to the tapped row, and copies the row's id, name, type and logo into WalletPay and
 * into the two views on the pay screen.
 */
package com.fenretix.sdk.wepay.interfaces

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter

import com.fenretix.sdk.wepay.ui.ImageLoader

class ChooseCardItemClickListener(
    val dialog: AlertDialog,
    val adapter: ChooseCardRlAdapter,
    val walletPay: WalletPay,
    val view: View,
    val typeView: TextView,
    val logoView: ImageView,
    val cPosition: Int,
    val businessCode: String
) :
    ChooseCardRlAdapter.OnItemClickListener {
    override fun onItemClick(
        position: Int,
        id: String?,
        bankLogo: String?,
        cardName: String?,
        bankCardType: String?
    ) {
        dialog.dismiss()
        walletPay?.mPosition = position
        adapter.setCurrentPosition(position)
        adapter.notifyDataSetChanged()
        walletPay?.bindCardId = id
        if (!TextUtils.isEmpty(cardName)) {
            walletPay?.setPayCard(cardName!!)
            typeView.text = walletPay?.getPayCard()
        }
        // A null bankCardType, or any value other than CardType.BALANCE, falls back to BANK_CARD,
        // so paymentModel is always assigned.
        walletPay?.paymentModel = if (CardType.BALANCE == bankCardType) {
            TransferPaytype.BALANCE
        } else {
            TransferPaytype.BANK_CARD
        }
        // An empty or null logo URL shows the bundled ic_card image instead of loading one from
        // the network.
        if (!TextUtils.isEmpty(bankLogo)) {
            bankLogo?.let { ImageLoader.loadUrl(it, R.mipmap.ic_card, logoView) }
        } else {
            logoView.setImageResource(R.mipmap.ic_card)
        }
    }
}
