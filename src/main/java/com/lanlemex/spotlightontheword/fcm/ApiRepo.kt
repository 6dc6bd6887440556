/*
 * Thin wrapper that forwards a NotifyMessage to ApiService; exceptions from the call propagate to
 * the caller.
 */
package com.lanlemex.spotlightontheword.fcm

import com.lanlemex.spotlightontheword.fcm.model.NotifyMessage

class ApiRepo(private val apiService: ApiService) {

    suspend fun sendNotification(notifyMessage: NotifyMessage) {
        apiService.sendNotification(notifyMessage)
    }
}
