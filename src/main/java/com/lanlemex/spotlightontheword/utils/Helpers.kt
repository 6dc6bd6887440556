/*
 * Holds app-wide helpers for media scanning, text and size formatting, view animations, share
 * intents, Glide image loading, screen metrics and input checks, plus Context extensions that copy
 * Firebase Realtime Database nodes into the local AppDB. Each get* sync function attaches a
 * ValueEventListener to one node. On every change, the full snapshot is parsed on a Dispatchers.IO
 * coroutine. Each child is either inserted through a DAO or, when its status equals
 * PostStatus.DELETED, passed to a removeDeleted* function that starts its own coroutine for the
 * delete. The @JvmName functions give the extensions a plain form that takes the Context first.
 */
package com.lanlemex.spotlightontheword.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Admin
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.Random
import java.util.regex.Pattern

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//utility class
fun refreshStorage(context: Context, file:File){
    // Asks the media scanner to index this path. The null MIME array lets the scanner infer the
    // type from the file extension, and the empty completion listener ignores the result.
    MediaScannerConnection.scanFile(
        context,
        arrayOf(file.toString()),null,
        MediaScannerConnection.OnScanCompletedListener { _, _ -> }
    )
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(file)
    intent.data = contentUri
    context.sendBroadcast(intent)
}

/**
 * Keeps only ASCII letters, digits and plain spaces. Everything else is dropped, including
 * accented letters, tabs and newlines, so "Hello, World!" becomes "Hello World" and symbol-only
 * input becomes empty.
 */
fun replaceSpecialCharacters(input: String): String{
    val regex = "[^A-Za-z0-9 ]"
    val pattern  = Regex(regex)
    return input.replace(pattern,"")
}

/**
 * Formats a byte count with 1024-based units and at most one decimal place. Zero or negative sizes
 * return "0" with no unit, which also keeps log10 from seeing a non-positive value.
 */
fun formatFileSize(size: Long): String? {
    if (size <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val b = size.toDouble()
    // number of 1024 steps above bytes
    val digitGroups = (log10(b) / log10(1024.0)).toInt()
    // Example: for 1536, log10(1536)/log10(1024) is about 1.06, giving one group, and 1536/1024 =
    // 1.5 formats as "1.5 kB". For 1023 the group is 0, giving "1,023 B" in an English locale,
    // since DecimalFormat uses the default locale for separators.
    return DecimalFormat("#,##0.#").format(b / 1024.0.pow(digitGroups))
            .toString() + " " + units[digitGroups]
}

/**
 * Moves the view 25 px down and back on translationY. The interpolator splits each cycle at t =
 * 0.545 and maps each part to a full 0..1 fraction. So one cycle plays the 0→25→0 path twice: a
 * quadratic ease-in bounce over about 436 ms of the 800 ms, then an ease-out bounce over the
 * remaining 364 ms. The fraction jumps from 1 back to 0 at the split, but no jump is visible
 * because both ends are translationY 0.
 */
fun doBounceOutAnimation(targetView: View, count: Int) {
    val interpolator = Interpolator { t ->
        if (t < 0.545) getPowIn(
            t / 0.545f,
            2.0
        ) else getPowOut((t - 0.545f) / (1 - 0.545f),
            2.0)
    }
    // Values are in pixels, not dp, so the bounce height is the same pixel count on every screen
    // density.
    val animator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 25f, 0f)
    animator.interpolator = interpolator
    // startDelay applies only before the first cycle, not between repeats.
    animator.startDelay = 200
    animator.duration = 800
    // repeatCount counts extra runs: count 2 plays three cycles, and ValueAnimator.INFINITE (-1)
    // loops until cancelled.
    animator.repeatCount = count
    animator.start()
}

/**
 * Uses the same interpolator, keyframes, delay, duration and repeat count as doBounceOutAnimation,
 * so both calls move the view the same way.
 */
fun doBounceInAnimation(targetView: View, count: Int) {
    val interpolator = Interpolator { t ->
        if (t < 0.545) getPowIn(
            t / 0.545f,
            2.0
        ) else getPowOut((t - 0.545f) / (1 - 0.545f),
            2.0)
    }
    val animator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 25f, 0f)
    animator.interpolator = interpolator
    animator.startDelay = 200
    animator.duration = 800
    animator.repeatCount = count
    animator.start()
}

/**
 * Raises the rate to pow. With pow 2, 0.5 maps to 0.25, a slow start that speeds up.
 */
fun getPowIn(elapsedTimeRate: Float, pow: Double): Float {
    return elapsedTimeRate.toDouble().pow(pow).toFloat()
}

/**
 * Mirrors getPowIn as 1 - (1 - x)^pow, so with pow 2, 0.5 maps to 0.75. Both functions map 0 to 0
 * and 1 to 1.
 */
fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
    return (1 - (1 - elapsedTimeRate.toDouble()).pow(pow)).toFloat()
}

/**
 * Fades the view in from fully transparent to opaque over 2000 ms. As a view Animation, it changes
 * only how the view is drawn and leaves the view's alpha property unchanged.
 */
fun setFadeAnimation(view: View) {
    val anim: Animation = AlphaAnimation(0.00f, 1.00f)
    anim.duration = 2000
    view.startAnimation(anim)
}

/**
 * Grows the receiver from zero size to full size around its own centre, using a pivot of 0.5 of
 * its width and height, over 500 ms.
 */
fun View.setScaleAnimation() {
    val anim = ScaleAnimation(
        0.0f, 1.0f,
        0.0f, 1.0f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f)
    anim.duration = 500
    startAnimation(anim)
}

fun Context.showToast(msg:String){
    // Always uses the long duration.
    Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
}
/**
 * Both forms would compile to the same static signature (Context, String), so the JvmName keeps
 * the plain-argument form apart from the extension on the JVM.
 */
@JvmName("showToastIn") fun showToast(context: Context, msg: String) = context.showToast(msg)

/**
 * The provider authority is the package name plus ".provider". It must match a FileProvider
 * declared for the app whose paths cover the file; otherwise getUriForFile throws
 * IllegalArgumentException.
 */
fun shareImg(context: Activity,path: String?){
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "image/*"
    // path must be non-null and in the external cache; a null path throws on !!. The receiver
    // reads it through the FileProvider.
    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".provider", File(path!!)))
    // Lets the receiving app read the content Uri. Without this flag, it has no permission on the
    // provider.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Shared from Spotlight On The Word.Download now \n\n${"https://play.google.com/store/apps/details?id="+context.packageName}"
    )
    // The chooser makes the app picker appear on every share instead of going to a saved default
    // handler.
    context.startActivity(Intent.createChooser(shareIntent, "Share Quote with"))
}
/**
 * Shares the bitmap the ImageView currently shows. The bitmap is written to tempQuote.png in the
 * external cache, replacing the file from any earlier share, and then sent through the
 * FileProvider. The drawable must be a BitmapDrawable, or the cast throws ClassCastException. A
 * null drawable only shows a toast.
 */
fun shareImg(activity: Activity, imageView: ImageView){
    if(imageView.drawable != null) {
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        val cachePath = File(activity.externalCacheDir, "tempQuote.png")
        try {
            val stream = FileOutputStream(cachePath)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            // A write failure is only logged, and the code goes on to build and send the intent
            // for the same path.
            e.printStackTrace()
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".provider", cachePath))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey, want to share & print Photo and video from Instagram?\n\n\nCheck this application ${"https://play.google.com/store/apps/details?id="+activity.packageName}"
        )
        activity.startActivity(Intent.createChooser(shareIntent, "Share Quote with"))
    }else{
        activity.showToast("There is no image to share")
    }
}
fun shareApp(context: Activity){
    // Sends the promotion text with the app's link built from packageName. ShareCompat builds the
    // ACTION_SEND intent and opens it in a chooser titled "Share App".
    ShareCompat.IntentBuilder.from(context)
        .setType("text/plain")
        .setChooserTitle("Share App")
        .setText("Hey, want to know more about God? Download SpotLight On The Word now\n\n${"https://play.google.com/store/apps/details?id="+context.packageName} ")
        .startChooser()
}

/**
 * Extension form that forwards to the function below so Kotlin code can write
 * activity.sharePost(title). The JvmName is needed because both compile to (Activity, String).
 */
@JvmName("sharePostFrom") fun Activity.sharePost(title: String) = sharePost(this, title)
/**
 * The title comes first, then a blank line, then the promotion text ending with the app link.
 */
fun sharePost(context: Activity,title:String){
    ShareCompat.IntentBuilder.from(context)
        .setType("text/plain")
        .setChooserTitle("Share with")
        .setText("$title\n\nHey, want to know more about this topic and may more? Download SpotLight On The Word now\n\n${"https://play.google.com/store/apps/details?id="+context.packageName} ")
        .startChooser()
}

/**
 * Plain-argument form of the extension below, renamed on the JVM for the same signature reason as
 * the other wrappers.
 */
@JvmName("loadNormalImgIn") fun loadNormalImg(context: Context, id: String, url: String, imageView: ImageView) = context.loadNormalImg(id, url, imageView)
/**
 * Loads url into imageView and shows the logo drawable until it completes. Both the source and the
 * transformed images are cached on disk. ObjectKey(id) becomes part of the cache key, so the same
 * url under a new id is fetched again, while an unchanged id can be served from cache.
 */
fun Context.loadNormalImg(id:String,url: String,imageView: ImageView){
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.logo)
        .signature(ObjectKey(id))
        .into(imageView)
}
/**
 * Plain-argument form of loadPostImg, renamed on the JVM so it does not clash with the extension.
 */
@JvmName("loadPostImgIn") fun loadPostImg(context: Context, id: String, url: String, imageView: ImageView) = context.loadPostImg(id, url, imageView)
/**
 * Same as loadNormalImg, except the RequestOptions also centre-crop the image to fill the
 * ImageView's bounds.
 */
fun Context.loadPostImg(id:String,url: String,imageView: ImageView){
   val options = RequestOptions()
       .diskCacheStrategy(DiskCacheStrategy.ALL)
       .centerCrop()
    Glide.with(this)
        .load(url)
        .apply(options)
        .placeholder(R.drawable.logo)
        .signature(ObjectKey(id))
        .into(imageView)
}
fun Context.getRandomColor(): Int{
    // Each entry of status_bg_colors must be a string Color.parseColor accepts, such as #RRGGBB or
    // #AARRGGBB. A malformed entry throws IllegalArgumentException, and an empty array makes
    // nextInt throw.
    val colorCodesArray = this.resources.getStringArray(R.array.status_bg_colors)
    // nextInt(size) picks an index from 0 to size - 1 with equal chance, so every entry can be
    // chosen.
    val randomColor = colorCodesArray[Random().nextInt(colorCodesArray.size)]
    return Color.parseColor(randomColor)
}

/**
 * The context must be an Activity, or the cast throws ClassCastException. The width comes from the
 * default display's DisplayMetrics, in pixels.
 */
fun getScreenWidth(context: Context): Int {
    val metrics = DisplayMetrics()
    (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

// extracts the 11-character YouTube video id from a link
fun getVideoId(videoUrl: String?): String? {
    // Matches youtube.com and youtube-nocookie.com links of the forms /embed/ID, /e/ID, /v/ID, two
    // path segments followed by /ID, or a v= query parameter, plus youtu.be/ID short links. Group
    // 1 captures exactly 11 characters from letters, digits, underscore and hyphen.
    val pattern =
        "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})"
    val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    // A null videoUrl throws NullPointerException here because of the !!.
    val matcher = compiledPattern.matcher(videoUrl!!)
    // find() takes the first match anywhere in the text and ignores what follows the 11
    // characters. So ...watch?v=abcdefghijk&t=10 yields abcdefghijk, and text with no match yields
    // null.
    return if (matcher.find()) {
        matcher.group(1)
    } else{
        null
    }
}

/**
 * Shows a DialogHelper dialog of type ERROR titled "Oops..." with OK and CANCEL buttons, added
 * under the fragment tag "warn". Both click handlers are empty, so a button press does only what
 * DialogHelper itself does.
 */
fun Context.showErrorDialog(fragMan: FragmentManager,msg:String){
    val dialog = DialogHelper.build(
        DialogHelper.ERROR, "Oops...",
        msg,"OK","CANCEL")
        .setClickListener(object : DialogHelper.DialogHelperClickListener {
            override fun onPositiveClick() {
            }

            override fun onNegativeClick() {
            }
        })
    dialog.show(fragMan, "warn")
}

fun isValidEmail(email: String): Boolean {
    // matches() needs the whole string to fit the platform EMAIL_ADDRESS pattern, so leading or
    // trailing spaces make the check fail.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isValidUrl(url: String): Boolean {
    // Like isValidEmail, the whole string must match, here against the platform WEB_URL pattern.
    return Patterns.WEB_URL.matcher(url).matches()
}

/**
 * Same rules as getScreenWidth: the context must be an Activity, and the value is the default
 * display's height in pixels.
 */
fun getScreenHeight(context: Context): Int {
    val metrics = DisplayMetrics()
    (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}

fun Activity.preventScreenShots(){
    // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays. It
    // applies to this activity's window only, so each activity that needs it must call this.
    this.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

/**
 * Keeps the admin table in line with the server's "admin" node. No reference to the listener is
 * kept, so it stays attached, and each call adds one more listener that repeats the sync on every
 * server change.
 */
fun Context.getAdm(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("admin")
    myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // onDataChange is delivered on the main thread, so the database work moves to the
                // IO dispatcher. A fresh scope is made per change and is tied to no lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    // Clearing before inserting, in the same coroutine, makes the table match this
                    // snapshot. Admins removed on the server disappear, and an empty node leaves
                    // the table empty.
                    AppDB.getInstance(this@getAdm).adminDao.clearAdmins()
                    for (children in snapshot.children) {
                        // status, role, dor and lastseen are parsed from their text, so each must
                        // hold a whole number. A missing child becomes the text "null", and the
                        // parse throws NumberFormatException, which ends this run with the
                        // remaining admins not inserted. isnew is true only for the text "true",
                        // in any case.
                        val  admin = Admin(
                            children.key.toString(),
                            children.child("name").value.toString(),
                            children.child("phone").value.toString(),
                            children.child("email").value.toString(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("role").value.toString()
                                .toInt(),
                            children.child("dor").value.toString().toLong(),
                            children.child("token").value.toString(),
                            children.child("uuid").value.toString(),
                            children.child("img").value.toString(),
                            children.child("lastseen").value.toString().toLong(),
                            children.child("isnew").value.toString().toBoolean()
                        )
                            AppDB.getInstance(this@getAdm).adminDao.insertAdmin(admin)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
}

/**
 * Inserts every preacher child without clearing the table or checking status, so preachers removed
 * from the server node stay in the local table.
 */
fun Context.getPreacher(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("preacher")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                for (children in snapshot.children) {
                    // dor and status must parse as numbers, or NumberFormatException ends this
                    // run's coroutine.
                    val preachers =  Preacher(
                        children.key.toString(),
                        children.child("name").value.toString(),
                        children.child("img").value.toString(),
                        children.child("dor").value.toString().toLong(),
                        children.child("status").value.toString().toInt()
                    )
                    AppDB.getInstance(this@getPreacher).preacherDao.insertPreachers(preachers)
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Syncs the "quote" node. Quotes missing from the snapshot are neither inserted nor removed, so
 * only entries still present with the deleted status are taken out locally.
 */
fun Context.getQuotes(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("quote")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                for (children in snapshot.children) {
                    // status 3 marks an entry deleted on the server
                    if (children.child("status").value.toString().toInt() != PostStatus.DELETED) {
                        // views, dor, status, type and isUpdated must parse as numbers. The
                        // boolean argument is always false for quotes built from the server.
                        val q =  Quote(
                            children.key.toString(),
                            children.child("img").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("dor").value.toString().toLong(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            false,
                            children.child("isUpdated").value.toString().toLong()
                        )
                        AppDB.getInstance(this@getQuotes).quoteDao.insertQuotes(q)
                    } else {
                            // Built with the same fields as the insert branch and handed to
                            // removeDeletedQuote. That function starts a separate coroutine, and
                            // this loop does not wait for it.
                            val q =  Quote(children.key.toString(),
                                children.child("img").value.toString(),
                                children.child("admin").value.toString(),
                                children.child("views").value.toString().toLong(),
                                children.child("dor").value.toString().toLong(),
                                children.child("status").value.toString().toInt(),
                                children.child("type").value.toString().toInt(),
                                          false,
                                          children.child("isUpdated").value.toString().toLong()
                            )
                            this@getQuotes.removeDeletedQuote(q)
                        }

                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Syncs the "vid" node the same way as getQuotes: children that are not deleted are inserted, and
 * deleted ones are removed through removeDeletedVideo.
 */
fun Context.getVids(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("vid")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                for (children in snapshot.children) {
                    if (children.child("status").value.toString().toInt() != PostStatus.DELETED) {
                        // dor, views, status and type must parse as numbers. Both trailing
                        // booleans are always false for videos built from the server.
                        val vids = Vid(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("desc").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("vidid").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("dor").value.toString().toLong(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            false,
                            false
                        )
                        AppDB.getInstance(this@getVids).vidDao.insertVid(vids)
                    } else {
                        // A deleted video is still fully parsed, so its numeric fields must be
                        // valid too, or the parse throws before removal.
                        val vids = Vid(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("desc").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("vidid").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("dor").value.toString().toLong(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            false,
                            false
                        )
                        // The delete starts in its own coroutine and is not awaited.
                        this@getVids.removeDeletedVideo(vids)
                    }
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Syncs the "article" node: children that are not deleted are inserted, and deleted ones go to
 * removeDeletedArticle. Articles no longer present on the server are left as they are.
 */
fun Context.getArticles(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("article")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                for (children in snapshot.children) {
                    if (children.child("status").value.toString().toInt() != PostStatus.DELETED) {
                        // dor, views, status and type must parse as numbers. The final boolean is
                        // always false for articles built from the server.
                        val article = Article(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("body").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("dor").value.toString().toLong(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("img").value.toString(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            false
                        )
                            AppDB.getInstance(this@getArticles).articleDao.insertArticles(article)
                    }
                    else {
                        // Parsed exactly as in the insert branch, so a bad number in a deleted
                        // article also throws and stops the loop.
                        val article = Article(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("body").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("dor").value.toString().toLong(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("img").value.toString(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            false
                        )
                        // Removal runs in a separate coroutine and is not awaited.
                        this@getArticles.removeDeletedArticle(article)
                    }
                }

            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Syncs the "audio" node, with the same split as the other post types.
 */
fun Context.getAudios(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("audio")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                for (children in snapshot.children) {
                    // Status 3 removes the local audio. Other entries are inserted with
                    // isFavorite and isPlaying false; INSERT OR IGNORE keeps a stored row's flags.
                    if (children.child("status").value.toString().toInt() != PostStatus.DELETED) {
                        // views, duration, size, dor, status and type must parse as numbers. A
                        // missing or non-numeric value throws and stops this run.
                        val audio = Audio(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("desc").value.toString(),
                            children.child("img").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("url").value.toString(),
                            children.child("ext").value.toString(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("duration").value.toString()
                                .toLong(),
                            children.child("size").value.toString().toLong(),
                            children.child("dor").value.toString().toLong(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            isFavorite = false,
                            isPlaying = false
                        )
                        AppDB.getInstance(this@getAudios).audioDao.insertAudios(audio)
                    }else{
                        // The deleted audio is fully parsed, with the same flags, before being
                        // passed on.
                        val audio = Audio(
                            children.key.toString(),
                            children.child("title").value.toString(),
                            children.child("desc").value.toString(),
                            children.child("img").value.toString(),
                            children.child("preacher").value.toString(),
                            children.child("admin").value.toString(),
                            children.child("url").value.toString(),
                            children.child("ext").value.toString(),
                            children.child("views").value.toString()
                                .toLong(),
                            children.child("duration").value.toString()
                                .toLong(),
                            children.child("size").value.toString().toLong(),
                            children.child("dor").value.toString().toLong(),
                            children.child("status").value.toString()
                                .toInt(),
                            children.child("type").value.toString().toInt(),
                            isFavorite = false,
                            isPlaying = false
                        )
                        // The delete runs in its own coroutine and is not awaited.
                        this@getAudios.removeDeletedAudio(audio)
                    }
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Unlike the other post syncs, this collects the notifications that are not deleted into one list
 * and inserts them with a single insertNotify call after the loop.
 */
fun Context.getNotifications(){
    val database = FirebaseDatabase.getInstance()
    val myRef =  database.reference.child("notify")
    myRef.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.IO).launch {
                // When the "notify" node does not exist at all, the else branch clears the whole
                // local table instead of parsing.
                if (snapshot.exists()){
                    val notifys = arrayListOf<Notify>()
                    for (children in snapshot.children) {
                        if (children.child("status").value.toString().toInt() != PostStatus.DELETED) {
                            // viewed is always 0 for entries built from the server.
                            val notify = Notify(
                                children.key.toString(),
                                children.child("title").value.toString(),
                                children.child("desc").value.toString(),
                                children.child("img").value.toString(),
                                children.child("dor").value.toString().toLong(),
                                children.child("status").value.toString()
                                    .toInt(), 0,
                                children.child("type").value.toString().toInt(),
                                children.child("dol").value.toString().toLong()
                            )
                            notifys.add(notify)
                        }else{
                            // A deleted notification is built with viewed 0 like the others and
                            // removed through removeDeletedNotify.
                            val notify = Notify(
                                children.key.toString(),
                                children.child("title").value.toString(),
                                children.child("desc").value.toString(),
                                children.child("img").value.toString(),
                                children.child("dor").value.toString().toLong(),
                                children.child("status").value.toString()
                                    .toInt(), 0,
                                children.child("type").value.toString().toInt(),
                                children.child("dol").value.toString().toLong()
                            )
                             this@getNotifications.removeDeletedNotify(notify)
                        }
                    }
                    // Runs even when every child was deleted, in which case the list passed is
                    // empty.
                    AppDB.getInstance(this@getNotifications).notifyDao.insertNotify(notifys)
                }else{
                    // Clears every stored notification, including those not yet viewed.
                    AppDB.getInstance(this@getNotifications).notifyDao.clearNotify()
                }
            }
        }


        override fun onCancelled(error: DatabaseError) {
        }
    })
}

/**
 * Starts the delete on a new IO coroutine and returns at once. Callers already on an IO coroutine
 * get a second one that finishes independently of their loop.
 */
fun Context.removeDeletedVideo(vid: Vid){
    CoroutineScope(Dispatchers.IO).launch {
        AppDB.getInstance(this@removeDeletedVideo).vidDao.removeVids(vid)
    }

}

/**
 * Same pattern as removeDeletedVideo, applied to quoteDao.
 */
fun Context.removeDeletedQuote(quote: Quote){
    CoroutineScope(Dispatchers.IO).launch {
        AppDB.getInstance(this@removeDeletedQuote).quoteDao.removeQuote(quote)
    }
}

/**
 * Same pattern, applied to notifyDao for notifications marked deleted on the server.
 */
fun Context.removeDeletedNotify(notify: Notify){
    CoroutineScope(Dispatchers.IO).launch {
        AppDB.getInstance(this@removeDeletedNotify).notifyDao.removeNotify(notify)
    }
}

/**
 * Same pattern, applied to audioDao. The delete does not wait for the sync loop that called it.
 */
fun Context.removeDeletedAudio(audio: Audio){
    CoroutineScope(Dispatchers.IO).launch {
        AppDB.getInstance(this@removeDeletedAudio).audioDao.removeAudio(audio)
    }

}

/**
 * Same pattern, applied to articleDao.
 */
fun Context.removeDeletedArticle(article: Article){
    CoroutineScope(Dispatchers.IO).launch {
        AppDB.getInstance(this@removeDeletedArticle).articleDao.removeArticle(article)
    }

}
