/*
 * Base bottom sheet, built on BaseSongPlayerBottomSheet, that gives subclasses a coroutine scope
 * tied to the fragment, plus helpers for the external storage read and write permissions.
 * Coroutines launched from it run on the main dispatcher under a Job created in onCreate and
 * cancelled in onDestroy. hasPermission checks both permissions; requestPermission shows an
 * explanatory dialog first and, on OK, asks the system for both. The answer arrives in
 * onRequestPermissionsResult, which posts true to permissionsLiveData when both are granted and
 * otherwise offers to ask again.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.android.player.BaseSongPlayerBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class BaseSheetFragment:BaseSongPlayerBottomSheet(),CoroutineScope {
    /**
     * Assigned in onCreate; reading coroutineContext before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job:Job
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling cancels every running coroutine in this scope, and any launched afterwards
        // start already cancelled.
        job.cancel()
    }

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's own request.
     */
    val REQUEST_PERMISSION_CODE = 300
    /**
     * The order matters: onRequestPermissionsResult reads index 0 as write and index 1 as read.
     */
    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Only ever receives true, when both permissions are granted; a denial posts nothing, so
     * observers never see false.
     */
    val permissionsLiveData = MutableLiveData<Boolean>()

    fun requestPermission() {
        val alert = DialogHelper.build(
            DialogHelper.WARNING, "Grant permissions!!",
            "You need to grant us some permissions to be able to function properly", "OK", "CANCEL"
        )
            .setClickListener(object : DialogHelper.DialogHelperClickListener {
                override fun onPositiveClick() {
                    // through the fragment, so that its onRequestPermissionsResult gets the answer
                    requestPermissions(
                        permissions,
                        REQUEST_PERMISSION_CODE
                    )
                }

                override fun onNegativeClick() {
                    // Declining the first dialog shows a second; YES requests again, NO does
                    // nothing and leaves permissionsLiveData untouched.
                    DialogHelper.build(
                        DialogHelper.ERROR,
                        "Sorry...",
                        "App might not function as expected. Do you want to grant permissions now?",
                        "YES",
                        "NO"
                    )
                        .setClickListener(object : DialogHelper.DialogHelperClickListener {
                            override fun onPositiveClick() {
                                requestPermissions(
                                    permissions,
                                    REQUEST_PERMISSION_CODE
                                )
                            }

                            override fun onNegativeClick() {

                            }
                        }).show(parentFragmentManager, "dialog")
                }
            })
        alert.show(parentFragmentManager, "alert")
    }

    fun hasPermission(): Boolean {
        // True only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted,
        // checked against the host activity.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array, which the platform returns when the request is interrupted,
            // is ignored with no dialog and no LiveData update.
            if (grantResults.isNotEmpty()) {
                val writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val readPermission = grantResults[1] == PackageManager
                    .PERMISSION_GRANTED
                if (writePermission && readPermission) {
                    // postValue can be called from any thread; observers get the value later on
                    // the main thread.
                    permissionsLiveData.postValue(true)
                } else {
                    // A denial of either permission shows the same retry dialog as the negative
                    // path of requestPermission; YES requests again, and that result comes back
                    // into this method.
                    DialogHelper.build(
                        DialogHelper.ERROR,
                        "Sorry...",
                        "App might not function as expected. Do you want to grant permissions now?",
                        "YES",
                        "NO"
                    )
                        .setClickListener(object : DialogHelper.DialogHelperClickListener {
                            override fun onPositiveClick() {
                                requestPermissions(
                                    permissions,
                                    REQUEST_PERMISSION_CODE
                                )
                            }

                            override fun onNegativeClick() {

                            }
                        }).show(parentFragmentManager, "dialog")
                }
            }
        }
    }

}
