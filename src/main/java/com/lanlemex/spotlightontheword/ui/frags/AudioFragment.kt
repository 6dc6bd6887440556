/*
 * Lists the approved audio posts in a paged RecyclerView and opens a player bottom sheet for the
 * tapped item. The host activity must implement FragmentStartCallBack; it is captured in onAttach
 * and receives the "Audios" title on every onStart. The view model comes from onCreate and the
 * binding from onCreateView, and loadAudios runs only after both exist. Each emitted page list
 * either feeds the adapter or, if empty, shows the empty-state layout instead.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlemex.spotlightontheword.adapters.AudioAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.utils.PostStatus

class AudioFragment:Fragment() {

    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    private lateinit var appVM: AppVM
    private lateinit var binding: LytRecyclerviewBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentStartCallBack fails here with ClassCastException.
        fragmentStartCallBack = context as FragmentStartCallBack

    }

    override fun onStart() {
        super.onStart()
        fragmentStartCallBack.onFragmentStarted(title = "Audios")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment-scoped view model, kept across configuration changes for as long as this
        // fragment lives.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAudios()
    }

    private fun loadAudios() {
        val adapter = AudioAdapter()
        adapter.setAudioClickListener(object :AudioAdapter.AudioClickListener{
            override fun onAudioClick(audio: Audio) {
                // Passes false and the whole Audio object to the player sheet, which is shown on
                // the parent fragment manager under the tag "player".
                val playSheet = PlayerSheetFragment.newInstance(false, audio)
                playSheet.show(parentFragmentManager,"player")
            }
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        // Tied to the view lifecycle, so updates stop when the view goes away and a new observer
        // is attached each time the view is recreated.
        appVM.getLiveAudios(PostStatus.APPROVED).observe(viewLifecycleOwner, object : Observer<PagedList<Audio>> {
            override fun onChanged(pagedList: PagedList<Audio>?) {
                // When the list is empty only the visibility toggles; submitList is not called, so
                // the adapter keeps its previous items.
                if (pagedList!!.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    adapter.submitList(pagedList)
                }
            }
        })
    }

}
