/*
 * The three states a Response can report.
 */
package com.lanlemex.spotlightontheword.fcm.utils

enum class Status{
    SUCCESS,
    ERROR,
    LOADING
}
