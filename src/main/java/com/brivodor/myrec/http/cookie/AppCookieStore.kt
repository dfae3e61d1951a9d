package com.brivodor.myrec.http.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * cookie缓存接口，提供Cookie的增、删接口。
 *
 */
interface AppCookieStore {

    /**保存cookie到对应的URL*/
    fun saveCookies(url: HttpUrl, cookies: List<Cookie>)

    /**根据URL获取cookies*/
    fun loadCookies(url: HttpUrl): List<Cookie>

    /**删除对应URL的cookie*/
    fun remove(url: HttpUrl): Boolean

    /**清空所有cookie*/
    fun removeAll(): Boolean

}
