/*
 * Plays a video whose id comes from the launching intent and shows its title, description and
 * preacher. Below the player, a two-column grid of suggested videos lets the user switch the
 * playing video in place. The first lookup and grid taps both set currentVid, and the share and
 * favorite buttons act on that video. A favorite tap writes the video back to the database and
 * sets isRefreshed, which stops later suggestion lists from being shown. On API 26+, the close
 * button and leaving the app enter picture-in-picture, which hides everything but the player;
 * leaving picture-in-picture shows it again.
 */
package com.lanlemex.spotlightontheword.ui

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityVideoPreviewBinding
import com.lanlemex.spotlightontheword.utils.PostDisplayType
import com.lanlemex.spotlightontheword.utils.PostStatus
import com.lanlemex.spotlightontheword.utils.sharePost
import com.lanlemex.spotlightontheword.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoPreviewBinding
    private val TAG = "VideoPreviewActivity"
    /**
     * The builder is created only on API 26+, and both places that use it sit behind the same
     * version check.
     */
    private lateinit var pictureInPictureParamsBuilder: PictureInPictureParams.Builder
    private lateinit var appVM: AppVM
    /**
     * Starts false and is only ever set to true, by a favorite tap. From then on the suggestions
     * observer ignores new lists, so the grid keeps its current contents.
     */
    var isRefreshed = false
    /**
     * Assigned by the id lookup observer and by grid taps. Share and favorite read whichever video
     * was assigned last.
     */
    lateinit var currentVid: Vid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appVM = ViewModelProvider(this).get(AppVM::class.java)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }
        // Registering the player view as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        // The "id" extra is required: a missing extra makes the !! throw. loadSuggestedVids reads
        // the same extra again.
        val vidId = intent.getStringExtra("id")!!
        populateInfo(vidId)
        loadSuggestedVids()
        // On API 26+ the close button shrinks the screen into picture-in-picture instead of
        // closing it. On older versions it behaves like Back.
        binding.ivClose.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startPictureInPictureFeature()
            } else {
                super.onBackPressed()
            }
        }
        binding.ivShare.setOnClickListener {
            //Share
         sharePost(this, currentVid.title)
        }

        binding.ivFavorite.setOnClickListener {
            isRefreshed = true
            // The toggle changes isFavorite on the shared currentVid object, saves it, then
            // updates the toast and icon. A null isFavorite fails the == false test, so it takes
            // the else branch and is stored as false with "Removed from favorites".
            CoroutineScope(Dispatchers.Main).launch {
                if (currentVid.isFavorite == false) {
                    currentVid.isFavorite = true
                    AppDB.getInstance(this@VideoPreviewActivity).vidDao.updateVideo(currentVid)
                    showToast(this@VideoPreviewActivity,"Added to favorites")
                    binding.ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                }else{
                    currentVid.isFavorite = false
                    AppDB.getInstance(this@VideoPreviewActivity).vidDao.updateVideo(currentVid)
                    showToast(this@VideoPreviewActivity,"Removed from favorites")
                    binding.ivFavorite.setImageResource(R.drawable.ic_heart)
                }
            }
        }

    }

    private fun populateInfo(vidId: String) {
        // Runs on every emission for this id and ignores null. Each non-null emission reloads the
        // video from the start and repeats the preacher lookup.
        appVM.getLiveVidByID(vidId).observe(this, object : Observer<Vid?> {
            override fun onChanged(t: Vid?) {
                if (t != null) {
                    currentVid = t
                    if (t.isFavorite == true) {
                       binding. ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                    }else{
                       binding. ivFavorite.setImageResource(R.drawable.ic_heart)
                    }

                    //Load video, at once if the player is already ready
                    binding.youtubePlayerView.getYouTubePlayerWhenReady(object :
                        YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            // The second argument is the start time in seconds, so playback always
                            // begins at 0.
                            youTubePlayer.loadVideo(t.vidid, 0F)
                        }
                    })
                    // The preacher lookup and text fields are filled in a coroutine, after the
                    // player callback is set; it ends with the screen.
                    lifecycleScope.launch {
                        //Load Preacher
                        val pre =
                            AppDB.getInstance(this@VideoPreviewActivity).preacherDao.getPreacherByID(
                                t.preacher
                            )
                        binding.tvTitle.text = t.title
                        binding.tvDesc.text = t.desc
                        binding.tvPreacher.text = "by ${pre.name}"
                        Glide.with(this@VideoPreviewActivity).load(pre.img)
                            .into(binding.ivImg)
                    }

                }
            }
        })

    }

    private fun loadSuggestedVids() {
        // All suggestions share this one adapter. The observer below feeds it lists, and the click
        // listener reacts to taps on its items.
        val adapter = VidAdapter(PostDisplayType.GRID_FULL)
        adapter.setVidClickListener(object : VidAdapter.VidClickListener {
            override fun onVidClick(vid: Vid) {
                // The tapped video replaces currentVid, so share and favorite now act on it. The
                // grid itself is not changed by the tap.
                currentVid = vid

                if (vid.isFavorite == true) {
                    binding. ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                }else{
                    binding. ivFavorite.setImageResource(R.drawable.ic_heart)
                }

                //Load video
                binding.youtubePlayerView.getYouTubePlayerWhenReady(object :
                    YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(vid.vidid, 0F)
                    }
                })
                // Unlike populateInfo, this path updates only the three text fields. ivImg keeps
                // the image it already showed.
                lifecycleScope.launch {
                    //Load Preacher
                    val pre =
                        AppDB.getInstance(this@VideoPreviewActivity).preacherDao.getPreacherByID(
                            vid.preacher
                        )
                    binding.tvTitle.text = vid.title
                    binding.tvDesc.text = vid.desc
                    binding.tvPreacher.text = "by ${pre.name}"

                }
            }

        })
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@VideoPreviewActivity,2)
            this.adapter = adapter
        }
        val vidId = intent.getStringExtra("id")!!
        // Passes the opening id, a count of 10 and APPROVED status to the view model. The
        // resulting paged list is observed for as long as the activity lives.
        appVM.getRandomVids(vidId, 10, PostStatus.APPROVED).observe(this, object : Observer<PagedList<Vid>?> {
            override fun onChanged(t: PagedList<Vid>?) {
                // Once a favorite tap has set isRefreshed, every later list is dropped rather than
                // submitted.
                if (!isRefreshed)
                    adapter.submitList(t)
            }

        })


    }

    /**
     * Hides the header, title and grid, then enters picture-in-picture. The ratio uses the
     * player's current pixel size: a 1080×608 view gives Rational(1080, 608).
     */
    private fun startPictureInPictureFeature() {
        binding.llHeader.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
        val aspectRatio =
            Rational(binding.youtubePlayerView.width, binding.youtubePlayerView.height)
        pictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build()
        enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
    }
    /**
     * Called when the user leaves the screen, for example by pressing Home. It repeats the steps
     * of startPictureInPictureFeature inline, but only when not already in picture-in-picture.
     */
    override fun onUserLeaveHint() {
        // Below API 26 there is no picture-in-picture (and no builder), so nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode) {
            binding.llHeader.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.recyclerview.visibility = View.GONE
            val aspectRatio =
                Rational(binding.youtubePlayerView.width, binding.youtubePlayerView.height)
            pictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build()
            enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
        }
    }

    /**
     * The system calls this on entering and leaving picture-in-picture. Only the header, title and
     * grid are toggled here; other views are left as they are.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        if (isInPictureInPictureMode){
            // Hide everything but the player
            binding.llHeader.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.recyclerview.visibility = View.GONE
        } else {
            // Restore the full UI
            binding.llHeader.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.VISIBLE
        }
    }
}
