/*
 * Receives Firebase Cloud Messaging pushes and turns data messages into system notifications that
 * open MainActivity. The payload keys are read into a Data object, and each known PostType is
 * handed to showNotification. showNotification loads the image with Glide, sets up the "sotw"
 * channel on Android O and later, and posts the notification using the post type as its id.
 * Service creation and task removal both enqueue the same unique WorkManager job, so only the most
 * recent three-minute BackgroundWork run stays pending. Each new token subscribes the device to
 * the SOTW topic again.
 */
package com.lanlemex.spotlightontheword.fcm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.fcm.model.Data
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.utils.PostType

import java.util.concurrent.TimeUnit

class NotificationService : FirebaseMessagingService() {
    private val TAG = "NotificationService"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Subscribing on every new token keeps topic messages arriving after the token rotates.
        FirebaseMessaging.getInstance().subscribeToTopic("SOTW")
    }

    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "onCreate: Calleddddd" )

            // A one-off BackgroundWork run, delayed three minutes from the time it is enqueued.
            val request = OneTimeWorkRequest.Builder(BackgroundWork::class.java)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .build()

            // REPLACE under the unique name "sotw" cancels any run that is still pending, so
            // repeated creations push the start back instead of stacking up runs.
            WorkManager.getInstance(this).beginUniqueWork("sotw",
                ExistingWorkPolicy.REPLACE, request).enqueue()

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)


            // This uses the same request and unique name as onCreate, so whichever of the two ran
            // last decides when BackgroundWork fires.
            val request = OneTimeWorkRequest.Builder(BackgroundWork::class.java)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(this).beginUniqueWork("sotw",
                ExistingWorkPolicy.REPLACE, request).enqueue()



    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Only the data map drives notifications, and any notification part is ignored when data
        // is present.
        if (message.data != null && message.data.isNotEmpty()){

            Log.e(TAG, "onMessageReceived: DADADA:  "+message.data.toString())

            // Every key must be present or its !! throws. postType must also parse as an integer,
            // otherwise toInt throws NumberFormatException.
            val title = message.data["title"]!!
            val body = message.data["body"]!!
            val postType = message.data["postType"]!!.toInt()
            val postID = message.data["postID"]!!
            val img = message.data["img"]!!

            val data = Data(title,body,postType,postID,img)

            // Every arm makes the same call. A postType that matches none of the PostType
            // constants posts nothing.
            when(data.postType){
                PostType.AUDIO -> {
                    showNotification(data.title,data.body,data.img,data.postType)
                }
                PostType.QUOTE -> {
                    showNotification(data.title,data.body,data.img,data.postType)
                }
                PostType.VIDEO -> {
                    showNotification(data.title,data.body,data.img,data.postType)
                }
                PostType.ARTICLE -> {
                    showNotification(data.title,data.body,data.img,data.postType)
                }
                PostType.NOTIFICATION -> {
                    showNotification(data.title,data.body,data.img,data.postType)
                }
            }



        }else{
            // A message with empty data is only logged, and the !! throws if it has no
            // notification part either.
            Log.e(TAG, "onMessageReceived: notification: "+message.notification!!.title )
        }

    }

    /**
     * Glide's blocking get below needs a non-main thread, and onMessageReceived, which calls this
     * method, runs off the main thread.
     */
    private fun showNotification(
        title:String,msg:String,img:String,
        postType:Int
    ){
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        // submit().get() blocks the calling thread until the bitmap loads; a failed load leaves
        // the notification without a picture. The one bitmap serves as picture and large icon.
        val picture = runCatching { Glide.with(this).asBitmap().load(img).centerCrop().submit().get() }.getOrNull()
        bigPictureStyle.bigPicture(picture)

        // Names both the channel created below and the builder's channel, so the two must stay
        // equal.
        val NOTIFICATION_CHANNEL_ID = "sotw"
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Every branch builds the same MainActivity intent carrying the postType extra. CLEAR_TOP
        // with SINGLE_TOP brings an existing MainActivity to the front instead of stacking a new
        // copy. For an unmatched type the intent stays null.
        var resultIntent:Intent? = null
        when(postType){
            PostType.AUDIO -> {
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtra("postType", postType)
            }
            PostType.QUOTE -> {
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtra("postType",postType)
            }
            PostType.VIDEO -> {
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtra("postType",postType)
            }
            PostType.ARTICLE -> {
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtra("postType",postType)
            }
            PostType.NOTIFICATION -> {
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtra("postType",postType)
            }


        }
        // One request code per postType, so each type's notification keeps its own extras.
        val contentIntent = PendingIntent.getActivity(
            applicationContext, postType, resultIntent,
            0
        )


        // Fetched before the version check because both the channel setup and the final notify use
        // it.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs for every notification. Once the channel exists, later calls can only update
        // its name and description, so the light, vibration and importance settings take effect
        // only when it is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Spotlight On The Word",
                    NotificationManager.IMPORTANCE_MAX
                )
            //Configure Notification Channel
            notificationChannel.description = "SOTW Notifications"
            notificationChannel.enableLights(true)
            // Times in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            // Overrides the IMPORTANCE_MAX passed to the constructor, so the channel is created
            // with HIGH importance.
            notificationChannel.importance =NotificationManager.IMPORTANCE_HIGH
            // Lets the full content show on the lock screen.
            notificationChannel.lockscreenVisibility =Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // From Android O onward the channel's settings decide sound and importance. setSound and
        // priority below only take effect on older versions.
        val notBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        notBuilder.setSmallIcon(R.mipmap.ic_logo)
        notBuilder.setContentTitle(title)
        // Tapping dismisses the notification while it opens contentIntent.
        notBuilder.setAutoCancel(true)
        notBuilder.setSound(soundUri)
        notBuilder.setContentText(msg)
        notBuilder.setContentIntent(contentIntent)
        notBuilder.setStyle(bigPictureStyle)
        notBuilder.setLargeIcon(picture)
        // Shows the time of posting, which is not the time the message was sent.
        notBuilder.setWhen(System.currentTimeMillis())
        notBuilder.priority = Notification.PRIORITY_MAX

        // The id equals postType, so two AUDIO pushes in a row leave one notification, with the
        // second replacing the first.
        notificationManager.notify(postType, notBuilder.build())
    }
}
