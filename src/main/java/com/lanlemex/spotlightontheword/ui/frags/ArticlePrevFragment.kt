package com.lanlemex.spotlightontheword.ui.frags

/**
 * Bundle argument keys; writer and reader must use these same constants.
 */
const val IS_ARTICLE = "isarticle"
const val POST_ID = "id"
