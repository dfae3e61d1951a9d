/*
 * OkHttp interceptor that adds a token header, taken from MyApp.getUser, to each request it sees.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.MyApp
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc:token拦截器
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The user is read on every request, so a new token applies from the next call.
        builder.addHeader("token", MyApp.getUser().token);
        return chain.proceed(builder.build())
    }
}
