/*
 * Feeds each touch to onTouchView and then, unless that consumes it, to a GestureDetector. The
 * detector's callbacks map single taps, long presses and vertical flings onto the open hooks that
 * subclasses override.
 */
package com.lanlemex.spotlightontheword.view.storyview.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns touches into taps, long presses and vertical swipes. onTouchView sees every event first;
 * when it returns true the gesture detector does not get that event.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private var touchedView: View? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouch return true for it, so the view keeps receiving
        // the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchedView?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) = onLongClick()

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val distance = e2.y - (e1 ?: return false).y
            // Both limits must be met: an upward move of 150 px at 80 px/s is ignored.
            if (abs(distance) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
            // Screen y grows downward, so a negative distance is an upward swipe.
            if (distance < 0) onSwipeTop() else onSwipeBottom()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Kept so that onSingleTapUp, which only gets the event, can hand the view to onClick.
        touchedView = view
        return onTouchView(view, event) || detector.onTouchEvent(event)
    }

    open fun onTouchView(view: View, event: MotionEvent): Boolean = false

    open fun onClick(v: View) {}

    open fun onLongClick() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
