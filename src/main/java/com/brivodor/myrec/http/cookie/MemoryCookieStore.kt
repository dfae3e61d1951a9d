/*
 * Backs AppCookieJar with a host-keyed map; every method is @Synchronized, so the map is touched
 * under one lock.
 */
package com.brivodor.myrec.http.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * 内存中的cookie缓存，按host保存，过期的cookie不再返回。
 */
class MemoryCookieStore : AppCookieStore {

    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveCookies(url: HttpUrl, cookies: List<Cookie>) {
        val list = this.cookies.getOrPut(url.host()) { ArrayList() }
        // A new cookie replaces a stored one with the same name and path; e.g. a second "sid" on
        // "/" removes the first.
        cookies.forEach { c -> list.removeAll { it.name() == c.name() && it.path() == c.path() } }
        list.addAll(cookies)
    }

    @Synchronized
    override fun loadCookies(url: HttpUrl): List<Cookie> {
        val list = cookies[url.host()] ?: return emptyList()
        // Expired cookies are deleted from the store, not just skipped.
        list.removeAll { it.expiresAt() < System.currentTimeMillis() }
        return list.filter { it.matches(url) }
    }

    @Synchronized
    override fun remove(url: HttpUrl): Boolean = cookies.remove(url.host()) != null

    @Synchronized
    override fun removeAll(): Boolean {
        cookies.clear()
        return true
    }
}
