/*
 * Common response fields: the seccess flag, false by default, and resMsg with a fixed default
 * message.
 */
package com.brivodor.myrec.http

open class RespBase {
    var seccess = false
    var resMsg = "操作成功"
}
