/*
 * Base for player activities that ties a coroutine scope to the activity lifecycle and handles
 * storage permissions. The scope's Job is created in onCreate and cancelled in onDestroy, so
 * coroutines launched on it run on the main thread and stop with the activity. requestPermission
 * explains the need in a dialog before asking the system for both storage permissions. The
 * system's answer arrives in onRequestPermissionsResult, which posts true to permissionsLiveData
 * only when both are granted and otherwise offers to ask again.
 */
package com.lanlemex.spotlightontheword.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.android.player.BaseSongPlayerActivity
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : BaseSongPlayerActivity(), CoroutineScope{

    /**
     * Set in onCreate; reading coroutineContext before then throws because this lateinit is still
     * unset.
     */
    lateinit var job: Job

    /**
     * Request code that onRequestPermissionsResult matches to recognise answers to this class's
     * own requests.
     */
    val REQUEST_PERMISSION_CODE = 300
    val permissionsLiveData = MutableLiveData<Boolean>()

    /**
     * Order matters: onRequestPermissionsResult reads the write result at index 0 and the read
     * result at index 1.
     */
    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * A warning dialog comes first. OK asks the system, CANCEL opens a second dialog that offers
     * another chance, and declining that one does nothing more.
     */
    fun requestPermission() {
        DialogHelper.build(DialogHelper.WARNING, "Grant permissions!!",
                "You need to grant us some permissions to be able to function properly", "OK", "CANCEL")
            .setClickListener(object : DialogHelper.DialogHelperClickListener {
                override fun onPositiveClick() {
                    ActivityCompat.requestPermissions(this@BaseActivity, permissions, REQUEST_PERMISSION_CODE)
                }

                override fun onNegativeClick() {
                    DialogHelper.build(DialogHelper.ERROR, "Sorry...",
                            "App might not function as expected. Do you want to grant permissions now?", "YES", "NO")
                        .setClickListener(object : DialogHelper.DialogHelperClickListener {
                            override fun onPositiveClick() {
                                ActivityCompat.requestPermissions(this@BaseActivity, permissions, REQUEST_PERMISSION_CODE)
                            }

                            override fun onNegativeClick() {

                            }
                        })
                        .show(supportFragmentManager, "dialog")
                }

            })
            .show(supportFragmentManager, "alert")
    }

    fun hasPermission(): Boolean{
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == REQUEST_PERMISSION_CODE){
            // An empty result array means the request was interrupted, and nothing is posted.
            if(grantResults.isNotEmpty()) {
                val writePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                val readPermissions = (grantResults[1] == PackageManager.PERMISSION_GRANTED)

                if(writePermission && readPermissions){
                    // postValue delivers the value on the main thread, so observers can update the
                    // UI; this class only ever posts true.
                    permissionsLiveData.postValue(true)
                }else{
                    DialogHelper.build(DialogHelper.ERROR, "Sorry...",
                            "App might not function as expected. Do you want to grant permissions now?", "YES", "NO")
                        .setClickListener(object : DialogHelper.DialogHelperClickListener {
                            override fun onPositiveClick() {
                                ActivityCompat.requestPermissions(this@BaseActivity, permissions, REQUEST_PERMISSION_CODE)
                            }

                            override fun onNegativeClick() {

                            }
                        })
                        .show(supportFragmentManager, "dialog")
                }
            }
        }
    }
}
