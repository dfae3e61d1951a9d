/*
 * One summary row returned by getSumMonth: a named item and its level.
 */
package com.brivodor.myrec.app.record.seek

class SeekSum {
    var quotaLevel: Int = 0
    var name: String = ""
}
