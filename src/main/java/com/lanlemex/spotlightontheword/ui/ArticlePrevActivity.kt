/*
 * Shows one article passed in the launching intent: its image, its title, its HTML body as
 * read-only text, and the preacher's name and picture observed through AppVM. A heart button flips
 * the article's favorite flag, writes the changed article back through the database's article DAO
 * and swaps the icon. A share button passes the title to the share helper.
 */
package com.lanlemex.spotlightontheword.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityArticlePrevBinding
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.sharePost
import com.lanlemex.spotlightontheword.utils.showToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticlePrevActivity : AppCompatActivity() {
    private lateinit var binding: ActivityArticlePrevBinding
    private lateinit var appVM: AppVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticlePrevBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appVM = ViewModelProvider(this).get(AppVM::class.java)
        // The intent must carry a serializable Article under the "data" key; a missing extra or
        // one of another type makes this cast throw.
        val article = intent.getSerializableExtra("data") as Article
        loadPostImg(this, article.id, article.img, binding.ivImage)

        // The author row is refreshed whenever the observed preacher record for this ID changes,
        // for as long as the activity is active.
        appVM.getLivePreacherByID(article.preacher).observe(this, Observer {
            binding.tvAuthor.text = it.name
            Glide.with(this).load(it.img).placeholder(R.drawable.ic_bussiness_man).into(binding.ivImg)
        })
        binding.tvTitle.text = article.title
        binding.editor.setEditorFontSize(16)
        binding.editor.setPadding(10, 0, 10, 10)
        binding.editor.setHtml(article.body)
        // Turning input off makes the rich-text editor act only as a viewer of the body.
        binding.editor.setInputEnabled(false)
        binding.ivBack.setOnClickListener {
            this.onBackPressed()
        }
        binding.ivFavorite.setOnClickListener {
            // The flag is flipped on the article object held by this activity and the whole
            // article is then written back, so the next tap reads the new value and toggles it the
            // other way.
            CoroutineScope(Dispatchers.Main).launch {
                when(article.isFavorite){
                    false -> {
                        article.isFavorite = true
                        val articleDao = AppDB.getInstance(this@ArticlePrevActivity).articleDao
                        articleDao.updateArticle(article)
                        showToast(this@ArticlePrevActivity, "Added to favorites")
                        binding.ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                    }
                    true -> {
                        article.isFavorite = false
                        val articleDao = AppDB.getInstance(this@ArticlePrevActivity).articleDao
                        articleDao.updateArticle(article)
                        showToast(this@ArticlePrevActivity, "Removed from favorites")
                        binding.ivFavorite.setImageResource(R.drawable.ic_heart)
                    }
                }
            }
        }
        binding.ivShare.setOnClickListener {
            sharePost(this, article.title)
        }

    }
}
