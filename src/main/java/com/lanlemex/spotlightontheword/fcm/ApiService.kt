/*
 * Retrofit interface with one suspend POST that sends a NotifyMessage as a Gson-serialized JSON
 * body.
 */
package com.lanlemex.spotlightontheword.fcm

import com.lanlemex.spotlightontheword.fcm.model.NotifyMessage
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("/fcm/send")
    suspend fun sendNotification(@Body notifyMessage: NotifyMessage)
}
