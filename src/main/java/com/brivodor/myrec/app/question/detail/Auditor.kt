/*
 * Holds an auditor's id, image, name and time, each defaulting to zero or empty.
 */
package com.brivodor.myrec.app.question.detail

data class Auditor(val auditorId: Int = 0,
                   val auditorImg: String = "",
                   val auditorName: String = "",
                   val auditorTime: Long = 0
)
