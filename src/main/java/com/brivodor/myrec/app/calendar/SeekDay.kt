/*
 * Pairs a date string with the SeekDetail records for that date.
 */
package com.brivodor.myrec.app.calendar

import com.brivodor.myrec.app.record.seek.SeekDetail

class SeekDay(
        val date: String,
        val quotaList: List<SeekDetail>
)
