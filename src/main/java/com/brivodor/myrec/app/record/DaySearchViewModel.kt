/*
 * Runs a diary search through the DayRespository singleton and publishes the returned list in
 * result, which the search screen observes.
 */
package com.brivodor.myrec.app.record

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb

class DaySearchViewModel : BaseViewModel() {
    private val _service by lazy { DayRespository.get() }

    val result: MutableLiveData<List<DayEntity>> = MutableLiveData()

    fun search(key: String) {
        _service.daySearch(key)
            .subscribe(object : AppSingleOb<List<DayEntity>>(this) {
                override fun onData(t: List<DayEntity>) {
                    // postValue delivers the list to observers on the main thread, whichever
                    // thread onData is called on.
                    result.postValue(t)
                }
            })
    }
}
