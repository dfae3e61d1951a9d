/*
 * Drives an SMS send button. sendSms asks SMSResponsitory to send a code and, only when it
 * succeeds, starts the RxUtils.timeCutDown countdown. The countdown disables the button when it
 * starts, publishes each tick through smsBtnTime and re-enables the button when it finishes.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppObserver
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.utils.rx.RxUtils

class SMSViewModel : BaseViewModel() {
    private val _smsService by lazy {
        SMSResponsitory.get()
    }
    private val _smsBtnTime = MutableLiveData<Long>()

    private val _smsBtnEnable = MutableLiveData<Boolean>()

    /**
     * Clears mSubs, then returns the button to enabled.
     */
    fun reset() {
        mSubs.clear()
        _smsBtnEnable.postValue(true)
    }

    val smsBtnTime get() = _smsBtnTime
    val smsBtnEnable get() = _smsBtnEnable

    fun sendSms(phone: String) {
        _smsService.send(phone)
            .subscribe(object : AppSingleOb<Boolean>(this) {
                override fun onData(t: Boolean) {
                    // A false result leaves the button as it is and starts no countdown.
                    if (t)
                        smsBtnCutDown()
                }
            })
    }

    private fun smsBtnCutDown() {
        RxUtils.timeCutDown()
            .subscribe(object : AppObserver<Long>(this) {
                override fun onStart() {
                    _smsBtnEnable.postValue(false)
                }

                override fun onFinish() {
                    _smsBtnEnable.postValue(true)
                }

                override fun onData(t: Long) {
                    // Each emitted value is posted unchanged for the view to display.
                    _smsBtnTime.postValue(t)
                }
            })
    }

}
