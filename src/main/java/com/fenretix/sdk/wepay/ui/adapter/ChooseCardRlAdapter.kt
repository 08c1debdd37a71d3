/*
 * Lists the payment means given by WalletPay in a RecyclerView, one row each with logo and name,
 * and ticks the row at currentPosition. A row click passes its position and card fields to
 * onItemClickListener; the adapter never changes the list itself.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.ui.ImageLoader

/** The wallet's payment means (balance and bound cards); the current one is ticked. */
class ChooseCardRlAdapter(private val cards: List<Beans.CardInfo>, private var currentPosition: Int) :
    RecyclerView.Adapter<ChooseCardRlAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, id: String?, bankLogo: String?, cardName: String?, bankCardType: String?)
    }

    /**
     * Set after construction; while it is null, clicks do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.wepay_card_logo)!!
        val name: TextView = view.findViewById(R.id.wepay_card_name)!!
        val checked: View = view.findViewById(R.id.wepay_card_checked)!!
    }

    /**
     * Does not redraw; the caller must notify the adapter for the tick to move.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wepay_item_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.name.text = card.cardName
        // INVISIBLE keeps the tick's space so the names line up.
        holder.checked.visibility = if (position == currentPosition) View.VISIBLE else View.INVISIBLE
        val logo = card.bankLogo
        // A card without a logo URL gets the default card image; with a URL, that image also shows
        // while loading and on failure.
        if (logo.isNullOrEmpty()) holder.logo.setImageResource(R.mipmap.ic_card) else ImageLoader.loadUrl(logo, R.mipmap.ic_card, holder.logo)
        // Captures the bound position and card, so a click reports the card shown in this row.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position, card.id, card.bankLogo, card.cardName, card.bankCardType)
        }
    }
}
