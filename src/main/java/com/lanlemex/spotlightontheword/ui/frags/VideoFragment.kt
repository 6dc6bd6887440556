/*
 * Shows approved videos in a two-column grid and opens a preview screen when one is tapped. The
 * host context must implement FragmentStartCallBack, because onAttach casts it and onStart reports
 * the title "Videos" through it. The view model is made in onCreate and the binding in
 * onCreateView, then onViewCreated joins them in loadVideosList, so this lifecycle order must
 * hold. The list is observed with the view lifecycle owner, so updates stop when the view is
 * destroyed.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.VideoPreviewActivity
import com.lanlemex.spotlightontheword.utils.PostDisplayType
import com.lanlemex.spotlightontheword.utils.PostStatus

class VideoFragment : Fragment() {
    private lateinit var binding: LytRecyclerviewBinding
    private lateinit var appVM: AppVM
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement FragmentStartCallBack, so every
        // host activity must implement it.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        fragmentStartCallBack.onFragmentStarted("Videos")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the host activity.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVideosList()
    }

    private fun loadVideosGrid(span: Int) {
        val adapter = VidAdapter(PostDisplayType.GRID_FULL)
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), span)
            this.adapter = adapter
        }

        appVM.getLatestVids(PostStatus.APPROVED).observe(viewLifecycleOwner, { videosList ->
            adapter.submitList(videosList)
        })
    }
    private fun loadVideosList() {
        val adapter = VidAdapter(PostDisplayType.GRID_SIZED)
        // Each tap builds a fresh intent that carries only the video id, under the key "id".
        adapter.setVidClickListener(object: VidAdapter.VidClickListener{
            override fun onVidClick(vid: Vid) {
                val intent = Intent(requireContext(), VideoPreviewActivity::class.java).apply {
                    putExtra("id", vid.id)
                }
                startActivity(intent)
            }

        })
        binding.recyclerview.apply {
            // Tells RecyclerView that content changes never resize the list itself, so it can skip
            // a full relayout on updates.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
        }

        // An empty approved list hides the grid and shows the llEmpty placeholder, and a non-empty
        // list reverses that; the adapter gets a list here only when it has items.
        appVM.getLatestVids(PostStatus.APPROVED).observe(viewLifecycleOwner, { videosList ->
            if(videosList.isEmpty()){
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            }else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                adapter.submitList(videosList)
            }
        })
    }
}
