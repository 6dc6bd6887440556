/*
 * Shows a paged list of Audio items in a RecyclerView. Each row is inflated through its view
 * binding. At bind, a coroutine kept on the holder looks up the item's preacher in AppDB and then
 * fills in the image, title and preacher line. A tap on the row's lytParent passes the item to the
 * listener given to setAudioClickListener.
 */
package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.databinding.ListItemAudioListBinding
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.setScaleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AudioAdapter :
    PagedListAdapter<Audio, AudioAdapter.AudioHolder>(DiffUtils()) {
    /**
     * Stays null until setAudioClickListener is called, and taps before then do nothing.
     */
    private var audioClickListener: AudioClickListener? = null

    interface AudioClickListener {
        fun onAudioClick(audio: Audio)

    }

    fun setAudioClickListener(audioClickListener: AudioClickListener){
        this.audioClickListener = audioClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioHolder {
        return AudioHolder(
            ListItemAudioListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AudioHolder(val binding: ListItemAudioListBinding) :
        RecyclerView.ViewHolder(binding.root)  {
        /**
         * Holds the coroutine from this holder's latest bind, so that the next bind can cancel it.
         */
        var job: Job? = null

        init {
            binding.lytParent.setOnClickListener {
                // The item is read at tap time from the holder's current adapter position, so a
                // recycled holder reports its current item rather than the item it was created
                // for.
                audioClickListener?.onAudioClick(getItem(adapterPosition)!!)
            }
        }
    }

    override fun onBindViewHolder(holder: AudioHolder, position: Int) {
        val audio = getItem(position)!!

        // The preacher lookup, image and texts run in a coroutine on the main dispatcher, so they
        // are applied after onBindViewHolder has returned; a rebind of the holder cancels the
        // lookup of its earlier item.
        holder.job?.cancel()
        holder.job = CoroutineScope(Dispatchers.Main).launch {

            // The preacher is found by the id stored in audio.preacher, and the views below are
            // filled only after this lookup returns.
            val preacher = AppDB.getInstance(holder.itemView.context).preacherDao.getPreacherByID(
                audio.preacher
            )


            loadPostImg(holder.itemView.context,
                audio.id, audio.img, holder.itemView.findViewById<ImageView>(R.id.ivImg))
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = audio.title
            // For a preacher whose name is "A", the text shown is "by A".
            holder.itemView.findViewById<TextView>(R.id.tvPreacher).text = "by ${preacher.name}"


        }
        // This starts during the bind, so the row can animate before the coroutine has set its
        // image and texts.
        holder.itemView.setScaleAnimation()
    }

    /**
     * Both checks use ==, so areContentsTheSame is only reached for items that are already equal,
     * and it always returns true. Two items that are not equal are handled as separate items, not
     * as one changed item.
     */
    class  DiffUtils : DiffUtil.ItemCallback<Audio>() {
        override fun areItemsTheSame(oldItem: Audio, newItem: Audio): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Audio, newItem: Audio): Boolean {
            return oldItem == newItem
        }

    }
}
