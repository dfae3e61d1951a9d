/*
 * Response envelope whose data is a plain string, empty by default.
 */
package com.brivodor.myrec.http

class HttpRespAny : RespBase() {
    var data: String = ""
}
