// Synthetic view accessors of list_item_quote_prev for its inflated View, as the Kotlin Android
// Extensions plugin generates them. The layout's root is the image itself.
package kotlinx.android.synthetic.main.list_item_quote_prev.view

import android.view.View
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.view.TouchImageView

val View.ivImg: TouchImageView
    get() = findViewById(R.id.ivImg)
