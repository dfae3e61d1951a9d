/*
 * Loads question and wish lists from QARespository and publishes each into its own LiveData for
 * the fragments to observe. Each method subscribes once to a repository call, using type 1 for
 * questions and 2 for wishes. Results go out through postValue, which may be called from any
 * thread. Only the data callback is handled here, and AppSingleOb receives this view model for
 * anything else.
 */
package com.brivodor.myrec.app.question

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb

class QAMainViewModel : BaseViewModel() {

    /**
     * The repository is fetched on first use only.
     */
    private val _service by lazy { QARespository.get() }

    val wishList = MutableLiveData<List<QABean>>()
    val wishReceivedList = MutableLiveData<List<QABean>>()
    val myQuestionList = MutableLiveData<List<QABean>>()
    val myReceivedList = MutableLiveData<List<QABean>>()
    val searchList = MutableLiveData<List<QABean>>()

    fun wishList() {
        _service.my(2).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                wishList.postValue(t)
            }
        })
    }

    fun wishReceived() {
        _service.received(2).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                wishReceivedList.postValue(t)
            }
        })
    }

    fun myQuestion() {
        _service.my(1).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                myQuestionList.postValue(t)
            }
        })
    }

    fun myReceived() {
        _service.received(1).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                myReceivedList.postValue(t)
            }
        })
    }

    /**
     * Each finished search replaces the previous value of searchList.
     */
    fun search(type: Int, key: String) {
        _service.search(type, key).subscribe(object : AppSingleOb<List<QABean>>(this) {
            override fun onData(t: List<QABean>) {
                searchList.postValue(t)
            }
        })
    }
}
