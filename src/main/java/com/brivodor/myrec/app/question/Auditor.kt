/*
 * Holds an answering expert's id, timestamp, avatar and name, all mutable.
 */
package com.brivodor.myrec.app.question

class Auditor {
    /** 专业答疑人id  */
    var auditorId = 0
    /** 时间搓  */
    var auditorTime: Long = 0
    /** 头像  */
    var auditorImg = ""
    /**专业答疑人姓名  */
    var auditorName = ""
}
