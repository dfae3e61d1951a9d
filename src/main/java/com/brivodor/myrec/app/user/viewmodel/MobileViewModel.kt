package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpRespAny

class MobileViewModel : BaseViewModel() {
    private val _userService: UserRespository by lazy { UserRespository.get() }
    /**
     * Holds 0 until vaildOld gets a response.
     */
    var id = MutableLiveData<Int>(0)

    fun vaildOld(phone: String, code: String) {
        _userService.phoneUpdate(phone, code)
            .subscribe(object : AppSingleOb<HttpRespAny>(this@MobileViewModel) {
                override fun onData(t: HttpRespAny) {
                    // On success the response's data field, converted to Int, becomes the id; a
                    // refusal shows its message.
                    if (t.seccess) id.postValue(t.data.toInt()) else showMsg(t.resMsg)
                }
            })
    }

    val result = MutableLiveData<Boolean>()
    fun vaildNew(phone: String, code: String) {
        // This is the same call as vaildOld, but with type 2 and the id vaildOld received;
        // vaildOld uses the defaults.
        _userService.phoneUpdate(phone, code, 2, id.value ?: 0)
            .subscribe(object : AppSingleOb<HttpRespAny>(this@MobileViewModel) {
                override fun onData(t: HttpRespAny) {

                    // The message is shown on both success and failure.
                    showMsg(t.resMsg)
                    result.postValue(t.seccess)
                }
            })
    }


}
