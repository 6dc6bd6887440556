// Synthetic view accessors of fragment_story_display for a Fragment, as the Kotlin Android
// Extensions plugin generates them: null until the fragment has a view.
package kotlinx.android.synthetic.main.fragment_story_display

import androidx.fragment.app.Fragment
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.view.storyview.StoriesProgressView

val Fragment.storiesProgressView: StoriesProgressView?
    get() = view?.findViewById(R.id.storiesProgressView)
