package com.lanlemex.spotlightontheword.ui.frags

/**
 * Key under which these fragments put the selected item into an Intent.
 */
const val DATA = "data"
const val FROM_MENU = "frommenu"
