/*
 * Fixed base address and send path for Firebase Cloud Messaging requests.
 */
package com.lanlemex.spotlightontheword.fcm.utils

object ApiHelper {
    const val BASE_URL = "https://fcm.googleapis.com/"
    const val NOTIFY_END_POINT = "/fcm/send"
}
