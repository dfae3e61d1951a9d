/*
 * Registers an account from phone, SMS code and password through UserRespository.register,
 * publishes the server's success flag through result and shows its message.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class RegiserViewModel : BaseViewModel() {
    private val _userService: UserRespository by lazy { UserRespository.get() }

    private val _registResult = MutableLiveData<Boolean>()
    val result get() = _registResult


    fun submit(phone: String, code: String, pwd: String) {
        _userService.register(phone, code, pwd)
            .subscribe(object : AppSingleOb<HttpResp>(this@RegiserViewModel) {
                override fun onData(t: HttpResp) {
                    // The flag is posted before the message is shown, which is the reverse of
                    // ForgetViewModel's order. Observers still receive it later on the main
                    // thread.
                    _registResult.postValue(t.seccess)
                    showMsg(t.resMsg)
                }
            })
    }
}
