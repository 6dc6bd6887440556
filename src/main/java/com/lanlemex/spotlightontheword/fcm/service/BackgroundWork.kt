/*
 * WorkManager job that starts TempService each time it runs and then reports success.
 * NotificationService enqueues it three minutes after the service is created or its task is
 * removed.
 */
package com.lanlemex.spotlightontheword.fcm.service

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

class BackgroundWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    var context: Context = context

    override fun doWork(): Result {
        context.startService( Intent(context, TempService::class.java))

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
