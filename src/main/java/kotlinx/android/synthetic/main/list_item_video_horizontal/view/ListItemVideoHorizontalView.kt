// Synthetic view accessors of list_item_video_horizontal for its inflated View, as the Kotlin
// Android Extensions plugin generates them; the grid layouts use the same ids.
package kotlinx.android.synthetic.main.list_item_video_horizontal.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanlemex.spotlightontheword.R

val View.lyt_parent: FrameLayout
    get() = findViewById(R.id.lyt_parent)

val View.ivImg: ImageView
    get() = findViewById(R.id.ivImg)

val View.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val View.tvPreacher: TextView
    get() = findViewById(R.id.tvPreacher)
