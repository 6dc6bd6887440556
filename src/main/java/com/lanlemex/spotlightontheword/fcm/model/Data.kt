/*
 * Holds the five fields of one push message's data payload; onMessageReceived fills it and routes
 * on postType.
 */
package com.lanlemex.spotlightontheword.fcm.model

data class Data(
    val title:String,
    val body:String,
    val postType:Int,
    val postID:String,
    val img:String
)
