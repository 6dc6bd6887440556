/*
 * Runs the app from splash to a synced home screen and records what that screen shows. It waits
 * out the splash, builds the activity the splash started, lets the background work run, and runs
 * the service that work starts. Once the tables hold synced rows, it lays the window out at phone
 * size, prints the visible texts and saves a drawing as target/home.png. main runs this class
 * through JUnitCore and turns the result into the process exit code.
 */
package com.lanlemex.spotlightontheword

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanlemex.spotlightontheword.TestSupport.app
import com.lanlemex.spotlightontheword.TestSupport.count
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.fcm.service.TempService
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.ui.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start: Robolectric is the app's host here, and this runner plays the host's part only. It is
 * not a test (surefire does not pick it up); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class StartApp {
    @Test fun start() {
        TestSupport.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper three seconds lets the splash's delayed step run and start the
        // next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // MainActivity is built from the exact intent the splash started, so it gets the same
        // extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        println("Splash finished: ${splash.isFinishing}; started ${main.javaClass.simpleName}")
        // the system runs BackgroundWork when its delay is met, and starts the service it asks for
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sotw").get().single()
        // Marking the initial delay met runs the enqueued work now. That work starts a service,
        // picked up below as the next started service intent.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        val service = shadowOf(app).nextStartedService
        // startCommand passes flags 0 and start id 1.
        Robolectric.buildService(TempService::class.java, service).create().startCommand(0, 1)
        waitUntil("the synced home screen") { count("Vid") == 3 && count("notify") == 3 }
        // Extra idling lets images and list rows that were posted after the sync finish.
        repeat(20) { TestSupport.idle() }
        // the window at a phone's size: a full layout pass, idle so rows fill their texts, and again
        val root = main.window.decorView
        // 360dp by 760dp at xxhdpi, a 3x density, is 1080 by 2280 pixels. The first pass lets rows
        // bind and fill their texts, and the second lays out the filled rows.
        repeat(2) {
            forceLayout(root)
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2280)
            if (it == 0) repeat(10) { TestSupport.idle() }
        }
        println("Title: ${main.binding.tvTitle.text}")
        println("Home screen shows:")
        texts(main.findViewById(R.id.nav_host_fragment)).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/home.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    /**
     * View.forceLayout marks only the view it is called on, so the walk marks every descendant and
     * the next measure cannot reuse cached sizes.
     */
    private fun forceLayout(view: View) {
        view.forceLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
    }

    /**
     * Walks depth-first in child order. A group that is not visible drops its whole subtree, and
     * blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            // Each failure's trace is printed, and the exit code is 0 on success and 1 otherwise,
            // so a script can check it.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
