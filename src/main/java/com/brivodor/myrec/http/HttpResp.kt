/*
 * Response envelope whose data is a raw JSON object, turned into a typed bean on demand by
 * dataObj.
 */
package com.brivodor.myrec.http

import com.google.gson.JsonObject
import com.brivodor.myrec.utils.JsonUtils

class HttpResp : RespBase() {
    var data = JsonObject()

    companion object {
        fun success(): HttpResp {
            val resp = HttpResp()
            // Only the flag is set; resMsg keeps its default.
            resp.seccess = true
            return resp
        }
    }

    fun <T> dataObj(clz: Class<T>): T {
        return JsonUtils.toBean(data, clz)
    }

}
