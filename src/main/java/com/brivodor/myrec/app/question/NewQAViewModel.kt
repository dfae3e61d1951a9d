/*
 * Wraps two repository calls for creating a question: add submits a QAAddParam and uploadFile
 * sends a File. Each subscribes with an AppSingleOb bound to this view model, then publishes the
 * outcome through LiveData for the screen to observe.
 */
package com.brivodor.myrec.app.question

import androidx.lifecycle.MutableLiveData

import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny

import java.io.File

class NewQAViewModel : BaseViewModel() {

    private val _service by lazy { QARespository.get() }
    private val _fileService by lazy { FileRespository.get() }

    val addResult = MutableLiveData<Boolean>()
    val fileUploadResult = MutableLiveData<String>()

    fun add(param: QAAddParam) {
        _service.add(param).subscribe(object : AppSingleOb<HttpResp>(this@NewQAViewModel) {
            // Shows the server's message first, then posts the success flag to addResult.
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                addResult.postValue(t.seccess)
            }
        })
    }

    fun uploadFile(file: File) {
        _fileService.upload(file).subscribe(object : AppSingleOb<HttpRespAny>(this@NewQAViewModel) {
            override fun onData(t: HttpRespAny) {
                // postValue may be called from any thread, and the response's data string becomes
                // the upload result.
                fileUploadResult.postValue(t.data)
            }
        })
    }

}
