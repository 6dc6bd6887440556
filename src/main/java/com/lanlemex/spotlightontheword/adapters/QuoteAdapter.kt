/*
 * Shows a paged list of quote images in one of two row layouts, chosen by isHorizontal when the
 * adapter is built, and reports the tapped row's position and Quote to a listener. Each holder
 * finds its views by id, so both layouts must contain a lyt_parent FrameLayout and an ivImg
 * ImageView. Binding only loads the image through loadNormalImg and runs setScaleAnimation on the
 * row. DiffUtils decides from equals alone which rows changed.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.utils.loadNormalImg
import com.lanlemex.spotlightontheword.utils.setScaleAnimation

class QuoteAdapter(private val isHorizontal:Boolean) : PagedListAdapter<Quote, QuoteAdapter.QuoteHolder>(DiffUtils()) {

    /**
     * Variables
     */
    private lateinit var quoteClickListener: QuoteClickListener
    /**
     * Must be called before the first tap, since reading an unset lateinit field throws.
     */
    fun setQuoteClickListener(listener: QuoteClickListener) { quoteClickListener = listener }

    /**
     * Init View Holder
     */
    inner class QuoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<FrameLayout>(R.id.lyt_parent).setOnClickListener {
                if (quoteClickListener != null) {
                    // Sends adapterPosition as read at tap time, together with the item at that
                    // position, so the position matches the row's current place in the list. The
                    // !! requires that item to be loaded.
                    quoteClickListener?.onQuoteClick(adapterPosition,getItem(adapterPosition)!!)
                }
            }
        }
    }

    /**
     * Manage Holder and UI
     */
    override fun onBindViewHolder(holder: QuoteHolder, position: Int) {

        //Bind View
        val item = getItem(position)!!

        // The holder keeps no reference to the image view, so it is looked up by id on every bind.
        // The quote's id and img are both passed to loadNormalImg.
        loadNormalImg(holder.itemView.context,item.id,item.img,
            holder.itemView.findViewById<ImageView>(R.id.ivImg)
        )


        holder.itemView.setScaleAnimation()

    }

    /**
     * Create new Holder and Inflate layout XML
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteHolder {
        // The layout choice is fixed per adapter: every holder it creates uses the same layout,
        // and viewType is not consulted.
        return if (isHorizontal) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_quote_horizontal, parent, false)
            QuoteHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_quote_grid, parent, false)
            QuoteHolder(itemView)
        }
    }

    /**
     * Diff Utils
     */
    class DiffUtils : DiffUtil.ItemCallback<Quote>() {
        /**
         * Because both checks use equals, a quote that is no longer equal to its old value is
         * handled as a removal plus an insertion, not rebound in place.
         */
        override fun areItemsTheSame(oldItem: Quote, newItem: Quote) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Quote, newItem: Quote) = oldItem == newItem
    }

    interface QuoteClickListener{
        fun onQuoteClick(position: Int,quote: Quote)
    }


}
