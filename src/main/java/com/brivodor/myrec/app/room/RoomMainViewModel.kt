/*
 * Holds three LiveData lists loaded from `QARespository`: questions, wishes and search results.
 * Each call subscribes with an `AppSingleOb` tied to this view model and passes the result to
 * `postValue`, so it can be delivered from a background thread. Each new result replaces the
 * previous list.
 */
package com.brivodor.myrec.app.room

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.QARespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class RoomMainViewModel : BaseViewModel() {
    private val _service by lazy {
        QARespository.get()
    }

    val qaList = MutableLiveData<List<QABean>>()
    val wishList = MutableLiveData<List<QABean>>()
    val searchList = MutableLiveData<List<QABean>>()

    fun initQAList(label: String = "") {
        // Both lists come from the same `list` endpoint. The questions use type 1 and the wishes
        // use type 2, and the label is passed through unchanged.
        _service.list(1, label).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                qaList.postValue(t)
            }
        })
    }

    fun initWishList(label: String = "") {
        _service.list(2, label).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                wishList.postValue(t)
            }
        })
    }

    /**
     * The response is discarded and no LiveData changes, so like counts shown elsewhere are not
     * refreshed by this call.
     */
    fun like(id: Int) {
        _service.likeAdd(id).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {

            }
        })
    }

    /**
     * Both `type` and `key` are passed straight to the repository.
     */
    fun search(type: Int, key: String) {
        _service.search(type, key).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                searchList.postValue(t)
            }
        })
    }
}
