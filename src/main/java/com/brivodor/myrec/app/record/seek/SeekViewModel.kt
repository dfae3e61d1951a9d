/*
 * Loads day and month records from SeekRespository and sends add or update requests, passing each
 * outcome to screens through the LiveData fields. Each call subscribes with an AppSingleOb tied to
 * this view model, and its onData posts the payload, so nothing is returned. Both update methods
 * call the same addOrUpdate and differ only in which result field gets the seccess flag.
 */
package com.brivodor.myrec.app.record.seek

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class SeekViewModel : BaseViewModel() {

    private val _service: SeekRespository  by lazy { SeekRespository.get() }

    val dayList = MutableLiveData<List<SeekDetail>>()

    val monthList = MutableLiveData<List<SeekMonthBean>>()

    /**
     * Holds the response's seccess flag from the latest day update; it is not cleared between
     * calls.
     */
    val updateDayResult = MutableLiveData<Boolean>()
    val updateMonthResult = MutableLiveData<Boolean>()

    fun getDaySeek() {
        // Results are posted to dayList rather than returned, so screens only see the list by
        // observing it.
        _service.getSeekInfoByDay("").subscribe(object : AppSingleOb<List<SeekDetail>>(this) {
            override fun onData(t: List<SeekDetail>) {
                dayList.postValue(t)
            }
        })
    }

    fun updateDaySeek(list: List<SeekParam>) {
        _service.addOrUpdate(list).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                // postValue rather than setValue lets onData run on any thread.
                updateDayResult.postValue(t.seccess)
            }
        })
    }

    fun getMonthSeek() {
        _service.getSeekInfoByMonth("").subscribe(object : AppSingleOb<List<SeekMonthBean>>(this) {
            override fun onData(t: List<SeekMonthBean>) {
                monthList.postValue(t)
            }

        })
    }

    fun updateMonthSeek(list: List<SeekParam>) {
        _service.addOrUpdate(list).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                updateMonthResult.postValue(t.seccess)
            }
        })
    }

}
