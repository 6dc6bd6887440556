package com.lanlemex.spotlightontheword.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.databinding.ListItemAudioPlaylistBinding
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.setScaleAnimation

import kotlinx.android.synthetic.main.list_item_audio_playlist.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Rows are paged Audio items. Each is read with getItem(...)!!, so the paged list must not hold
 * null placeholders, or a bind or click on one would throw.
 */
class PlaylistAdapter :PagedListAdapter<Audio, PlaylistAdapter.AudioHolder>(DiffUtils()) {

    /**
     * Variables
     */
    private lateinit var audioClickListener: AudioClickListener
    fun setAudioClickListener(listener: AudioClickListener) { audioClickListener = listener }


    /**
     * Initialize ItemView
     */
    inner class AudioHolder(val binding: ListItemAudioPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var job: Job? = null

        init {
            // Clicks report the holder's current adapter position and the item there, so
            // audioClickListener must be assigned before any row is clicked.
            binding.lytParent.setOnClickListener {
                if (audioClickListener != null) {
                    audioClickListener?.onAudioClick(adapterPosition,getItem(adapterPosition)!!)
                }
            }
        }

    }

    /**
     * Bind Holder and Manage UI
     */
    override fun onBindViewHolder(holder: AudioHolder, position: Int) {

//      Inflate UI
        val item = getItem(position)!!

        // Title, image, preacher name and Lottie state are all set inside this main-thread
        // coroutine, after the preacher lookup ends rather than during this call; a rebind of the
        // holder cancels the lookup of its earlier item.
        holder.job?.cancel()
        holder.job = CoroutineScope(Dispatchers.Main).launch{
            val preacher = AppDB.getInstance(holder.itemView.context).preacherDao
                .getPreacherByID(item.preacher)

            holder.itemView.apply {

                //Background Image
                loadPostImg(context,item.id,item.img,ivImg)

                //Title
                tvTitle.text = item.title

                //Preacher Name
                tvPreacher.text = "by ${preacher.name}"

                //Lottie Visibility
                if (item.isPlaying){
                    lotieView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the animation's space, so the row layout
                    // does not shift when playback toggles.
                    lotieView.visibility = View.INVISIBLE
                }
            }
        }

        // The scale animation starts on every bind, before the coroutine has filled in the row.
        holder.itemView.setScaleAnimation()
    }

    /**
     * Create new Holder and Inflate layout with Binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemAudioPlaylistBinding.inflate(inflater,parent,false)
        return AudioHolder(binding)
    }

    /**
     * Diff Utils
     */
    class DiffUtils : DiffUtil.ItemCallback<Audio>(){
        /**
         * Equality decides both checks, so an Audio whose fields change counts as a new item,
         * diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Audio, newItem: Audio) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Audio, newItem: Audio) = oldItem == newItem
    }

    /**
     * Audio click callback
     */
    interface AudioClickListener{
        fun onAudioClick(position: Int, audio: Audio)
    }



}
