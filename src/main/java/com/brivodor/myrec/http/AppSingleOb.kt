/*
 * SingleObserver counterpart of AppObserver: it registers the subscription and shows loading, then
 * passes a success to onData or an error to the ViewModel, hiding loading after either.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.base.viewmodel.BaseViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class AppSingleOb<T>(vm: BaseViewModel?) : BaseSubscribe<T>(vm), SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
        vm?.addDisposable(d)
        onStart()
    }

    override fun onSuccess(t: T) {
        onData(t)
        onFinish()
    }

    override fun onError(e: Throwable) {
        vm?.showError(e)
        onFinish()
    }
}
