/*
 * Turns a past timestamp into a relative Chinese label for recent times. For anything before
 * yesterday it falls back to an absolute yyyy-MM-dd HH:mm string.
 */
package com.brivodor.myrec.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppTimeUtils {
    companion object {
        private const val MINUTE = 60 * 1000L
        private const val HALF_HOUR = 30 * MINUTE
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR

        fun formatText(time: Long): String {
            val currentTime = System.currentTimeMillis()
            val td = currentTime - time
            // A negative td, meaning a future timestamp, also takes this branch.
            if (td < MINUTE) return "刚刚"
            // Minutes are truncated: 150 000 ms ago gives 150000 / 60000 = 2.
            if (td < HALF_HOUR) return "${td / MINUTE}分钟前"
            if (td < HOUR) return "半小时前"
            val timeZone = TimeZone.getDefault()
            // start of today in the default time zone
            val period = currentTime - (timeZone.rawOffset + currentTime) % DAY
            // Hours are truncated too: 150 minutes ago gives 2.
            if (time > period) return "${td / HOUR}小时前"
            if (time > period - DAY) return "昨天"
            return formatTime(time)
        }

        fun formatTime(time: Long, format: String = "yyyy-MM-dd HH:mm"): String {
            val fmt = SimpleDateFormat(format, Locale.CHINA)
            return fmt.format(Date(time))
        }
    }
}
