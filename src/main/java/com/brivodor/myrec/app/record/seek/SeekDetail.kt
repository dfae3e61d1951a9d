/*
 * A seek record extended with month name, status, modify time and quota fields.
 */
package com.brivodor.myrec.app.record.seek

class SeekDetail : SeekBase() {
    var monName: String = ""
    var status: Int = 1
    var modifyTime: Long = 0
    var quotaOption: Int = 1
    var quotaLevel: Int = 1 //1-10
}
