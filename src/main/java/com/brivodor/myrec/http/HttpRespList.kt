/*
 * Response envelope whose data is a list of T, null until set.
 */
package com.brivodor.myrec.http

class HttpRespList<T> : RespBase() {
    var data: List<T>? = null
}
