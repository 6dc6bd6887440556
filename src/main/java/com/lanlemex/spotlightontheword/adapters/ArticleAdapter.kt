/*
 * Shows paged Article rows in a RecyclerView and lets the user favorite or share each one. Each
 * holder sets up its click, favorite and share taps once, in init, and reads the current item by
 * adapter position when a tap happens. A favorite tap flips isFavorite on the Article object
 * itself, writes it through articleDao and swaps the heart icon. Binding runs in a Main-dispatcher
 * coroutine stored on the holder, so a rebind cancels the earlier one. setArticleClickListener
 * must be called before any row is tapped.
 */
package com.lanlemex.spotlightontheword.adapters

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.setScaleAnimation
import com.lanlemex.spotlightontheword.utils.sharePost
import com.lanlemex.spotlightontheword.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleAdapter(private val listType: Int) : PagedListAdapter<Article, ArticleAdapter.ArticleHolder>
    (DiffUtils()) {

    interface ArticleClickListener {
        fun onArticleView(article: Article)
    }

    /**
     * Set only by setArticleClickListener; being lateinit, reading it before that call throws.
     */
    private lateinit var articleClickListener: ArticleClickListener

    inner class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Handle to this holder's bind coroutine, kept so onBindViewHolder can cancel it when the
         * holder is reused for another position.
         */
        var job: Job? = null

        init {
            itemView.setOnClickListener {
                if (articleClickListener != null) {
                    // adapterPosition is read at tap time, so the listener gets the item this row
                    // shows now, not the one it showed when the holder was created; the !! assumes
                    // that item is loaded.
                    articleClickListener.onArticleView(getItem(adapterPosition)!!)
                }
            }
            itemView.findViewById<ImageView>(R.id.ivFavorite).setOnClickListener {

                // The Article from the paged list is changed in place, so a later bind of the same
                // object reads the new isFavorite value.
                CoroutineScope(Dispatchers.Main).launch {
                    val article = getItem(adapterPosition)!!
                    if (!article.isFavorite) {
                        article.isFavorite = true
                        // The database write comes before the toast and icon change, so the icon
                        // follows the stored state.
                        AppDB.getInstance(itemView.context).articleDao.updateArticle(article)
                        itemView.context.showToast("Added to favorites")
                        itemView.findViewById<ImageView>(R.id.ivFavorite)
                            .setImageResource(R.drawable.ic_heart_deep)

                    } else {
                        article.isFavorite = false
                        AppDB.getInstance(itemView.context).articleDao.updateArticle(article)
                        itemView.context.showToast("Removed from favorites")
                        itemView.findViewById<ImageView>(R.id.ivFavorite)
                            .setImageResource(R.drawable.ic_heart)
                    }
                }
            }
            itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener {
                sharePost(itemView.context as Activity, getItem(adapterPosition)!!.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
        return ArticleHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_article_list,
                parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        getItem(position)!!.apply {

            // a rebind of the holder cancels the lookup of its earlier item
            holder.job?.cancel()
            holder.job = CoroutineScope(Dispatchers.Main).launch {
                // The right-hand preacher is the Article's field, passed as the lookup ID; the
                // local of the same name hides it inside this block.
                val preacher = AppDB.getInstance(holder.itemView.context).preacherDao.getPreacherByID(preacher)
                holder.itemView.context.loadPostImg(id, img, holder.itemView.findViewById(R.id.ivImg))
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = title
                // This field is filled with the article body rendered from HTML; API 24 and up
                // need the mode flag, older levels use the one-argument form.
                holder.itemView.findViewById<TextView>(R.id.tvPreacher).text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
                } else {
                    Html.fromHtml(body);
                }
                // The icon is set in both branches so a recycled holder never keeps the previous
                // row's heart.
                if (isFavorite) {
                    holder.itemView.findViewById<ImageView>(R.id.ivFavorite)
                        .setImageResource(R.drawable.ic_heart_deep)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ivFavorite)
                        .setImageResource(R.drawable.ic_heart)
                }
            }
        }
        // Runs on every bind, outside the coroutine, so the animation starts before the bound data
        // arrives.
        holder.itemView.setScaleAnimation()
    }

    fun setArticleClickListener(articleClickListener: ArticleClickListener) {
        this.articleClickListener = articleClickListener
    }


    /**
     * Both checks use equals, so when equals sees an edit, DiffUtil treats the article as a
     * different item, not an update in place.
     */
    class DiffUtils : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean = oldItem == newItem
    }
}
