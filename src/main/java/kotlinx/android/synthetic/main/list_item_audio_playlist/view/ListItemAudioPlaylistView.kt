// Synthetic view accessors of list_item_audio_playlist for its inflated View, as the Kotlin
// Android Extensions plugin generates them.
package kotlinx.android.synthetic.main.list_item_audio_playlist.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lanlemex.spotlightontheword.R

val View.ivImg: ImageView
    get() = findViewById(R.id.ivImg)

val View.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val View.tvPreacher: TextView
    get() = findViewById(R.id.tvPreacher)

val View.lotieView: LottieAnimationView
    get() = findViewById(R.id.lotieView)
