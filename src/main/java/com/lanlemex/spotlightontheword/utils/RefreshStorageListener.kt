/*
 * Shared media-scan completion listener that takes no action when a scan finishes.
 */
package com.lanlemex.spotlightontheword.utils

import android.media.MediaScannerConnection
import android.net.Uri

object RefreshStorageListener:MediaScannerConnection.OnScanCompletedListener{
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }

}
