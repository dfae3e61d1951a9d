/*
 * Shared base of the Rx observers: toggles the optional ViewModel's loading flag in onStart and
 * onFinish; with a null ViewModel these do nothing.
 */
package com.brivodor.myrec.http

import com.brivodor.myrec.base.viewmodel.BaseViewModel

abstract class BaseSubscribe<T>(val vm: BaseViewModel?) {
    open fun onStart() {
        this.vm?.showLoading(true)
    }

    open fun onFinish() {
        this.vm?.showLoading(false)
    }

    abstract fun onData(t: T)
}
