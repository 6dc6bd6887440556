/*
 * Holds the title and body of a push message's notification part, nested inside NotifyMessage.
 */
package com.lanlemex.spotlightontheword.fcm.model

data class Notification(
    val title:String,
    val body:String
)
