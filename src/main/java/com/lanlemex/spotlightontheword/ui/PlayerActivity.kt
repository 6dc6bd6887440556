/*
 * Plays the Audio passed in the intent's "data" extra, shows its title, preacher name and image,
 * and lists approved audios in a paged list so another can be picked. onCreate wires the player
 * controls through initAudioPlayer first, then waits for the preacher before starting playback,
 * builds a queue of Song objects from the database, and attaches the close, next and previous
 * buttons. The progressBar spinner is shown before each play or skip and is hidden only when the
 * player's isPlayData reports true. Tapping a row resets the isPlaying flags in the audio table
 * and plays that row; closing resets the flags and stops playback.
 */
package com.lanlemex.spotlightontheword.ui

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.player.BaseSongPlayerActivity
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.adapters.PlaylistAdapter
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Song
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityPlayerBinding
import com.lanlemex.spotlightontheword.utils.PostStatus
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.showToast
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerActivity : BaseSongPlayerActivity() {

    private lateinit var appVM: AppVM
    private var currentSongPosition = 0
    /**
     * Counter used as the Song id while building the queue, so three approved audios get ids 1, 2
     * and 3 in list order.
     */
    var audioID = 0
    /**
     * Latest flag-update job started by a row tap, kept so the next tap can cancel it.
     */
    private var playlistJob: Job? = null
    private lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appVM = ViewModelProvider(this).get(AppVM::class.java)
        // The cast fails with an exception if the extra is absent or is not an Audio.
        val audio = intent.getSerializableExtra("data") as Audio
        // Registers the player observers and the play button before any playback is requested
        // below.
        initAudioPlayer()

        binding.progressBar.visibility = View.VISIBLE

        // Playback waits for the preacher because the Song needs the preacher's name, not just the
        // id stored on the Audio.
        appVM.getLivePreacherByID(audio.preacher).observe(this, object : Observer<Preacher> {
            override fun onChanged(preacher: Preacher) {
                binding.tvTitle.text = audio.title
                binding.tvPreacher.text = preacher.name
                loadPostImg(this@PlayerActivity, audio.id, audio.img, binding.ivImg)
                play(Song(audioID, audio.title, audio.url, preacher.name, audio.img, audio.duration.toString(), 3))
            }

        })

        // Build the play queue from the stored audio list
        CoroutineScope(Dispatchers.Main).launch {

            // Each audio's preacher is fetched one at a time inside the loop below.
            var list = AppDB.getInstance(this@PlayerActivity).audioDao.getAudioList(PostStatus.APPROVED)

            var songs = mutableListOf<Song>()
            for (audio in list) {
                audioID += 1
                val preacher = AppDB.getInstance(this@PlayerActivity).preacherDao.getPreacherByID(audio.preacher)
                songs.add(Song(audioID, audio.title, audio.url, preacher.name, audio.img, audio.duration.toString(), 3))

            }

            // The queue is what skipToNext and skipToPrevious move through.
            addToQueue(songs)

        }

        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // cleanUp runs on the IO dispatcher and is not awaited, so stopping and finishing
                // go ahead at once.
                cleanUp()
                getPlayerViewModel().stopSongIfIsPlaying()
                finish()
            }

        })

        loadPlaylist()

        binding.ivNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.progressBar.visibility = View.VISIBLE
                skipToNext()
            }

        })

        binding.ivPrev.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.progressBar.visibility = View.VISIBLE
                skipToPrevious()
            }

        })

    }

    /**
     * Clears the isPlaying flag on stored audios in the background.
     */
    private fun cleanUp() {

        CoroutineScope(Dispatchers.IO).launch {

            AppDB.getInstance(this@PlayerActivity).audioDao.setIsNotPlaying()

        }

    }

    /**
     * Sets up the playlist RecyclerView, feeding it approved audios and handling row taps.
     */
    private fun loadPlaylist() {
        val adapter = PlaylistAdapter()

        adapter.setAudioClickListener(object : PlaylistAdapter.AudioClickListener {
            override fun onAudioClick(position: Int, audio: Audio) {

                // The order matters here. Clearing all flags first, then setting this one, leaves
                // only the clicked audio marked as playing; a newer tap cancels an older one's.
                playlistJob?.cancel()
                playlistJob = CoroutineScope(Dispatchers.Main).launch {

                    AppDB.getInstance(this@PlayerActivity).audioDao.setIsNotPlaying()

                    // The one-second pause falls between clearing and setting; a tap during it
                    // cancels this job, so that audio is never marked.
                    delay(1000)

                    // Mutates the Audio from the adapter and writes it back, so the row's own
                    // object carries the flag.
                    audio.isPlaying = true
                    AppDB.getInstance(this@PlayerActivity).audioDao.updateAudio(audio)

                }

                binding.progressBar.visibility = View.VISIBLE
                val livePreacher = appVM.getLivePreacherByID(audio.preacher)
                livePreacher.observe(this@PlayerActivity, object : Observer<Preacher> {
                    override fun onChanged(preacher: Preacher) {
                        // Plays once: a later tap or preacher update must not replay this audio.
                        livePreacher.removeObserver(this)
                        binding.tvTitle.text = audio.title
                        binding.tvPreacher.text = preacher.name
                        loadPostImg(this@PlayerActivity, audio.id, audio.img, binding.ivImg)

                        // The Song id is the tapped row's position, so the third row plays with id
                        // 2.
                        getPlayerViewModel().play(Song(position, audio.title, audio.url, preacher.name, audio.img, audio.duration.toString(), 3))

                    }

                })
            }

        })

        val manager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = manager
        binding.recyclerview.adapter = adapter
        // Each new PagedList of approved audios replaces the adapter's list.
        appVM.getLiveAudios(PostStatus.APPROVED).observe(this, object : Observer<PagedList<Audio>> {
            override fun onChanged(audios: PagedList<Audio>?) {
                adapter.submitList(audios)
            }

        })

    }

    /**
     * Connects the playback view model's LiveData to the seek bar, time labels and play button.
     */
    private fun initAudioPlayer() {
        val playerViewModel = getPlayerViewModel()


        binding.fabPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With no song loaded there is nothing to toggle, so the screen shows a toast and
                // closes.
                if (playerViewModel.song == null) {
                    showToast(this@PlayerActivity, "Select audio to preview")
                    finish()
                } else {
                    playerViewModel.toggle(playerViewModel.song!!)
                }
            }
        })



        // The seek bar's max is the song duration and its progress the position, so both use the
        // player's units.
        playerViewModel.songDurationData.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                binding.seekBar.max = integer
            }
        })

        playerViewModel.songPositionTextData.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                binding.exoTime.setText(s)
            }
        })

        playerViewModel.songPositionData.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                binding.seekBar.progress = integer
            }
        })

        playerViewModel.isPlayData.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // The spinner is hidden only on true; pausing leaves it as it is.
                if (b) {
                    binding.progressBar.visibility = View.GONE
                }
                binding.fabPlay.setImageResource(if (b) R.drawable.exo_icon_pause else R.drawable.exo_icon_play)
            }
        })

        playerViewModel.songDurationTextData.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                binding.exoDuration.setText(s)
            }
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeking happens once, when the user releases the thumb, not on every progress
                // change while dragging.
                playerViewModel.seekTo(binding.seekBar.progress)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
        })


    }
}
