/*
 * Shows quotes as image-only preview rows: ListAdapter diffs each submitted list with DiffUtils,
 * onCreateViewHolder inflates the preview row layout and onBindViewHolder loads the quote's image
 * into that row's image view. A listener for quote clicks and deletes can be stored through
 * setQuoteClickListener.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.utils.loadNormalImg
import kotlinx.android.synthetic.main.list_item_quote_prev.view.*

class QuotePrevAdapter : ListAdapter<Quote, QuotePrevAdapter.QuoteHolder>(DiffUtils()) {

    private var quoteClickListener: QuoteClickListener? = null

    inner class QuoteHolder(itemView: View): RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
         * still gives the row layout params from the parent.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_quote_prev, parent, false)
        return QuoteHolder(view)
    }

    override fun onBindViewHolder(holder: QuoteHolder, position: Int) {
        val quote = getItem(position)!!
        // Only the image is bound here, using the quote's id and img fields; this adapter sets no
        // quote text on the row.
        loadNormalImg(holder.itemView.context, quote.id, quote.img, holder.itemView.ivImg)

    }


    fun setQuoteClickListener(quoteClickListener: QuoteClickListener) {
        // Replaces any listener set earlier; there is one listener for the whole adapter.
        this.quoteClickListener = quoteClickListener
    }

    // Items are the same quote when their ids match, so an edited quote changes in place and
    // the pager stays on it.
    class DiffUtils: DiffUtil.ItemCallback<Quote>(){
        override fun areItemsTheSame(oldItem: Quote, newItem: Quote): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Quote, newItem: Quote): Boolean {
            // Checked only after areItemsTheSame matched the ids, so any difference by Quote's
            // equals rebinds that row rather than replacing it.
            return oldItem == newItem
        }
    }

    // Click callbacks get the adapter position along with the quote, while delete callbacks get
    // only the quote.
    interface QuoteClickListener{
        fun onQuoteClick(position: Int, quote: Quote)
        fun onQuoteDelete(quote: Quote)
    }
}
