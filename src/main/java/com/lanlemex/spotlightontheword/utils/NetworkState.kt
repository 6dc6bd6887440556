/*
 * Network states; UNINITIALIZED counts as not connected, like DISCONNECTED.
 */
package com.lanlemex.spotlightontheword.utils

enum class NetworkState(val isConnected: Boolean) {
    CONNECTED(true),
    DISCONNECTED(false),
    UNINITIALIZED(false)
}
