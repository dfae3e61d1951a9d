/*
 * SingleObserver for database work: registers the subscription and passes results to onData or
 * errors to the ViewModel, but never calls onStart or onFinish, so the loading flag stays
 * untouched.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.base.viewmodel.BaseViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class SqlSingleOb<T>(vm: BaseViewModel?) : BaseSubscribe<T>(vm), SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
        vm?.addDisposable(d)
    }

    override fun onSuccess(t: T) {
        onData(t)
    }

    override fun onError(e: Throwable) {
        vm?.showError(e)
    }
}
