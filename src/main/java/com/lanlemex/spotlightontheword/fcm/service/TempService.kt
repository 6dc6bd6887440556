package com.lanlemex.spotlightontheword.fcm.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lanlemex.spotlightontheword.utils.getAdm
import com.lanlemex.spotlightontheword.utils.getArticles
import com.lanlemex.spotlightontheword.utils.getAudios
import com.lanlemex.spotlightontheword.utils.getNotifications
import com.lanlemex.spotlightontheword.utils.getPreacher
import com.lanlemex.spotlightontheword.utils.getQuotes
import com.lanlemex.spotlightontheword.utils.getVids

/**
 * Started by BackgroundWork: syncs every Firebase node into Room. The listeners stay attached, so
 * later changes on the server reach the tables too.
 */
class TempService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getAdm()
        getPreacher()
        getQuotes()
        getVids()
        getArticles()
        getAudios()
        getNotifications()
        return START_NOT_STICKY
    }
}
