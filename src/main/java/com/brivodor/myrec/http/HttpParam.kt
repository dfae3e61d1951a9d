/*
 * String-keyed request parameter map whose add overloads return this for chaining; a key added
 * again replaces its earlier value.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.utils.JsonUtils

class HttpParam : HashMap<String, Any>() {
    fun add(key: String, `object`: Any): HttpParam {
        this[key] = `object`
        return this
    }

    fun add(param: Map<String, Any>): HttpParam {
        this.putAll(param)
        return this
    }

    fun add(`object`: Any): HttpParam {
        // Entries come from the map JsonUtils.toMap builds for the object and overwrite matching
        // keys.
        val map: Map<String, Any> = JsonUtils.toMap(`object`)
        this.putAll(map)
        return this
    }
}
