package com.lanlemex.spotlightontheword.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView of the list screens; each screen sets the layout manager its rows need.
 */
class AutoFitRecyclerGrid(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
