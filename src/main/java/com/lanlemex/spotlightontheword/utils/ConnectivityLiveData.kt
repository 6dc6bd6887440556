package com.lanlemex.spotlightontheword.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

/**
 * Emits the active network's downstream bandwidth in kbps once, computed on the IO dispatcher.
 */
fun ConnectivitySpeedLiveData(context: Context): LiveData<Int> {
    return liveData(Dispatchers.IO) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Throws NullPointerException when there is no active network or its capabilities are
        // null.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)!!
        val linkDownSpeed = networkCapabilities.linkDownstreamBandwidthKbps
        val linkUpSpeed = networkCapabilities.linkUpstreamBandwidthKbps
        emit(networkCapabilities.linkDownstreamBandwidthKbps)
    }
}
