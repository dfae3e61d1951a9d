/*
 * Wraps two UserRespository calls for the download screen, each subscribed through an AppSingleOb
 * bound to this view model. apply sends the email, shows the server's message and posts the
 * response's seccess flag to result. downloadPrice posts the fetched DownloadPrice to price.
 */
package com.brivodor.myrec.app.user

import androidx.lifecycle.MutableLiveData

import com.brivodor.myrec.app.user.model.DownloadPrice
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

/**
 * 摘要: 下载 ViewModel
 */
class DownloadViewModel : BaseViewModel() {
    private val _service by lazy {
        UserRespository.get()
    }

    val result = MutableLiveData<Boolean>()
    val price = MutableLiveData<DownloadPrice>()

    fun apply(email: String){
        _service.applyDownload(email).subscribe(object : AppSingleOb<HttpResp>(this){
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                // postValue lets LiveData take the value even when the callback is not on the main
                // thread.
                result.postValue(t.seccess)
            }
        })
    }

    fun downloadPrice(){
        _service.downloadPrice().subscribe(object : AppSingleOb<DownloadPrice>(this){
            override fun onData(t: DownloadPrice) {
                price.postValue(t)
            }
        })
    }
}
