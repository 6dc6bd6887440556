/*
 * Lists preachers in a two-column grid, with the title "Speakers" reported to the host each time
 * the fragment starts. The view model supplies preachers as LiveData, and each emission either
 * fills the grid or shows the empty-state layout. Tapping a preacher starts PreacherActivity with
 * that preacher under the DATA extra, so Preacher has to be a type putExtra accepts.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlemex.spotlightontheword.adapters.PreacherAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.PreacherActivity

@Suppress("EXPERIMENTAL_API_USAGE")
class PreacherFragment : Fragment() {
    private lateinit var binding: LytRecyclerviewBinding
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    private lateinit var appVM: AppVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach if the host does not implement
        // FragmentStartCallBack.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        fragmentStartCallBack.onFragmentStarted("Speakers")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so this AppVM instance is not shared with the host activity.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPreachers()
    }

    private fun loadPreachers() {
        val preachAdapter = PreacherAdapter()
        preachAdapter.setPreacherClickListener(object : PreacherAdapter.PreacherClickListener {
            override fun onPreachClick(preacher: Preacher) {
                startActivity(Intent(requireContext(), PreacherActivity::class.java).putExtra(DATA, preacher))
            }
        })
        binding.recyclerview.run {
            setHasFixedSize(true)
            // Two columns; setHasFixedSize above tells the RecyclerView that changes to its
            // content do not resize it.
            this.layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = preachAdapter
        }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a new one is
        // added when the view is recreated.
        appVM.getLivePreachers().observe(viewLifecycleOwner, Observer { data ->
            if (data.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                // An empty emission submits nothing, so the adapter keeps its previous items while
                // the grid is hidden.
                preachAdapter.submitList(data)
            }
        })
    }
}
