/*
 * Builds one Retrofit ApiService for sending push messages. It is created once when this object is
 * first used and then handed out by getApiService. Every request goes through an OkHttp client
 * whose interceptor sets the Authorization header, and bodies are serialized with Gson.
 */
package com.lanlemex.spotlightontheword.fcm

import com.lanlemex.spotlightontheword.fcm.utils.ApiHelper
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val request = original.newBuilder()
                    .header("Authorization", "key=YOUR_FCM_SERVER_KEY")
                    .build()
                return chain.proceed(request)
            }

        })
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(650, TimeUnit.SECONDS)
        .build()

    private fun apiFactoryBuilder(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("sotw.fcm.url", ApiHelper.BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiService : ApiService = apiFactoryBuilder().create(ApiService::class.java)

    fun getApiService() = apiService
}
