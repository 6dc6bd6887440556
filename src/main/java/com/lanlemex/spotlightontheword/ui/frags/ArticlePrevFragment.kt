/*
 * Shows one post in a bottom sheet, either an article or a stored notification, chosen by the
 * boolean that newInstance puts in the arguments. In article mode the view model's live article is
 * observed; when it arrives, the image, title, read-only HTML body, author details from a second
 * live query, and the favorite and share buttons are set up. In notification mode a coroutine
 * reads the row once from the local database's notify DAO and fills the same views, showing a time
 * and hiding the favorite icon. In both modes a missing row shows an error toast and closes the
 * sheet.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.FragmentArticlePrevBinding
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.utils.sharePost
import com.lanlemex.spotlightontheword.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hold the same strings that newInstance and onViewCreated spell out literally as bundle keys.
 */
const val IS_ARTICLE = "isarticle"
const val POST_ID = "id"

class ArticlePrevFragment : BottomSheetDialogFragment() {

    lateinit var appVM: AppVM
    lateinit var binding: FragmentArticlePrevBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this sheet, so this is a separate AppVM instance from the one in the list
        // fragment that opened it.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticlePrevBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Articles come from live data, otherwise the id points to a stored notification
        if (requireArguments().getBoolean("isarticle")) {

            // The id argument must be present; newInstance always puts a non-null string, so only
            // a sheet built some other way would throw here.
            appVM.getLiveArticleByID(requireArguments().getString("id")!!)
                .observe(this, Observer {
                    if (it!= null) {

                        requireContext().loadPostImg(it.id, it.img, binding.ivImage)

                        // The author name and photo come from a separate live query keyed by the
                        // article's preacher field, so they can appear after the rest of the sheet
                        // is filled.
                        appVM.getLivePreacherByID(it.preacher).observe(this, Observer { writer ->
                            binding.tvAuthor.text = writer.name
                            // The ic_bussiness_man drawable is shown while the author image loads.
                            Glide.with(this).load(writer.img)
                                .placeholder(R.drawable.ic_bussiness_man)
                                .into(binding.ivImg)
                        })
                        // These author and favorite views are made visible only in article mode;
                        // the notification branch below hides the favorite icon.
                        binding.cdPreacherProfile.visibility = View.VISIBLE
                        binding.tvAuthor.visibility = View.VISIBLE
                        binding.ivFavorite.visibility = View.VISIBLE

                        binding.tvTitle.text = it.title
                        binding.editor.setEditorFontSize(16)
                        binding.editor.setPadding(10, 0, 10, 20)
                        binding.editor.html = it.body

                        // Input is disabled after the HTML is set, so the editor acts as a
                        // read-only viewer of the body.
                        binding.editor.setInputEnabled(false)

                        binding.ivBack.setOnClickListener {
                            dismiss()
                        }

                        binding.ivFavorite.setOnClickListener { _ ->
                            CoroutineScope(Dispatchers.Main).launch {

                                // Flips isFavorite on the loaded article object in place and
                                // writes the whole object back through the article DAO; false to
                                // true shows ic_heart_deep, true to false shows ic_heart. The
                                // toast and the icon change run on the main thread after
                                // updateArticle returns.
                                if (!it.isFavorite) {
                                    it.isFavorite = true

                                    val dao = AppDB.getInstance(requireContext())
                                        .articleDao

                                    dao.updateArticle(it)

                                    requireContext().showToast("Added to favorites")

                                    binding.ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                                }else {
                                    it.isFavorite = false

                                    val dao = AppDB.getInstance(requireContext())
                                        .articleDao

                                    dao.updateArticle(it)

                                    requireContext().showToast("Removed from favorites")

                                    binding.ivFavorite.setImageResource(R.drawable.ic_heart)
                                }
                            }
                        }

                        // Sharing passes only the article title.
                        binding.ivShare.setOnClickListener { _ ->
                            requireActivity().sharePost(it.title)
                        }

                    } else {
                        requireContext().showToast("Sorry, an error occured")
                        dismiss()
                    }
                })
        } else {

            // Notification mode reads the row once rather than observing it, so later changes to
            // the stored notification do not refresh the sheet.
            CoroutineScope(Dispatchers.Main).launch {

                val db = AppDB.getInstance(requireContext())
                    .notifyDao
                // Needs the same non-null id argument as article mode.
                val it = db.getNotifyByID(requireArguments().getString("id")!!)

                if (it != null) {

                    requireContext().loadPostImg(it.id, it.img, binding.ivImage)

                    binding.tvTitle.text = it.title
                    // tvTime is shown only in this branch, set from the notification's dor field.
                    binding.tvTime.visibility = View.VISIBLE

                    binding.tvTime.setReferenceTime(it.dor)

                    binding.editor.setEditorFontSize(16)
                    binding.editor.setPadding(10, 0, 10, 20)
                    binding.editor.html = it.msg

                    binding.editor.setInputEnabled(false)

                    binding.ivBack.setOnClickListener {
                        dismiss()
                    }

                    // Favorites apply only to articles, so the icon is hidden for notifications.
                    binding.ivFavorite.visibility = View.GONE

                    binding.ivShare.setOnClickListener { _ ->
                        requireActivity().sharePost(it.title)
                    }
                } else {
                    requireContext().showToast("Sorry, an error occured")
                    dismiss()
                }
            }
        }
    }

    companion object {

        /**
         * Stores the mode and post id in the arguments bundle, which the framework restores when
         * the fragment is recreated, so onViewCreated can read them through requireArguments.
         */
        fun newInstance(isArticle: Boolean, id: String): ArticlePrevFragment {
            return ArticlePrevFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putBoolean("isarticle", isArticle)
                }
            }
        }
    }
}
