/*
 * Presents a bottom-sheet audio player for one Audio, with play, seek, share, favorite and
 * download controls. When opened with an Audio, it uses a local copy under the SOTW folder or else
 * the remote url, and starts playback through the player view model once the preacher's name is
 * known. When opened from the menu, it attaches to whatever the player view model already holds
 * and looks that audio up in the database by title. Playback state flows back from the player view
 * model's LiveData into the seek bar, time labels and play button. Downloads fetch the file from
 * Firebase Storage into the same local path the player checks first.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Song
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytPlayerFragmentBinding
import com.lanlemex.spotlightontheword.utils.formatFileSize
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.refreshStorage
import com.lanlemex.spotlightontheword.utils.replaceSpecialCharacters
import com.lanlemex.spotlightontheword.utils.sharePost
import com.lanlemex.spotlightontheword.utils.showToast

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Argument keys; newInstance writes the same strings as literals, and other fragments reuse DATA
 * as an intent extra key.
 */
const val DATA = "data"
const val FROM_MENU = "frommenu"

class PlayerSheetFragment : BaseSheetFragment() {
    private lateinit var binding: LytPlayerFragmentBinding

    private lateinit var appVM: AppVM

    /**
     * Set in onViewCreated, from the arguments or a database lookup; the click listeners read it
     * at click time, not when they are registered.
     */
    var audio: Audio? = null

    companion object {
        fun newInstance(
            fromMenu: Boolean,
            audio: Audio?
        ) = PlayerSheetFragment()
            .apply {
                // The audio is read back with getSerializable and cast to Audio, so it must stay
                // serializable.
                arguments = bundleOf("data" to audio, "frommenu" to fromMenu)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appVM = ViewModelProvider(this)[AppVM::class.java]

        // The same check is repeated before a download; here permission is asked for as soon as
        // the sheet is created.
        if (!hasPermission()) {
            requestPermission()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LytPlayerFragmentBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, when the sheet container is part of the
        // dialog's layout and findViewById can reach it.
        dialog.setOnShowListener {
            // make the bottom sheet container see-through
            val bottomSheet =
                dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Menu path: no audio is passed in, so the sheet only attaches to what the player view
        // model already holds.
        if (requireArguments().getBoolean("frommenu")){
            // When isPlayData is false there is nothing to show, so the sheet closes at once; its
            // value must be non-null here for the !! to pass.
            if (!playerViewModel.isPlayData().value!!) {
                Log.e("TAG", "nodata: called", )
                showToast(requireContext(),"Select audio to play")
                dismiss()
            }else{
                Log.e("TAG", "hasdata: called", )
                initAudioPlayer()
                init()
                playerViewModel.playerData.observe(this@PlayerSheetFragment) { data ->
                    CoroutineScope(Dispatchers.Main).launch{
                        // The current song's title is the only key used to find the stored Audio;
                        // a null result means no row matched, and the sheet closes.
                        audio = AppDB.getInstance(requireContext()).audioDao.getAudioByTitleAndUrl(data.title!!)

                        if (audio == null){
                            showToast(requireContext(),"Select audio to play")
                            dismiss()
                        }else{
                            // Title and image are filled in only after the preacher LiveData
                            // emits, because the preacher's name comes from a separate query.
                            appVM.getLivePreacherByID(audio!!.preacher)
                                .observe(this@PlayerSheetFragment){ preacher ->
                                    binding.tvTitle.text = audio!!.title
                                    binding.tvPreacher.text = preacher.name
                                    loadPostImg(requireContext(), audio!!.id,  audio!!.img,  binding.ivImg)
                                }
                        }
                    }
                }
            }
        }else{
            // Opening with a new audio first resets a player that is currently playing, before the
            // new song is set up.
            if (playerViewModel.isPlayData().value!!) resetPlayer()
            // initialize audio player
            initAudioPlayer()
            init()
            audio = requireArguments().getSerializable("data") as Audio

            var audioPath: String = ""
            audio!!.let {
                // A blank extension defaults to mp3, so extension "" gives the cleaned, trimmed
                // title followed by ".mp3". The download handler and downloadFile build the same
                // name, so a finished download is found here next time.
                val extension = if (it.extension.isEmpty()) "mp3" else it.extension
                val fileName = replaceSpecialCharacters(it.title).trim() + "." + extension
                val downloadDir =  File(Environment.getExternalStorageDirectory(), "SOTW")
                val file = File(downloadDir, fileName)
                // Plays from disk when a downloaded copy exists, otherwise streams from the
                // audio's url.
                audioPath = if (file.exists()) file.absolutePath else it.url
            }
            // The spinner stays until isPlayData reports playing; then the observer in
            // initAudioPlayer swaps it for the seek bar.
            binding.progressBar.visibility = View.VISIBLE
            binding.seekBar.visibility = View.GONE
            appVM.getLivePreacherByID(audio!!.preacher)
                .observe(this@PlayerSheetFragment) { preacher ->
                    binding.tvTitle.text = audio!!.title
                    binding.tvPreacher.text = preacher.name
                    loadPostImg(requireContext(), audio!!.id,  audio!!.img,  binding.ivImg)
                    // pass data to the model for playing
                    playerViewModel.play(
                        Song(
                            0,
                            audio!!.title,
                            audioPath,
                            preacher.name,
                            audio!!.img,
                            audio!!.duration.toString(),
                            3
                        )
                    )
                }
        }
    }

    private fun init() {
        binding.ivShare.setOnClickListener {
            sharePost(requireActivity(), audio!!.title)
        }
        // Flips isFavorite on the held Audio object itself and writes it back through the DAO,
        // then sets the toast and heart icon to match the new value.
        binding.ivFavorite.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch{
                var data  = audio!!
                if (!data.isFavorite) {
                    data.isFavorite = true
                    AppDB.getInstance(requireContext()).audioDao.updateAudio(data)
                    showToast(requireContext(), "Added to favorites")
                    binding.ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                } else {
                    data.isFavorite = false
                    AppDB.getInstance(requireContext()).audioDao.updateAudio(data)
                    showToast(requireContext(), "Removed from favorites")
                    binding.ivFavorite.setImageResource(R.drawable.ic_heart)
                }
            }
        }
        // Close and stop behave the same: playback is reset before the sheet is dismissed.
        binding.ivClose.setOnClickListener {
            resetPlayer()
            dismiss()
        }
        binding.ivStop.setOnClickListener {
            resetPlayer()
            dismiss()
        }
        binding.ivDownload.setOnClickListener {
            if (hasPermission()) {
                audio!!.let { audio ->
                    val extension = if (audio.extension.isEmpty()) "mp3" else audio.extension
                    val fileName = replaceSpecialCharacters(audio.title).trim() + "." + extension
                    val downloadDir =  File(Environment.getExternalStorageDirectory(), "SOTW")
                    val file = File(downloadDir, fileName)
                    // An existing file is replaced only after the user confirms; cancel leaves it
                    // as it is.
                    if (file.exists()) {
                        DialogHelper.build(
                            DialogHelper.WARNING,
                            "File already exists",
                            "You can re-download to fix errors or cancel.",
                            "DOWNLOAD",
                            "CANCEL"
                        ).setClickListener(object : DialogHelper.DialogHelperClickListener {
                                override fun onPositiveClick() {
                                    downloadFile()
                                }

                                override fun onNegativeClick() {
                                }

                            }).show(parentFragmentManager, "warn")
                    } else {
                        downloadFile()
                    }
                }
            } else {
                // Without permission the click only requests it, so the user has to tap download
                // again afterwards.
                requestPermission()
            }
        }
    }


    /**
     * Shows the progress dialog first, and every outcome dismisses it: a failure to make the
     * folder, a finished storage task or a failed one.
     */
    fun downloadFile() {
        val dialog = DialogHelper.build(
            DialogHelper.PROGRESS,
            "Downloading audio",
            "please wait...",
            "",
            ""
        )
        dialog.show(parentFragmentManager, "progress")
        audio!!.let {
            val extension = if (it.extension.isEmpty()) "mp3" else it.extension
            val fileName = replaceSpecialCharacters(it.title).trim() + '.' + extension
            val downloadDir =  File(Environment.getExternalStorageDirectory(), "SOTW")
            val file = File(downloadDir, fileName)

            try {
                // Without the folder there is nowhere to save.
                if (!downloadDir.exists() && !downloadDir.mkdir()) {
                    dialog.dismiss()
                    showToast(requireContext(), "Unable to process request")
                    // return@let leaves the let block, so no file is created and no request is
                    // sent.
                    return@let
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("TAG", "downloadImage: ${e.message}")
            }
            // The target file is created empty before the storage task writes into it.
            file.createNewFile()
            val storageRef: StorageReference =
                FirebaseStorage.getInstance().reference.child("audio").child("${it.id}.${it.extension}")
            val audioTask = storageRef.getFile(file)
            audioTask.addOnSuccessListener {
                dialog.dismiss()
                refreshStorage(requireActivity(), file)
                binding.ivDownload.visibility =View.INVISIBLE
                showToast(requireContext(), "Audio downloaded successfully")
            }
                .addOnFailureListener(OnFailureListener {
                    dialog.dismiss()
                    // The empty or partly written file is deleted, so the local-file check in
                    // onViewCreated will not find it later.
                    file.delete()
                    showToast(requireContext(), "Unable to process request")
                })
                .addOnProgressListener{
                    // Multiplying before dividing keeps the Long math from truncating. For 512 of
                    // 2048 bytes, 100*512/2048 = 25, while 512/2048 alone would give 0.
                    val progress = (100 * it.bytesTransferred / it.totalByteCount).toInt()
                    dialog.descLiveData.postValue("${formatFileSize(it.bytesTransferred)} / ${formatFileSize(it.totalByteCount)}\n$progress%")
                }
        }
    }


    /*
  * initialize audio player
  * */

    private fun initAudioPlayer() {

        // The observers below use the fragment itself as lifecycle owner, so they stay until the
        // fragment is destroyed, not just its view.
        val viewModel = playerViewModel

        binding.fabPlay.setOnClickListener {
            // With no song loaded, the play button closes the sheet instead of toggling playback.
            if (viewModel.song == null) {
                showToast(requireContext(),"Select audio to play")
                dismiss()
            } else {
                viewModel.apply {
                    toggle(this.song!!)
                }
            }
        }

        viewModel.songDurationData.observe(this) {
            binding.seekBar.max = it
        }
        viewModel.songPositionTextData.observe(this) {
            binding.exoTime.text = it
        }
        viewModel.songPositionData.observe(this) {

            binding.seekBar.progress = it
        }
        // Only a true value hides the spinner; a later false swaps the icon but leaves the seek
        // bar visible.
        viewModel.isPlayData().observe(this) { isPlaying ->
            if (isPlaying) {
                binding.progressBar.visibility = View.GONE
                binding.seekBar.visibility = View.VISIBLE
            }
            binding.fabPlay.setImageResource(if (isPlaying) R.drawable.exo_icon_pause else R.drawable.exo_icon_play)
        }
        viewModel.songDurationTextData.observe(this) {
            binding.exoDuration.text = it
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeking happens only when the drag ends, so moving the thumb does not seek at every
            // step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.seekTo(binding.seekBar.progress)
            }

        })

    }
}
