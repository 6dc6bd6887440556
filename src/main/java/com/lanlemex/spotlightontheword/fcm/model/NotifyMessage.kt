package com.lanlemex.spotlightontheword.fcm.model

/**
 * Outgoing FCM message: the to target, plus both notification and data parts.
 */
data class NotifyMessage(
    val to:String,
    val collapseKey:String,
    val notification:Notification,
    val data:Data
)
