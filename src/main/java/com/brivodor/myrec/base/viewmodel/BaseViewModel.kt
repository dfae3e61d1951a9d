/*
 * Base ViewModel that publishes errors, messages and the loading flag as LiveData for the screen
 * to observe, and holds the Rx subscriptions of its requests, fed by the http observers.
 */
package com.brivodor.myrec.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivodor.myrec.base.IShow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @desc: ViewModel 基类
 */
abstract class BaseViewModel : ViewModel(), IShow {
    val error = MutableLiveData<Throwable>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    protected val mSubs = CompositeDisposable()

    override fun showError(throwable: Throwable) {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, observers see only the last.
        error.postValue(throwable)
    }

    override fun showLoading(isShow: Boolean) {
        loading.postValue(isShow)
    }

    override fun showMsg(msg: String) {
        message.postValue(msg)
    }

    /**
     * 向集合中添加disposable
     *
     * @param disposable Disposable
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) mSubs.add(disposable)
    }

    override fun onCleared() {
        // clear disposes every held subscription when the ViewModel is destroyed.
        mSubs.clear()
        super.onCleared()
    }
}
