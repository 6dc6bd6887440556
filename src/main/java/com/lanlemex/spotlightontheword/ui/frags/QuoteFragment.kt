/*
 * Shows approved quotes in a three-column grid, with the title "Quotes" reported to the host each
 * time the fragment starts. Quotes come from the view model as LiveData filtered by
 * PostStatus.APPROVED. An empty list shows the empty-state layout, and any other list replaces the
 * adapter's items. A tap opens QuotePreviewActivity with both the tapped position and the quote.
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
import com.lanlemex.spotlightontheword.adapters.QuoteAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.QuotePreviewActivity
import com.lanlemex.spotlightontheword.utils.PostStatus

@Suppress("EXPERIMENTAL_API_USAGE")
class QuoteFragment : Fragment() {
    private lateinit var binding: LytRecyclerviewBinding
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    private lateinit var appVM: AppVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement FragmentStartCallBack makes this cast throw when the
        // fragment attaches.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        fragmentStartCallBack.onFragmentStarted("Quotes")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the AppVM here is separate from any instance the host
        // activity holds.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The column count is passed in; 3 gives rows of three quotes.
        loadQuotes(3)
    }

    private fun loadQuotes(span: Int) {
        val quoteAdapter = QuoteAdapter(false)
        quoteAdapter.setQuoteClickListener(object : QuoteAdapter.QuoteClickListener {
            override fun onQuoteClick(position: Int, quote: Quote) {
                // The tapped position goes in the "position" extra and the quote under DATA, the
                // same key PlayerSheetFragment defines.
                startActivity(Intent(requireContext(), QuotePreviewActivity::class.java).putExtra("position", position).putExtra(DATA, quote))
            }
        })
        binding.recyclerview.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), span)
            adapter = quoteAdapter
        }
        // Observed with viewLifecycleOwner, so updates stop with the view; submitList gets each
        // new non-empty list whole.
        appVM.getLatestQuotes(PostStatus.APPROVED).observe(viewLifecycleOwner, Observer { data ->
            if (data.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                // Nothing is submitted on an empty emission, so the adapter keeps its previous
                // items while it is hidden.
                quoteAdapter.submitList(data)
            }
        })
    }
}
