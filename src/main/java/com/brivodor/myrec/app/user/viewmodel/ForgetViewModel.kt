/*
 * Sends phone, code and new password to UserRespository.forgetPwd, shows the server's message,
 * then publishes whether the request succeeded through result.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class ForgetViewModel : BaseViewModel() {
    private val _userService: UserRespository by lazy { UserRespository.get() }

    private val _result = MutableLiveData<Boolean>()

    val result get() = _result
    fun submit(phone: String, code: String, pwd: String) {
        _userService.forgetPwd(phone, code, pwd)
            .subscribe(object : AppSingleOb<HttpResp>(this@ForgetViewModel) {
                override fun onData(t: HttpResp) {
                    showMsg(t.resMsg)
                    // postValue works from any thread, so observers of result receive t.seccess on
                    // the main thread whichever thread onData runs on.
                    _result.postValue(t.seccess)
                }
            })
    }
}
