package com.brivodor.myrec.http

import com.brivodor.myrec.app.api.UrlConfig
import com.brivodor.myrec.http.cookie.AppCookieJar
import com.brivodor.myrec.http.cookie.MemoryCookieStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One shared Retrofit for every service. The system property "myrec.api" points the app at
 * another server (e.g. the back-end stand-in on this machine); otherwise UrlConfig.BASE_API.
 */
object HttpManager {

    @get:JvmName("retrofitInstance")
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .cookieJar(AppCookieJar(MemoryCookieStore()))
            .build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("myrec.api") ?: UrlConfig.BASE_API)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getRetrofit(): Retrofit = retrofit
}
