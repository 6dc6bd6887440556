/*
 * Builds the ApiVM view model for a ViewModelProvider, wiring the injected ApiService into a fresh
 * ApiRepo on each request.
 */
package com.lanlemex.spotlightontheword.fcm.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanlemex.spotlightontheword.fcm.ApiRepo
import com.lanlemex.spotlightontheword.fcm.ApiService
import com.lanlemex.spotlightontheword.fcm.ApiVM

class ApiVmFactory(private val apiService: ApiService) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ApiVM::class.java)) {
            return ApiVM(ApiRepo(apiService)) as T
        }
        // Any requested class that ApiVM cannot be assigned to is rejected here.
        throw IllegalArgumentException("Unknown class name")
    }

}
