/*
 * Wraps a result with a Status, optional data and optional message; each factory method fixes the
 * status, and only error sets a message.
 */
package com.lanlemex.spotlightontheword.fcm.utils

data class Response<out T>(val status: Status, val data: T?, val message: String?) {
    companion object{
        fun <T> success(data: T?): Response<T>{
            return Response(status = Status.SUCCESS, data = data, message = null)
        }

        fun <T> error(data: T?, message: String): Response<T>{
            return Response(status = Status.ERROR, data = data, message = message)
        }

        fun <T> loading(data: T?): Response<T>{
            return Response(status = Status.LOADING, data = data, message = null)
        }
    }
}
