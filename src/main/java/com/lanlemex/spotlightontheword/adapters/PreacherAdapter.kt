/*
 * Shows a paged list of preachers, each row with a name and a Glide-loaded image, and hands the
 * tapped row's Preacher to a listener. PagedListAdapter supplies items by position through getItem
 * and uses DiffUtils to decide which rows changed. setPreacherClickListener must be called before
 * the first tap, because the listener is read without a check.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.databinding.ListItemPreachersBinding
import com.lanlemex.spotlightontheword.utils.setScaleAnimation

class PreacherAdapter : PagedListAdapter<Preacher, PreacherAdapter.PreacherHolder>(DiffUtils()) {

    /**
     * Variables
     */
    private lateinit var preacherClickListener: PreacherClickListener
    /**
     * Stores the callback. Because the field is lateinit, a tap on a row before this call throws
     * when the field is read.
     */
    fun setPreacherClickListener(listener: PreacherClickListener) { preacherClickListener = listener }

    /**
     * Initialize ViewHolder
     */
    inner class PreacherHolder(val binding: ListItemPreachersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.lytParent.setOnClickListener {
                // The item is looked up from the holder's adapterPosition at tap time, not at bind
                // time, so a recycled holder reports the preacher it shows now. The !! requires
                // that item to be loaded.
                preacherClickListener.onPreachClick(getItem(adapterPosition)!!)
            }
        }
    }


    /**
     * Manage Inflate UI
     */
    override fun onBindViewHolder(holder: PreacherHolder, position: Int) {

//      Inflate UI
        val item = getItem(position)!!

        // Glide ties the request to the item view's context. The placeholder drawable shows until
        // the image arrives, and loading into ivImg again on rebind replaces the earlier request
        // for that view.
        holder.binding.apply {
            //Name
            tvName.text = item.name

            //Image
            Glide.with(holder.itemView.context).load(item.img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.ic_bussiness_man)
                .into(ivImg)
        }

        holder.itemView.setScaleAnimation()

    }

    /**
     * Inflate Layout with Binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreacherHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemPreachersBinding.inflate(inflater, parent, false)
        return PreacherHolder(binding)
    }

    /**
     * Diff Utils
     */
    class DiffUtils : DiffUtil.ItemCallback<Preacher>() {
        /**
         * Both checks use equals, so two rows count as the same item only when they are equal, and
         * areContentsTheSame then always returns true. A changed preacher therefore shows as a
         * removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: Preacher, newItem: Preacher) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Preacher, newItem: Preacher) = oldItem == newItem
    }


    /**
     * Gets the tapped row's Preacher only, with no position.
     */
    interface PreacherClickListener {
        fun onPreachClick(preacher: Preacher)
    }


}
