/*
 * Splits a date string into display strings for year, month, day and weekday, using the app's
 * string resources for formatting. An empty string means the current time.
 */
package com.brivodor.myrec.app.record

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.AppDateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeDay(date: String) {
    val year: String
    val month: String
    val day: String
    val week: String

    init {
        val instance = Calendar.getInstance(Locale.CHINA)
        if (date.isEmpty()) {
            instance.time = Date()
        } else {
            instance.time = AppDateUtils.str2Date(date)
        }

        val resources = MyApp.instance().resources
        val weeks = resources.getStringArray(R.array.weeks)

        year = resources.getString(R.string.date_y_format, instance.get(Calendar.YEAR))
        // Calendar.MONTH is zero-based, so January (0) is shown as 1.
        month = resources.getString(R.string.date_m_format, instance.get(Calendar.MONTH) + 1)
        day = instance.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and indexes weeks directly, so weeks
        // needs at least eight entries, and index 0 is never read here.
        week = weeks[instance.get(Calendar.DAY_OF_WEEK)]
    }
}
