/*
 * Turns quotaLevel into display text by picking the matching field of getLevels().
 */
package com.brivodor.myrec.app.record.seek

class SeekMonthBean : SeekBase() {

    var quotaLevel: Int = 0

    fun getQuotaString(): String {
        var rst = ""
        val levels = getLevels()
        // Levels 1 to 10 map to level1 to level10, e.g. 3 returns levels.level3; any other value,
        // including the default 0, returns an empty string.
        when (quotaLevel) {
            1 -> rst = levels.level1
            2 -> rst = levels.level2
            3 -> rst = levels.level3
            4 -> rst = levels.level4
            5 -> rst = levels.level5
            6 -> rst = levels.level6
            7 -> rst = levels.level7
            8 -> rst = levels.level8
            9 -> rst = levels.level9
            10 -> rst = levels.level10
        }

        return rst
    }
}
