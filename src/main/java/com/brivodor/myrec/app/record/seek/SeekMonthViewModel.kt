/*
 * Drives two month panels that move independently. Each panel keeps its own month offset, and its
 * Add method shifts that offset and fetches the month's seek entries through SeekRespository. It
 * then posts the month key and the list together to that panel's LiveData. updateSeek writes the
 * level of one entry and shows the server message only when the response is not successful.
 */
package com.brivodor.myrec.app.record.seek

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.utils.AppDateUtils

class SeekMonthViewModel : BaseViewModel() {

    /**
     * Offsets are passed to AppDateUtils.getMonth, and panel 1 starts one step below panel 0, so a
     * first month1Add(0) queries offset -1 while month0Add(0) queries 0.
     */
    private var monthIndex0: Int = 0
    private var monthIndex1: Int = -1

    private val _seekService by lazy { SeekRespository.get() }
    val month0 = MutableLiveData<String>()
    val month1 = MutableLiveData<String>()
    val seekList0 = MutableLiveData<List<SeekMonthBean>>()
    val seekList1 = MutableLiveData<List<SeekMonthBean>>()

    fun updateSeek(id: Int, level: Int) {
        _seekService.setSeek(id, level)
            .subscribe(object : AppSingleOb<HttpResp>(this) {
                override fun onData(t: HttpResp) {
                    if (!t.seccess) showMsg(t.resMsg)
                }
            })
    }

    fun month0Add(index: Int) {
        monthIndex0 += index
        val month = AppDateUtils.getMonth(monthIndex0)
        _seekService.getSeekInfoByMonth(month)
            .subscribe(object : AppSingleOb<List<SeekMonthBean>>(this) {
                override fun onData(t: List<SeekMonthBean>) {
                    month0.postValue(month)
                    seekList0.postValue(t)
                }
            })
    }

    fun month1Add(index: Int) {
        monthIndex1 += index
        val month = AppDateUtils.getMonth(monthIndex1)
        _seekService.getSeekInfoByMonth(month)
            .subscribe(object : AppSingleOb<List<SeekMonthBean>>(this) {
                override fun onData(t: List<SeekMonthBean>) {
                    month1.postValue(month)
                    seekList1.postValue(t)
                }
            })
    }

}
