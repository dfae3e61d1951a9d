/*
 * Observer for multi-value Rx streams tied to a ViewModel: subscribing registers the Disposable
 * and shows loading, each item goes to onData, and loading is hidden at the end.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.base.viewmodel.BaseViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class AppObserver<T>(vm: BaseViewModel?) : BaseSubscribe<T>(vm), Observer<T> {

    override fun onSubscribe(d: Disposable) {
        vm?.addDisposable(d)
        onStart()
    }

    override fun onNext(t: T) {
        onData(t)
    }

    override fun onError(e: Throwable) {
        vm?.showError(e)
        // Errors go through onComplete, so onFinish runs once either way.
        onComplete()
    }

    override fun onComplete() {
        onFinish()
    }
}
