/*
 * Connects the profile screen to the user and file repositories. Each call subscribes an
 * AppSingleOb tied to this ViewModel and posts the result to a LiveData that UserInfoActivity
 * observes. postValue lets results arrive on any thread, and the observers get them on the main
 * thread.
 */
package com.brivodor.myrec.app.user

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.model.PerfectInfoParam
import com.brivodor.myrec.app.user.model.UserInfo
import com.brivodor.myrec.app.user.resp.FileRespository
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny
import java.io.File

class UserInfoViewModel : BaseViewModel() {

    private val _userService by lazy {
        UserRespository.get()
    }

    private val _fileService by lazy {
        FileRespository.get()
    }

    private var _userInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()

    val updateInfoResult = MutableLiveData<Boolean>()

    val uploadImgResult = MutableLiveData<String>()

    /**
     * The userInfo property the activity observes.
     */
    val userInfo: MutableLiveData<UserInfo>
        get() = _userInfo

    fun initUser() {


        _userService.userInfo()
            .subscribe(object : AppSingleOb<UserInfo>(this) {
                override fun onData(t: UserInfo) {
                    // The activity fills the form from this value and shows the matching selected
                    // tags.
                    _userInfo.postValue(t)
                }

            })
    }

    fun updateUser(param: PerfectInfoParam) {
        _userService.perfectInfo(param)
            .subscribe(object : AppSingleOb<HttpResp>(this) {
                override fun onData(t: HttpResp) {
                    showMsg(t.resMsg)
                    // The activity finishes only when this flag is true, and the server message is
                    // shown in either case.
                    updateInfoResult.postValue(t.seccess)
                }

            })
    }

    fun uploadProfile(file: File) {
        _fileService.upload(file)
            .subscribe(object : AppSingleOb<HttpRespAny>(this) {
                override fun onData(t: HttpRespAny) {
                    showMsg(t.resMsg)
                    //返回图片url
                    uploadImgResult.postValue(t.data)
                }

            })
    }
}
