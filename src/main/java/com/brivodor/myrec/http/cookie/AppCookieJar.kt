/*
 * Passes OkHttp cookies to an AppCookieStore: response cookies are saved per URL, and each request
 * receives whatever the store returns for its URL.
 */
package com.brivodor.myrec.http.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookie 拦截
 */
class AppCookieJar(private val mCookieStore: AppCookieStore) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        mCookieStore.saveCookies(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return mCookieStore.loadCookies(url)
    }


}
