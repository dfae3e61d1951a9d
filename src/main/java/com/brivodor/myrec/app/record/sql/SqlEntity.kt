/*
 * Gives stored rows a local id and flags that delete and waitUp set.
 */
package com.brivodor.myrec.app.record.sql

open class SqlEntity() {
    var oid = 0L //本地数据id
    var upload = 0 //未同步
    var del = 0//已删除
    fun delete() {
        upload = 1
        del = 1
    }

    fun waitUp() {
        upload = 1
    }


}
