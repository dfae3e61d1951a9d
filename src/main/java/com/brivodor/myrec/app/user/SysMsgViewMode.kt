/*
 * Fetches system messages from UserRespository and publishes them through sysMsgList, and sends
 * the read request. Both calls subscribe with an AppSingleOb bound to this view model, which hands
 * results to onData.
 */
package com.brivodor.myrec.app.user

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.model.SysMsg
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class SysMsgViewMode : BaseViewModel() {

    // --------------------  data ent  --------------------

    private val _service by lazy { UserRespository.get() }

    val sysMsgList = MutableLiveData<List<SysMsg>>()

    // --------------------  fun ent  --------------------

    fun initList() {
        _service.sysMsgList().subscribe(object : AppSingleOb<List<SysMsg>>(this) {
            override fun onData(t: List<SysMsg>) {
                // postValue lets the result be delivered from a background thread.
                sysMsgList.postValue(t)
            }
        })
    }

    fun readMsg() {
        _service.sysMsgRead().subscribe(object : AppSingleOb<HttpResp>(this) {
            // The read response is ignored, so sysMsgList keeps its old values until initList runs
            // again.
            override fun onData(t: HttpResp) {
            }
        })
    }
}
