// Synthetic view accessors of fragment_story_display for its inflated View, as the Kotlin Android
// Extensions plugin generates them.
package kotlinx.android.synthetic.main.fragment_story_display.view

import android.view.View
import android.widget.ImageView
import com.lanlemex.spotlightontheword.R

val View.storiesImageView: ImageView
    get() = findViewById(R.id.storiesImageView)
