/*
 * Drives a row of equal-width segment bars through a sequence of timed stories.
 * setStoriesCountDebug builds one PausableProgressBar per story into both the layout and the bars
 * list, and startStories then marks the earlier bars full and plays the bar at current. Each bar
 * runs a ValueAnimator. When that animator ends without a cancel, play advances current and starts
 * the next bar, so pause, resume and abandon act on whichever bar current names. Bars must exist
 * before startStories, which otherwise does nothing, and the listener must be set first to hear
 * onNext and onComplete.
 */
package com.lanlemex.spotlightontheword.view.storyview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lanlemex.spotlightontheword.databinding.PausableProgressBinding

/**
 * A row of segment bars, one a story. The current bar fills over the story's duration; when it is
 * full the listener hears onNext, or onComplete after the last story.
 */
class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    /**
     * Bars run left to right, and index i is story i; current indexes into this list.
     */
    private val bars = arrayListOf<PausableProgressBar>()
    /**
     * Milliseconds per bar. It is read each time a bar starts, so a new value applies from the
     * next bar on.
     */
    private var storyDuration = 2000L
    private var current = 0
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        listener = storiesListener
    }

    /**
     * Lays out count empty bars; position is the page these stories belong to.
     */
    fun setStoriesCountDebug(count: Int, position: Int) {
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = PausableProgressBar(context)
            // Zero width with weight 1 splits the row evenly: four bars each take a quarter.
            bar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            bars.add(bar)
            addView(bar)
        }
        tag = position
    }

    fun setAllStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun startStories() = startStories(0)

    /**
     * Fills the bars before from and starts the bar of story from.
     */
    fun startStories(from: Int) {
        // Guards the coerceIn below. With no bars its upper bound would be -1, below the lower
        // bound 0, and coerceIn would throw.
        if (bars.isEmpty()) return
        // Out-of-range starts are clamped: with 3 bars, from = 5 plays bar 2 and from = -1 plays
        // bar 0.
        current = from.coerceIn(0, bars.size - 1)
        // setFull and setEmpty each cancel their bar's animator, so restarting stops any bar that
        // was running.
        bars.forEachIndexed { i, bar -> if (i < current) bar.setFull() else bar.setEmpty() }
        play(current)
    }

    fun pause() {
        bars.getOrNull(current)?.pause()
    }

    fun resume() {
        bars.getOrNull(current)?.resume()
    }

    /**
     * Stops the running bar without telling the listener.
     */
    fun abandon() {
        bars.getOrNull(current)?.cancel()
    }

    private fun play(index: Int) {
        bars[index].start(storyDuration) {
            // current moves before the next bar starts, so pause and resume reach the new bar.
            // After the last bar, current stays on that last index.
            if (index + 1 < bars.size) {
                current = index + 1
                listener?.onNext()
                play(current)
            } else {
                listener?.onComplete()
            }
        }
    }

    /**
     * One segment: a back track with a front bar that fills from the left; max_progress shows a
     * finished segment.
     */
    private class PausableProgressBar(context: Context) : FrameLayout(context) {
        private val binding = PausableProgressBinding.inflate(LayoutInflater.from(context), this, true)
        private var animator: ValueAnimator? = null

        init {
            // With a left pivot, scaleX is the filled fraction: 0.5 covers the left half.
            binding.frontProgress.pivotX = 0f
            setEmpty()
        }

        fun setFull() {
            cancel()
            binding.frontProgress.visibility = View.GONE
            binding.maxProgress.visibility = View.VISIBLE
        }

        fun setEmpty() {
            cancel()
            binding.maxProgress.visibility = View.GONE
            binding.frontProgress.visibility = View.VISIBLE
            binding.frontProgress.scaleX = 0f
        }

        fun start(duration: Long, onFinished: () -> Unit) {
            setEmpty()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                interpolator = LinearInterpolator()
                // The value runs linearly from 0 to 1, so with 2000 ms the bar is a quarter full
                // after 500 ms.
                addUpdateListener { binding.frontProgress.scaleX = it.animatedValue as Float }
                addListener(object : AnimatorListenerAdapter() {
                    private var canceled = false
                    override fun onAnimationCancel(animation: Animator) {
                        canceled = true
                    }

                    // onAnimationEnd also runs after a cancel. The flag keeps a cancelled bar from
                    // going full and calling onFinished.
                    override fun onAnimationEnd(animation: Animator) {
                        if (canceled) return
                        setFull()
                        onFinished()
                    }
                })
                start()
            }
        }

        fun pause() {
            animator?.pause()
        }

        fun resume() {
            animator?.resume()
        }

        fun cancel() {
            animator?.cancel()
            animator = null
        }
    }
}
