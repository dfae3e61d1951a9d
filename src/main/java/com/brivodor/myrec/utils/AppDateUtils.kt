/*
 * Converts between epoch milliseconds, date strings and calendar fields for display. Most helpers
 * get a new default-locale SimpleDateFormat from getDateformat and format either a given timestamp
 * or the current time. getMonth instead shifts the current month through Calendar. str2Date and
 * date2Array work in the other direction, parsing a yyyy-MM-dd string.
 */
package com.brivodor.myrec.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AppDateUtils {
    companion object {
        private fun getDateformat(format: String): SimpleDateFormat {
            // A new formatter is built on every call because SimpleDateFormat keeps mutable state
            // and is not thread-safe.
            return SimpleDateFormat(format, Locale.getDefault())
        }

        fun getMonth(index: Int): String {
            val sdf = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.time = Date()
            // Calendar.add carries across years: index -1 in January yields December of the
            // previous year, and +1 in December yields January of the next.
            calendar.add(Calendar.MONTH, index)
            return sdf.format(calendar.time)
        }

        fun formatYMD(date: Long): String {
            return getDateformat("yyyy-MM-dd").format(Date(date))
        }
        fun formatYMD2(date: Long): String {
            return getDateformat("yyyy/MM/dd").format(Date(date))
        }

        fun formatTime(date: Long): String {
            return getDateformat("yyyy-MM-dd HH:mm").format(Date(date))
        }
        fun formatTime2(date: Long): String {
            return getDateformat("yyyy/MM/dd HH:mm").format(Date(date))
        }
        fun matterCycle(date: Long): String {
            return getDateformat("MM/dd").format(Date(date))
        }

        fun timeTo(date0: Long, date1: Long): String {
            val dateformat = getDateformat("yyyy/MM/dd")
            return "${dateformat.format(Date(date0))} - ${dateformat.format(Date(date1))}"
        }

        //格式化时间
        fun getTheDay(): String {
            return getDateformat("yyyy-MM-dd").format(Date())
        }

        fun getTheMonth(): String {
            return getDateformat("yyyy-MM").format(Date())
        }

        fun getTheYear(): String {
            return getDateformat("yyyy").format(Date())
        }

        //yyyy-MM-dd to Date
        fun str2Date(str: String): Date {
            // The fallback to the current time only covers a null result. Text whose start cannot
            // be parsed makes parse throw ParseException.
            return getDateformat("yyyy-MM-dd").parse(str) ?: Date()
        }

        //yyyy-MM-dd to int[3]
        fun date2Array(str: String): IntArray {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.time = str2Date(str)
            // Calendar.MONTH is zero-based, hence the +1: a March date gives 2 + 1 = 3.
            return intArrayOf(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
    }
}
