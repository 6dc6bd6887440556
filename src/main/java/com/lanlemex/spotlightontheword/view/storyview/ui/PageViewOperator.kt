/*
 * Callbacks a story page uses to move back, forward or open a story.
 */
package com.lanlemex.spotlightontheword.view.storyview.ui

import com.lanlemex.spotlightontheword.data.model.Story

interface PageViewOperator {
    fun backPageView()
    fun nextPageView()
    fun clickPageView(story: Story)
}
