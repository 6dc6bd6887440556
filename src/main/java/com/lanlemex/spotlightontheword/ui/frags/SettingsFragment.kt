/*
 * Shows the settings layout and reports the "Settings" screen name to the host each time the
 * fragment starts.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.vm.AppVM

class SettingsFragment : Fragment() {
    private lateinit var appVM: AppVM
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentStartCallBack; otherwise this cast throws
        // ClassCastException on attach.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the back stack.
        fragmentStartCallBack.onFragmentStarted("Settings")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appVM = ViewModelProvider(this).get(AppVM::class.java)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }
}
