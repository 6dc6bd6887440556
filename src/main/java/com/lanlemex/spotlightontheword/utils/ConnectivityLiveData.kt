package com.lanlemex.spotlightontheword.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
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
        // Emits nothing when there is no active network or its capabilities are null.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return@liveData
        emit(networkCapabilities.linkDownstreamBandwidthKbps)
    }
}

/**
 * Follows the connectivity manager: the active network's state on first observation, then
 * CONNECTED or DISCONNECTED as the default network comes and goes.
 */
class ConnectivityLiveData(context: Context) : LiveData<NetworkState>(NetworkState.UNINITIALIZED) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(NetworkState.CONNECTED)

        override fun onLost(network: Network) = postValue(NetworkState.DISCONNECTED)
    }

    override fun onActive() {
        val connected = connectivityManager.activeNetworkInfo?.isConnected == true
        value = if (connected) NetworkState.CONNECTED else NetworkState.DISCONNECTED
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
