/*
 * Hosts the app's main screen: it inflates the layout, connects the side drawer and the bottom bar
 * to one NavController, and sends toolbar icons and drawer items to their destinations. In
 * onCreate, auth and appVM are assigned before init because init reads auth.currentUser. After
 * that, onCreate starts the notification-count and connectivity observers, subscribes to a
 * messaging topic, and queues a delayed one-off background job. Fragments report back through the
 * two callback interfaces: onItemClick picks a destination from a string key and onFragmentStarted
 * sets the toolbar title.
 */
package com.lanlemex.spotlightontheword.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.callbacks.HomeFragmentCallbacks
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityMainBinding
import com.lanlemex.spotlightontheword.fcm.service.BackgroundWork
import com.lanlemex.spotlightontheword.ui.frags.PlayerSheetFragment
import com.lanlemex.spotlightontheword.utils.ConnectivityLiveData
import com.lanlemex.spotlightontheword.utils.showErrorDialog
import com.lanlemex.spotlightontheword.utils.shareApp
import com.lanlemex.spotlightontheword.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), HomeFragmentCallbacks, FragmentStartCallBack {

    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appVM: AppVM
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!hasPermission()){
            requestPermission()
        }
        auth = FirebaseAuth.getInstance()
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        appVM = ViewModelProvider(this)[AppVM::class.java]
        init()
        getNotifyCount()
        syncToken()
        // Only a disconnected state shows the dialog, and nothing here dismisses it when the
        // connection returns.
        ConnectivityLiveData(this).observe(this) {
            if (!it.isConnected) {
                showErrorDialog(supportFragmentManager, "Check your internet connectivity")
            }
        }
        // WorkManager runs the job no sooner than three minutes after it is enqueued.
        val work = OneTimeWorkRequest.Builder(BackgroundWork::class.java)
            .setInitialDelay(3, TimeUnit.MINUTES)
            .build()
        // With the unique name and REPLACE, each onCreate, including one after rotation, cancels
        // any pending "sotw" job and queues a fresh one. Only one copy stays pending, and its
        // three-minute delay starts again.
        WorkManager.getInstance(this)
            .beginUniqueWork(
                "sotw",
                ExistingWorkPolicy.REPLACE,
                work
            )
            .enqueue()
    }

    private fun init() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        NavigationUI.setupWithNavController(
            binding.navView,
            navController
        )
        NavigationUI.setupWithNavController(
            binding.bottomNavView,
            navController
        )
        binding.ivMenu.setOnClickListener {
            if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
                binding.drawer.closeDrawer(GravityCompat.START)
            } else {
                binding.drawer.openDrawer(GravityCompat.START)
            }
        }
        binding.drawer.useCustomBehavior(GravityCompat.START)
        binding.drawer.setRadius(GravityCompat.START, 25F)
        binding.navView.menu.findItem(R.id.navShare).setOnMenuItemClickListener {
            // Close the drawer shortly after the item is handled
            CoroutineScope(Dispatchers.Main).launch {
                delay(500L)
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            shareApp(this)
            return@setOnMenuItemClickListener true
        }
        binding.navView.menu.findItem(R.id.audioPlayer).setOnMenuItemClickListener {
            // As with Share, the drawer closes 500 ms later, while the player check below runs at
            // once.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500L)
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            // Requires isPlayData to already hold a value. The sheet opens only when it is true;
            // otherwise a toast asks the user to pick audio.
            if(playerViewModel.isPlayData.value!!){
                PlayerSheetFragment.newInstance(true, null)
                    .show(supportFragmentManager, "player")
            } else{
                showToast(this, "Select audio to play")
            }
            return@setOnMenuItemClickListener true
        }
        binding.ivSearch.setOnClickListener {
            navController.navigate(R.id.searchFragment)
        }
        binding.ivNotification.setOnClickListener {
            navController.navigate(R.id.notificationFragment)
        }
        binding.ivSettings.setOnClickListener {
            navController.navigate(R.id.settingsFragment)
        }
        // Signed-in users see the profile card in place of the settings icon. This is checked only
        // once, in onCreate, so a later sign-in or sign-out shows only after the activity is
        // recreated.
        if (auth.currentUser == null) {
            binding.cdProfile.visibility = View.GONE
            binding.ivSettings.visibility = View.VISIBLE
        } else {
            binding.cdProfile.visibility = View.VISIBLE
            binding.ivSettings.visibility = View.GONE

        }
    }

    /**
     * Most keys select a bottom-bar item, which lets NavigationUI do the navigation. "audio"
     * instead navigates directly on the controller, and unknown keys do nothing.
     */
    override fun onItemClick(option: String) {
        when (option) {
            "article" -> {
                binding.bottomNavView.selectedItemId = R.id.articleFragment
            }
            "quote" -> {
                binding.bottomNavView.selectedItemId = R.id.quoteFragment
            }
            "audio" -> {
                navController.navigate(R.id.audioFragment)
            }
            "vid" -> {
                binding.bottomNavView.selectedItemId = R.id.videoFragment
            }
        }
    }

    override fun onFragmentStarted(name: String) {
        binding.tvTitle.text = name
    }

    private fun getNotifyCount() {
        // The dot is shown for any positive count and hidden for zero or below, updating while the
        // activity is at least started.
        appVM.getNotifyCount().observe(this, { count ->
            if (count > 0) {
                binding.cdNotificationDot.visibility = View.VISIBLE
            } else {
                binding.cdNotificationDot.visibility = View.GONE
            }
        })
    }

    private fun syncToken() {
        // The topic subscription is made only after the token fetch succeeds. The token value
        // itself is not used, and a failed fetch means no subscription on this launch.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            FirebaseMessaging.getInstance().subscribeToTopic("SOTW")
        }
    }

}
