/*
 * Shapes an outgoing push message for Gson. It nests a Notification and a Data payload, and
 * collapseKey is serialized under the name collapse_key.
 */
package com.lanlemex.spotlightontheword.fcm.model

import com.google.gson.annotations.SerializedName

data class NotifyMessage(
    val to:String,
    @SerializedName("collapse_key") val collapseKey:String,
    val notification:Notification,
    val data:Data
)
