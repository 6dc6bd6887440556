/*
 * Shows a paged list of Notify items in a RecyclerView, with each row inflated from
 * list_item_notification. Binding happens at once with no coroutine: the title, message and a
 * relative time based on dor go into views found by id, and then the row runs the scale animation.
 * A tap anywhere on the row passes the item at the holder's current position to the listener given
 * to setNotifyClickListener.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.curioustechizen.ago.RelativeTimeTextView
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.utils.setScaleAnimation

class NotifyAdapter : PagedListAdapter<Notify, NotifyAdapter.NotifyHolder>(DiffUtils()) {

    /**
     * Stays null until setNotifyClickListener is called, and taps before then are ignored.
     */
    private var notifyClickListener: NotifyClickListener? = null

    interface NotifyClickListener {
        fun onNotifyClick(notify: Notify)

    }

    fun setNotifyClickListener(notifyClickListener: NotifyClickListener){
        this.notifyClickListener = notifyClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyHolder {
        return NotifyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification,
                parent, false)
        )
    }

    inner class NotifyHolder( itemView: View) :
        RecyclerView.ViewHolder(itemView) {

            init {
                itemView.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound, so the
                    // listener gets the item the holder shows at that moment.
                    notifyClickListener?.onNotifyClick(getItem(adapterPosition)!!)
                }
            }
    }

    override fun onBindViewHolder(holder: NotifyHolder, position: Int) {
        val data = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data!!.title
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = data.msg
        // The RelativeTimeTextView shows dor as time elapsed relative to now, not as a fixed date.
        holder.itemView.findViewById<RelativeTimeTextView>(R.id.tvTime).setReferenceTime(data.dor)
        holder.itemView.setScaleAnimation()
    }

    /**
     * Because both methods use ==, areContentsTheSame only runs for items already found equal and
     * so returns true. Any difference between two items makes the list treat them as different
     * items.
     */
    class  DiffUtils : DiffUtil.ItemCallback<Notify>() {
        override fun areItemsTheSame(oldItem: Notify, newItem: Notify): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Notify, newItem: Notify): Boolean {
            return oldItem == newItem
        }

    }
}
