/*
 * Logs in with phone and password through UserRespository, reports success as a non-empty token,
 * and writes the phone and token onto the shared MyApp.user.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.user.model.LoginResp
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb

class LoginViewModel : BaseViewModel() {
    private val _userService: UserRespository by lazy { UserRespository.get() }

    val loginResult = MutableLiveData<Boolean>()
    fun login(phone: String, pwd: String) {
        _userService.login(phone, pwd)
            .subscribe(object : AppSingleOb<LoginResp>(this@LoginViewModel) {
                override fun onData(t: LoginResp) {
                    // Only an empty token counts as failure, and the lines below run either way,
                    // so an empty token is also stored.
                    loginResult.postValue(t.token.isNotEmpty())
                    // Reads the current MyApp.user, sets its phone and token, then assigns it back
                    // so later readers of MyApp.user get the new login.
                    var user = MyApp.user
                    user.phone =phone
                    user.token=t.token
                    MyApp.user=user
                }
            })
    }
}
