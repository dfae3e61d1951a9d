/*
 * Loads calendar data: get requests a CalenderBean through CalendarResponse, type 1 by default,
 * and posts each successful result into dateData, which the calendar fragment observes.
 */
package com.brivodor.myrec.app.calendar

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb

class CalendarViewModel : BaseViewModel() {
    private val _api = CalendarResponse()
    val dateData = MutableLiveData<CalenderBean>()

    fun get(date: String, type: Int = 1) {
        _api.initDate(date, type)
            .subscribe(object : AppSingleOb<CalenderBean>(this) {
                override fun onData(t: CalenderBean) {
                    // postValue is used rather than setValue, so the result can be delivered from
                    // a background thread.
                    dateData.postValue(t)
                }
            })
    }
}
