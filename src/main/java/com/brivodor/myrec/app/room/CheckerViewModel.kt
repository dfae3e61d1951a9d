/*
 * Runs the checker requests and exposes their results as LiveData for the screens to observe. Each
 * method subscribes with an AppSingleOb bound to this view model and posts a value only from
 * onData. postValue allows the value to be set from whatever thread the Single delivers on. apply
 * and doCheck also show the server's resMsg before posting the seccess flag.
 */
package com.brivodor.myrec.app.room

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny
import java.io.File

class CheckerViewModel : BaseViewModel() {
    private val _service = CheckerRespository.get()
    /**
     * Lazy, so the file repository is fetched only when the first upload happens.
     */
    private val _fileService by lazy { FileRespository.get() }
    /**
     * Holds the raw data string of the upload response; the observing screen decides which image
     * it belongs to.
     */
    val fileUploadResult = MutableLiveData<String>()
    val applyResult = MutableLiveData<Boolean>()
    val qaList = MutableLiveData<List<QABean>>()
    val checkResult = MutableLiveData<Boolean>()

    fun apply(img0: String, img1: String){
        _service.apply(img0, img1).subscribe(object: AppSingleOb<HttpResp>(this){
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                applyResult.postValue(t.seccess)
            }

        })
    }

    fun uploadFile(file: File){
        _fileService.upload(file).subscribe(object: AppSingleOb<HttpRespAny>(this){
            override fun onData(t: HttpRespAny) {
                // Posts t.data as it is, without looking at the response's status.
                fileUploadResult.postValue(t.data)
            }

        })
    }

    fun initList(){
        _service.list().subscribe(object:AppSingleOb<List<QABean>>(this){
            override fun onData(t: List<QABean>) {
                qaList.postValue(t)
            }

        })
    }

    /**
     * pass is sent to the server as checkStatus.
     */
    fun doCheck(id: Int, pass: Int){
        _service.doCheck(id, pass).subscribe(object:AppSingleOb<HttpResp>(this){
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                checkResult.postValue(t.seccess)
            }

        })
    }
}
