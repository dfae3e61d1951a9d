/*
 * Clock-in item: punchClock flips isPunch and keeps totalCount in step.
 */
package com.brivodor.myrec.app.record

data class HomePunch(
    val id: Int = 0,
    val content: String = "",
    val imageType: Int = 0,
    var totalCount: Int = 0,
    var isPunch: Int = 0 //0:未打卡；1：已打卡
) {
    //打卡
    fun punchClock() {
        // Any value other than 1 counts as not punched. For example, isPunch 0 with totalCount 5
        // becomes 1 and 6.
        if (isPunch == 1) {
            isPunch = 0
            totalCount -= 1
        } else {
            isPunch = 1
            totalCount += 1
        }
    }
}
