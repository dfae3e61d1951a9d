/*
 * Sends an evaluation through the QA repository and relays the outcome. The server's message is
 * shown, and its success flag is posted to evaResult, which EvaluateActivity observes.
 */
package com.brivodor.myrec.app.question

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.question.detail.EvaParam
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class EvaluateViewMode : BaseViewModel() {
    private val _api = QARespository.get()
    val evaResult = MutableLiveData<Boolean>()
    fun add(param: EvaParam) {
        _api.evaAdd(param).subscribe(object :AppSingleOb<HttpResp>(this){
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                // postValue delivers the value on the main thread even if the callback runs
                // elsewhere.
                evaResult.postValue(t.seccess)
            }
        })
    }
}
