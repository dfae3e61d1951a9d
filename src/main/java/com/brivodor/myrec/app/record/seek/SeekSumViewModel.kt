/*
 * Loads one month's seek summary and the previous month's summary for comparison, and reads or
 * writes the current month's remark, all through the shared SeekRespository singleton. Results are
 * split into parallel lists for charting. sumTitles and sumThisMonthDatas are filled in the same
 * loop, so index i in both lists refers to the same SeekSum.
 */
package com.brivodor.myrec.app.record.seek

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.utils.AppDateUtils
import java.util.ArrayList

class SeekSumViewModel : BaseViewModel() {
    private val _service by lazy { SeekRespository.get() }

    val sumTitles = MutableLiveData<ArrayList<String>>()
    val sumThisMonthDatas = MutableLiveData<ArrayList<Int>>()
    val sumLastMonthDatas = MutableLiveData<ArrayList<Int>>()
    val sumOriginDatas = MutableLiveData<List<SeekSum>>()
    val monRemark = MutableLiveData<SeekRemark>()

    /**
     * The default month is evaluated afresh on each call.
     */
    fun sumThisMonth(month: String = AppDateUtils.getTheMonth()) {
        _service.getSumMonth(month).subscribe(object : AppSingleOb<List<SeekSum>>(this) {
            override fun onData(t: List<SeekSum>) {
                sumOriginDatas.postValue(t)

                val sumTitles = ArrayList<String>()
                val sumDatas = ArrayList<Int>()
                t.forEach {
                    sumTitles.add(it.name)
                    sumDatas.add(it.quotaLevel)
                }
                this@SeekSumViewModel.sumTitles.postValue(sumTitles)
                this@SeekSumViewModel.sumThisMonthDatas.postValue(sumDatas)
            }
        })
    }

    /**
     * Only levels are posted here, without names, so they line up with sumTitles purely by their
     * position in the returned list.
     */
    fun sumLastMonth() {
        _service.getSumMonth(AppDateUtils.getMonth(-1)).subscribe(object : AppSingleOb<List<SeekSum>>(this) {
            override fun onData(t: List<SeekSum>) {
                val sumDatas = ArrayList<Int>()
                t.forEach {
                    sumDatas.add(it.quotaLevel)
                }
                sumLastMonthDatas.postValue(sumDatas)
            }
        })
    }

    /**
     * The server message is shown whatever the outcome, unlike updateSeek in the month view model,
     * which shows it only on failure.
     */
    fun addRemark(month: String, remark: String) {
        _service.updateMonRemark(month, remark)
                .subscribe(object : AppSingleOb<HttpResp>(this){
                    override fun onData(t: HttpResp) {
                        this@SeekSumViewModel.showMsg(t.resMsg)
                    }
                })
    }

    /**
     * Always reads the current month's remark and posts the SeekRemark as returned.
     */
    fun getRemark() {
        _service.getMonRemark(AppDateUtils.getTheMonth())
                .subscribe(object : AppSingleOb<SeekRemark>(this){
                    override fun onData(t: SeekRemark) {
                        monRemark.postValue(t)
                    }
                })
    }
}
