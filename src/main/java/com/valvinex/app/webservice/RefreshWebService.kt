/*
 * Builds a separate Retrofit client whose only call is the token refresh, and runs that call
 * synchronously. The client field is set before the init block runs, so Retrofit is built on a
 * fully configured OkHttp client and pointed at the base URL picked by the staging flag.
 * refreshToken blocks the calling thread until a response arrives or a timeout expires. Callers
 * get a shared instance through getInstance.
 */
package com.valvinex.app.webservice

import android.content.pm.ApplicationInfo
import com.readystatesoftware.chuck.ChuckInterceptor
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.dataManager.Access
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class will be used to refresh the access token
 */
class RefreshWebService {

    /**
     * Declared above init, so it is set before the init block reads it.
     */
    internal var client: OkHttpClient = makeOkHttpClient()

    internal var mApiService: APIService

    init {
        val retrofit = Retrofit.Builder()
                .baseUrl(BaseApplication.instance!!.getBaseNURL(BaseApplication.instance!!.isStagingBuild))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

        mApiService = retrofit.create(APIService::class.java)
    }

    fun refreshToken(refreshToken: String): Response<Access> {
        // execute() returns the Response for any HTTP status, including errors, and throws
        // IOException only when the request fails outright.
        return mApiService.refreshToken(refreshToken).execute()
    }

    private fun makeOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        builder!!.connectTimeout(RefreshWebService.HTTP_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(RefreshWebService.HTTP_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
        // Sets the Content-Type header on every request and keeps the original method and body
        // unchanged.
        builder!!.interceptors().add(Interceptor { chain ->
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
                    .header("Content-Type", "application/json")
                    .method(original.method, original.body)

            val request = requestBuilder.build()
            chain.proceed(request)
        })

        // Chuck and full-body logging are added only when the app is debuggable.
        if ((BaseApplication.instance!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            //Chuck interceptor added
            builder.addInterceptor(ChuckInterceptor(BaseApplication.instance!!))
            //Logging interceptor added
            builder.addInterceptor(loggingInterceptor())
        }

        return builder.build()
    }

    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging!!.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }

    companion object {

        /**
         * Both timeouts are in seconds, so a stalled refresh can block for up to 100 seconds of
         * reading.
         */
        private val HTTP_READ_TIMEOUT = 100
        private val HTTP_CONNECT_TIMEOUT = 100
        var INSTANCE: RefreshWebService? = null


        /**
         * Creates the instance on the first call and returns the same one after that, unless
         * INSTANCE is reassigned.
         */
        fun getInstance(): RefreshWebService {
            if (null == INSTANCE) {
                INSTANCE = RefreshWebService()
            }
            return INSTANCE!!
        }

    }
}
