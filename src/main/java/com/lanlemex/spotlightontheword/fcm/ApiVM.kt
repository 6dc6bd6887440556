/*
 * Runs a push send on the IO dispatcher and reports it as LiveData: first loading, then success,
 * or an error with a fixed message.
 */
package com.lanlemex.spotlightontheword.fcm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lanlemex.spotlightontheword.fcm.model.NotifyMessage
import com.lanlemex.spotlightontheword.fcm.utils.Response
import kotlinx.coroutines.Dispatchers

class ApiVM(private val apiRepo: ApiRepo) : ViewModel() {

    private val TAG = "ApiVM"

     /**
      * The liveData block starts only once the result has an active observer, and each call builds
      * a new LiveData, so calling twice sends twice.
      */
     fun sendNotification(notifyMessage: NotifyMessage): LiveData<Response<Unit>> = liveData(Dispatchers.IO) {
        emit(Response.loading(null))
        try{
            apiRepo.sendNotification(notifyMessage)
            emit(Response.success(Unit))
        }catch (e: Exception){
            Log.e(TAG, "send notification: ${e.message}")
            emit(Response.error(null, "Unable to connect to server!"))
        }
    }
}
