/*
 * Shows approved notifications in a list and marks stored notifications as viewed once its view
 * exists. The host activity gets the screen title on each start, the view model supplies the list
 * as LiveData, and a tap on an item opens a preview dialog for that notification's id. The list
 * and the empty-state layout are swapped on each emission, so an empty result shows the empty
 * state instead of a blank list.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlemex.spotlightontheword.adapters.NotifyAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.utils.PostStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class NotificationFragment : Fragment() {
    private lateinit var binding: LytRecyclerviewBinding
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    private lateinit var appVM: AppVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentStartCallBack; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title is reported again when the user comes back to this
        // screen.
        fragmentStartCallBack.onFragmentStarted("Notifications")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The database update runs off the main thread and is not awaited, so the list may load
        // before or after the viewed flags change.
        CoroutineScope(Dispatchers.IO).launch {
            AppDB.getInstance(requireContext()).notifyDao.setViewed()
        }

        loadNotify()
    }

    private fun loadNotify() {
        val notifyAdapter = NotifyAdapter()
        notifyAdapter.setNotifyClickListener(object : NotifyAdapter.NotifyClickListener {
            override fun onNotifyClick(notify: Notify) {
                // Passes false and the notification id to the preview, shown through the parent
                // fragment manager under the tag "info".
                ArticlePrevFragment.newInstance(false, notify.id).show(parentFragmentManager, "info")
            }
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.run {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = notifyAdapter
        }
        // Observed with the view lifecycle, so updates stop when the view is destroyed; a later
        // non-empty emission brings the list back after an empty one.
        appVM.getLiveNotifications(PostStatus.APPROVED).observe(viewLifecycleOwner, Observer { data ->
            if (data.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                // Nothing is submitted on an empty emission, so the adapter keeps its previous
                // items while it is hidden.
                notifyAdapter.submitList(data)
            }
        })
    }
}
