/*
 * Shows one preacher's name and image, taken from the Preacher passed in the "data" extra, over
 * three tabs of that preacher's approved articles, audios and videos, all drawn in one shared
 * RecyclerView. Selecting a tab runs the matching loader, which detaches the last observed
 * LiveData through tabList, installs a new adapter and layout manager, and observes a fresh query
 * from AppVM. Each observer switches between the llEmpty placeholder and the list. The tab
 * listener is attached after the tabs are added, and onCreate loads the articles tab directly.
 */
package com.lanlemex.spotlightontheword.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.adapters.ArticleAdapter
import com.lanlemex.spotlightontheword.adapters.AudioAdapter
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityPreacherBinding
import com.lanlemex.spotlightontheword.ui.frags.ArticlePrevFragment
import com.lanlemex.spotlightontheword.ui.frags.PlayerSheetFragment
import com.lanlemex.spotlightontheword.utils.PostDisplayType
import com.lanlemex.spotlightontheword.utils.PostStatus

class PreacherActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPreacherBinding
    private var preacher: Preacher? = null
    private lateinit var appVM: AppVM
    // the list of the tab shown; another tab's list stops updating the screen
    private var tabList: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreacherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The `as` cast throws if the extra is absent or of another type, so preacher is non-null
        // from here on despite its nullable declaration.
        preacher = intent.getSerializableExtra("data") as Preacher
        binding.tvAuthor.text = preacher?.name
        Glide.with(this).load(preacher?.img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.ic_bussiness_man).into(binding.ivImage)
        // Obtained through ViewModelProvider, so the same AppVM instance outlives configuration
        // changes that recreate this activity.
        appVM = ViewModelProvider(this)[AppVM::class.java]
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Article"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Audio"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Video"))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions 0, 1 and 2 follow the order the tabs were added above; inserting a tab
                // would shift this mapping.
                when (binding.tabLayout.selectedTabPosition) {
                    0 -> {
                        getPreacherArticles()
                    }

                    1 -> {
                        getPreacherAudios()
                    }

                    2 -> {
                        getPreacherVideos()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting the shown tab does nothing, so its list is not reloaded.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        //click listeners
        binding.ivBack.setOnClickListener { onBackPressed() }

        //functions
        getPreacherArticles()
    }

    private fun getPreacherArticles() {
        // Drops this activity's observers on the previous tab's LiveData, so its later emissions
        // cannot change the visibility of llEmpty or the list once this tab takes over; tabList is
        // null only on the first load.
        tabList?.removeObservers(this)
        // A new adapter on every switch, so no items from another tab remain in the view.
        val articleAdapter = ArticleAdapter(0)
        articleAdapter.setArticleClickListener(object : ArticleAdapter.ArticleClickListener {
            override fun onArticleView(article: Article) {
                ArticlePrevFragment.newInstance(true, article.id)
                    .show(supportFragmentManager, "info")
            }
        })
        binding.recyclerview.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PreacherActivity)
            adapter = articleAdapter
        }
        // Storing the LiveData in tabList before observing lets the next tab switch detach it; the
        // !! throws if the preacher has no id.
        appVM.getLiveArticlesByPreacher(PostStatus.APPROVED, preacher?.id!!).also { tabList = it }
            .observe(this) { if (it.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                articleAdapter.submitList(it)
            } }
    }

    private fun getPreacherAudios() {
        // Same detach, rebuild and observe order as the articles loader.
        tabList?.removeObservers(this)
        val audioAdapter = AudioAdapter()
        audioAdapter.setAudioClickListener(object : AudioAdapter.AudioClickListener {
            override fun onAudioClick(audio: Audio) {
                // Unlike articles and videos, an audio opens a player sheet with the whole Audio
                // object rather than an id.
                PlayerSheetFragment.newInstance(false, audio)
                    .show(supportFragmentManager, "player")
            }
        })
        binding.recyclerview.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PreacherActivity)
            adapter = audioAdapter
        }
        appVM.getLiveAudiosByPreacher(PostStatus.APPROVED, preacher?.id!!).also { tabList = it }
            .observe(this) { if (it.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                audioAdapter.submitList(it)
            } }
    }

    private fun getPreacherVideos() {
        tabList?.removeObservers(this)
        val vidAdapter = VidAdapter(PostDisplayType.GRID_SIZED)
        vidAdapter.setVidClickListener(object : VidAdapter.VidClickListener {
            override fun onVidClick(vid: Vid) {
                startActivity(Intent(this@PreacherActivity, VideoPreviewActivity::class.java)
                    .putExtra("id", vid.id))
            }
        })
        binding.recyclerview.run {
            setHasFixedSize(true)
            // Videos use a two-column grid; the other loaders set a linear manager again, so
            // switching back restores a single column.
            layoutManager =
                GridLayoutManager(this@PreacherActivity, 2)
            adapter = vidAdapter
        }
        // Kept in tabList like the other tabs, so leaving the video tab stops this query from
        // updating the screen.
        appVM.getLatestVidsByPreacher(PostStatus.APPROVED, preacher?.id!!).also { tabList = it }
            .observe(this) { if (it.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                vidAdapter.submitList(it)
            } }
    }
}
