/*
 * Tests the push side of the app and its dialog fragment. It covers NotificationService turning
 * data messages into system notifications and managing its background work and topic, ApiVM
 * posting a message to a local HTTP server whose URL comes from the sotw.fcm.url property, and
 * DialogHelper's warning and progress types. Notifications are read back from the shadow
 * NotificationManager, and scheduled work from WorkManager's unique work "sotw". The service is
 * called on a separate thread while the test waits, as the helper's comment explains.
 */
package com.lanlemex.spotlightontheword

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.lanlemex.spotlightontheword.TestSupport.app
import com.lanlemex.spotlightontheword.TestSupport.idle
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.fcm.ApiFactory
import com.lanlemex.spotlightontheword.fcm.ApiVM
import com.lanlemex.spotlightontheword.fcm.model.Data
import com.lanlemex.spotlightontheword.fcm.model.Notification
import com.lanlemex.spotlightontheword.fcm.model.NotifyMessage
import com.lanlemex.spotlightontheword.fcm.service.NotificationService
import com.lanlemex.spotlightontheword.fcm.utils.ApiVmFactory
import com.lanlemex.spotlightontheword.fcm.utils.Response
import com.lanlemex.spotlightontheword.fcm.utils.Status
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PushApiDialogTest {
    @Before fun setUp() = TestSupport.reset()

    /**
     * A getter, so each read lists whatever has been posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The messaging system delivers on a worker thread; the main looper runs meanwhile for Glide. */
    private fun deliver(service: NotificationService, message: RemoteMessage) {
        // The wait ends only when the worker thread has finished, so every notification it posts
        // is in place before the asserts.
        val worker = Thread { service.onMessageReceived(message) }.apply { start() }
        waitUntil("the message to be handled") { !worker.isAlive }
    }

    @Test fun pushMessagePostsANotification() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // An existing image file, so the notification carries a big picture. The second message
        // below names a file that does not exist.
        val img = File("../stubs/data/storage/notify.png").absolutePath
        deliver(service, RemoteMessage(mapOf("title" to "New video", "body" to "Watch now", "postType" to "2",
            "postID" to "v1", "img" to img), null))
        val posted = notifications.single()
        assertEquals("New video", posted.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("Watch now", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        assertNotNull(posted.extras.get(android.app.Notification.EXTRA_PICTURE))
        // contentIntent is a PendingIntent. Its shadow returns the intent it wraps, which opens
        // MainActivity with the post type.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(2, tap.getIntExtra("postType", -1))
        // a post of another type whose picture can't be loaded still shows, and each opens its own type
        deliver(service, RemoteMessage(mapOf("title" to "New audio", "body" to "Listen now", "postType" to "3",
            "postID" to "a1", "img" to File("../stubs/data/storage/none.png").absolutePath), null))
        // Sorted so the assert does not depend on the order of allNotifications.
        val types = notifications.map { shadowOf(it.contentIntent).savedIntent.getIntExtra("postType", -1) }
        assertEquals(listOf(2, 3), types.sorted())
        // onCreate scheduled the sync; onNewToken subscribes to the topic
        val first = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sotw").get().single()
        service.onNewToken("token")
        assertTrue("SOTW" in FirebaseMessaging.getInstance().topics)
        // onTaskRemoved schedules the unique work again. A single entry with a new id and ENQUEUED
        // state shows the first work was replaced, not added to.
        service.onTaskRemoved(Intent())
        val second = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sotw").get().single()
        assertTrue(first.id != second.id && second.state == androidx.work.WorkInfo.State.ENQUEUED)
    }

    @Test fun unknownPostTypeOrNoDataPostsNothing() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Post type 7 is unknown, and the second message has only a notification block with an
        // empty data map. Neither posts anything.
        deliver(service, RemoteMessage(mapOf("title" to "t", "body" to "b", "postType" to "7", "postID" to "x", "img" to "none"), null))
        deliver(service, RemoteMessage(emptyMap(), RemoteMessage.Notification("Only a notification", "body")))
        assertTrue(notifications.isEmpty())
    }

    @Test fun sendPushPostsTheMessageAndReportsTheOutcome() {
        var status = 200
        val requests = mutableListOf<String>()
        // Port 0 lets the system choose a free port, read back below through server.address.port.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")} " +
                exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends the status with no body. status is read on every request, so
            // changing it below changes the next reply.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        try {
            // Set before getApiService is called, so the service is built against the local
            // server.
            System.setProperty("sotw.fcm.url", "http://localhost:${server.address.port}/")
            val vm = ApiVmFactory(ApiFactory.getApiService()).create(ApiVM::class.java)
            val message = NotifyMessage("/topics/SOTW", "sotw", Notification("Hello", "World"), Data("Hello", "World", 1, "q1", "img"))
            fun send(): List<Response<Unit>> {
                val seen = mutableListOf<Response<Unit>>()
                // The LiveData reports LOADING first and then the outcome, so waiting for two
                // entries covers both.
                vm.sendNotification(message).observeForever { seen += it }
                waitUntil("the outcome") { seen.size == 2 }
                return seen
            }
            assertEquals(listOf(Status.LOADING, Status.SUCCESS), send().map { it.status })
            val request = requests.single()
            // The base URL is followed by fcm/send, the key travels in the Authorization header,
            // and the body is JSON.
            assertTrue(request, request.startsWith("POST /fcm/send key=YOUR_FCM_SERVER_KEY {"))
            assertTrue(request, request.contains("\"to\":\"/topics/SOTW\"") && request.contains("\"postID\":\"q1\""))
            status = 500
            // A 500 reply becomes ERROR with a fixed message rather than anything from the server.
            val failed = send()
            assertEquals(Status.ERROR, failed[1].status)
            assertEquals("Unable to connect to server!", failed[1].message)
        } finally {
            server.stop(0)
        }
        // Asking the factory for any class other than ApiVM, here AppVM, throws.
        assertThrows(IllegalArgumentException::class.java) {
            ApiVmFactory(ApiFactory.getApiService()).create(AppVM::class.java)
        }
    }

    @Test fun dialogsShowTheirTypeAndCallTheListener() {
        // A bare FragmentActivity hosts the dialogs, so no app screen is involved.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = ""
        // build takes the type, title, message, positive label and negative label, in that order.
        val warning = DialogHelper.build(DialogHelper.WARNING, "Careful", "Are you sure?", "YES", "NO")
            .setClickListener(object : DialogHelper.DialogHelperClickListener {
                override fun onPositiveClick() { clicked = "positive" }
                override fun onNegativeClick() { clicked = "negative" }
            })
        warning.show(activity.supportFragmentManager, "warn"); idle()
        val view = warning.dialog!!.window!!.decorView
        assertEquals("Careful", view.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Are you sure?", view.findViewById<TextView>(R.id.tvMsg).text)
        assertEquals("NO", view.findViewById<MaterialButton>(R.id.btnNegative).text)
        // The animation loads asynchronously, so the test waits for its composition.
        waitUntil("the warning animation") { view.findViewById<LottieAnimationView>(R.id.lotieView).composition != null }
        view.findViewById<MaterialButton>(R.id.btnPositive).performClick(); idle()
        assertEquals("positive", clicked)
        // A positive click calls the listener and also dismisses the dialog.
        assertFalse(warning.isAdded)

        // The progress type hides both buttons, so its labels are left empty.
        val progress = DialogHelper.build(DialogHelper.PROGRESS, "Downloading", "please wait...", "", "")
        progress.show(activity.supportFragmentManager, "progress"); idle()
        val p = progress.dialog!!.window!!.decorView
        assertEquals(View.GONE, p.findViewById<View>(R.id.btnPositive).visibility)
        assertEquals(View.GONE, p.findViewById<View>(R.id.btnNegative).visibility)
        assertFalse(progress.isCancelable)
        // postValue reaches the observer only after the main looper runs, hence idle before tvMsg
        // is read.
        progress.descLiveData.postValue("1 kB / 2 kB\n50%"); idle()
        assertEquals("1 kB / 2 kB\n50%", p.findViewById<TextView>(R.id.tvMsg).text)
    }
}
