/*
 * Shows paged videos in one of three row layouts, chosen by listType when the adapter is built.
 * Each bind cancels the holder's earlier coroutine, then on the main dispatcher looks up the
 * video's preacher in AppDB before filling in title, preacher and thumbnail, and runs the scale
 * animation right away. A row click passes the item at the holder's current position to the
 * listener from setVidClickListener, which has to be set before the first click.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.utils.PostDisplayType
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.setScaleAnimation
import kotlinx.android.synthetic.main.list_item_video_horizontal.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VidAdapter(private val listType: Int) : PagedListAdapter<Vid, VidAdapter.VidHolder>(DiffUtils()) {

     inner class VidHolder(itemView: View): RecyclerView.ViewHolder(itemView){
         /**
          * Coroutine of the item last bound to this holder, kept so the next bind can cancel it
          * before it writes to a recycled view.
          */
         var job: Job? = null
         init {
             itemView.lyt_parent.setOnClickListener {
                 if (vidClickListener != null)
                     // adapterPosition is read at click time, not captured at bind, so the
                     // listener gets the item the row holds when it is clicked.
                     vidClickListener.onVidClick(getItem(adapterPosition)!!)
             }
         }
     }

     interface VidClickListener{
        fun onVidClick(vid: Vid)
    }

    /**
     * lateinit, so even the null check in the click handler throws if setVidClickListener has not
     * been called yet.
     */
    private lateinit var vidClickListener: VidClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VidHolder {
        // any other type, GRID_SIZED among them, gets the second grid layout
        return when(listType){
            PostDisplayType.LIST -> LayoutInflater.from(parent.context).inflate(R.layout.list_item_video_horizontal, parent, false)
                .let { VidHolder(it) }
            PostDisplayType.GRID_FULL -> LayoutInflater.from(parent.context).inflate(R.layout.list_item_video_grid, parent, false)
                .let { VidHolder(it) }
            else -> LayoutInflater.from(parent.context).inflate(R.layout.list_item_video_grid_2, parent, false)
                .let { VidHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: VidHolder, position: Int) {
        val vid = getItem(position)!!
        // Thumbnail address built from vidid: a vidid of X gives the hqdefault image for X on the
        // YouTube image host.
        val url = "http://img.youtube.com/vi/${vid.vidid}/hqdefault.jpg"
        val ctx = holder.itemView.context
        // Title, preacher and image are set only after the preacher lookup finishes on the main
        // dispatcher; a rebind of the holder cancels the lookup of its earlier item.
        holder.job?.cancel()
        holder.job = CoroutineScope(Dispatchers.Main).launch {
            // The views below wait for this lookup by vid.preacher, so until it returns, a
            // recycled row still shows its previous item's title and image.
            val preacher = AppDB.getInstance(ctx).preacherDao.getPreacherByID(vid.preacher)

            holder.itemView.tvTitle.text = vid.title
            // A preacher named X is shown as "by X".
            holder.itemView.tvPreacher.text = "by "+preacher.name
            loadPostImg(ctx, vid.id, url, holder.itemView.ivImg)
        }
        // Runs on every bind without waiting for the coroutine, so the animation can start before
        // the text and image are set.
        holder.itemView.setScaleAnimation()
    }

    fun setVidClickListener(vidClickListener: VidClickListener) {
        // Holders read this field when clicked, so a later call also changes the listener for rows
        // already on screen.
        this.vidClickListener = vidClickListener
    }

    class DiffUtils: DiffUtil.ItemCallback<Vid>(){
            override fun areItemsTheSame(oldItem: Vid, newItem: Vid): Boolean {
                // Identity uses full equality too, so a video with any changed field counts as a
                // different item, which is removed and inserted rather than updated in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Vid, newItem: Vid): Boolean {
                return oldItem == newItem
            }
    }

}
