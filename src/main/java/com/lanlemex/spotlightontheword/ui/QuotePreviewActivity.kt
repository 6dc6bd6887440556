/*
 * Shows approved quotes in a swipeable pager, opening at the position passed in the intent, and
 * lets the user save, share or favorite whichever quote is on screen. The mutable quote field is
 * the shared state: it starts as the intent's quote, and the page-change callback replaces it on
 * every selected page, so the download, share and favorite handlers always act on the visible
 * quote. Downloads go to an SOTW folder on external storage, and the download icon is hidden once
 * that quote's file exists there.
 */
package com.lanlemex.spotlightontheword.ui

import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.adapters.QuotePrevAdapter
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityQuotePreviewBinding
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper
import com.lanlemex.spotlightontheword.utils.PostStatus
import com.lanlemex.spotlightontheword.utils.refreshStorage
import com.lanlemex.spotlightontheword.utils.shareImg
import com.lanlemex.spotlightontheword.utils.showToast
import com.lanlemex.spotlightontheword.view.ZoomOutPageTransformer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuotePreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityQuotePreviewBinding
    private lateinit var quotePrevAdapter: QuotePrevAdapter
    private lateinit var appVM: AppVM
    private lateinit var quote: Quote
    /**
     * Starts false and is set by the first favorite tap, after which list emissions no longer move
     * the pager back to the intent's starting position.
     */
    var isRefreshed: Boolean = false

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The page position indexes the adapter's current list, so the selected quote is
                // read from the list last submitted.
                quote = quotePrevAdapter.currentList[position]

                // Uses the same folder and id-based name as downloadFile, so an icon hidden here
                // matches a file that downloadFile saved.
                val filename = "${quote.id}.png"
                val folder = File(Environment.getExternalStorageDirectory(), "SOTW")


                val file = File(folder, filename)
                if (file.exists()) {

                    binding.ivDownload.visibility = View.INVISIBLE
                } else {
                    binding.ivDownload.visibility = View.VISIBLE
                }


                // Reflects the stored flag of the newly selected quote, because the heart icon is
                // shared by all pages.
                if (quote.isFavorite) binding.ivFavorite.setImageResource(R.drawable.ic_heart_deep)
                else binding.ivFavorite.setImageResource(R.drawable.ic_heart)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first value of quote; pageChangeCallback overwrites it when a page is selected.
        quote = intent.getSerializableExtra("data") as Quote
        if (!hasPermission()) requestPermission()

        // Builds a policy with no checks enabled and installs it, replacing whatever VM policy was
        // active before.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        binding = ActivityQuotePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        quotePrevAdapter = QuotePrevAdapter()

        binding.apply {
            viewPager.adapter = quotePrevAdapter
            viewPager.setPageTransformer(ZoomOutPageTransformer())
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        appVM = ViewModelProvider(this).get(AppVM::class.java)

        appVM.getQuotesLiveData(PostStatus.APPROVED).observe(this, { list ->
            if (!isRefreshed) {
                // Launching on Dispatchers.Main queues the jump instead of running it inline, so
                // it happens after submitList below has been called for this list.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
                }
            }

            quotePrevAdapter.submitList(list)
        })

        binding.apply {
            ivDownload.setOnClickListener {
                if (hasPermission()) downloadFile()
                else requestPermission()
            }

            ivFavorite.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    isRefreshed = true
                    // Flips the flag on the current quote object itself and saves that object, so
                    // the in-memory copy and the database agree on the new state.
                    if (!quote.isFavorite) {
                        quote.isFavorite = true
                        AppDB.getInstance(this@QuotePreviewActivity).quoteDao.updateQuote(quote)
                        showToast(this@QuotePreviewActivity, "Added to favorites")
                        ivFavorite.setImageResource(R.drawable.ic_heart_deep)


                    } else {
                        quote.isFavorite = false
                        AppDB.getInstance(this@QuotePreviewActivity).quoteDao.updateQuote(quote)
                        showToast(this@QuotePreviewActivity, "Removed from favorites")
                        ivFavorite.setImageResource(R.drawable.ic_heart)
                    }
                }
            }
            ivShare.setOnClickListener {
                if (hasPermission()) downloadAndShare()
                else requestPermission()
            }

            ivClose.setOnClickListener {
                finish()
            }
        }

    }

    /**
     * Removing the callback stops it from being called on a destroyed activity's binding.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }


    private fun downloadAndShare() {
        val loadingDialog = DialogHelper.build(DialogHelper.PROGRESS, "Preparing file", "please wait...", "", "")
        loadingDialog.show(supportFragmentManager, "progress")

        // Every share writes to the same temp.png in the app's external cache, replacing the
        // previous file; the non-null assertion throws if that cache directory is unavailable.
        val f = File(externalCacheDir!!.absolutePath + "/temp.png")


        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        // Remote path quote/<id>.png, the same object that downloadFile fetches.
        val imageRef = storageRef.child("quote").child("${quote.id}.png")

        imageRef.getFile(f).addOnSuccessListener { _: FileDownloadTask.TaskSnapshot? ->
            loadingDialog.dismiss()

            // Shares only after the download has finished, so the file at this path holds the
            // complete image.
            shareImg(this, f.absolutePath)

        }.addOnFailureListener {
            loadingDialog.dismiss()
            showToast(applicationContext, "Unable to process request")
        }.addOnProgressListener {
        }
    }

    private fun downloadFile() {
        val loadingDialog = DialogHelper.build(DialogHelper.PROGRESS, "Downloading quote", "please wait...", "", "")

        loadingDialog.show(supportFragmentManager, "progress")

        val filename = "${quote.id}.png"
        // Same SOTW folder and name as in onPageSelected, keeping the icon check and the saved
        // file in step.
        val folder = File(Environment.getExternalStorageDirectory(), "SOTW")
        val file = File(folder, filename)

        try {
            // mkdir creates only the last folder and reports failure by returning false, not by
            // throwing; without the folder there is nowhere to save.
            if (!folder.exists() && !folder.mkdir()) {
                loadingDialog.dismiss()
                showToast(this, "Unable to process request")
                return
            }

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("TAG", "downloadImage: ${e.message}")
        }


        // An existing file counts as already downloaded, so it is neither fetched nor overwritten.
        if (file.exists()) {
            loadingDialog.dismiss()
            showToast(this, "Sorry, quote already downloaded")
        } else {
            // The empty file is created first and then filled by getFile; the failure listener
            // deletes it.
            file.createNewFile()
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            val imageRef = storageRef.child("quote").child("${quote.id}.png")

            imageRef.getFile(file).addOnSuccessListener { _: FileDownloadTask.TaskSnapshot? ->
                loadingDialog.dismiss()
                refreshStorage(this, file)
                // Hides the icon at once, matching the file-exists check that onPageSelected
                // applies when the page is revisited.
                binding.ivDownload.visibility = View.INVISIBLE
                showToast(this, "Quote downloaded successfully")


            }.addOnFailureListener {
                loadingDialog.dismiss()
                // The empty file would otherwise count as downloaded.
                file.delete()
                showToast(applicationContext, "Unable to process request")
            }.addOnProgressListener {
            }

        }
    }
}
