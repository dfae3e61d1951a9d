/*
 * Loads the current user's profile and service details and performs logout through the user
 * repository, publishing each result into LiveData that a screen observes. Each call subscribes
 * with an AppSingleOb tied to this view model, and values are posted only from its onData
 * callbacks.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.user.model.ServiceInfo
import com.brivodor.myrec.app.user.model.UserInfo
import com.brivodor.myrec.app.user.resp.UserRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class UserMainViewModel : BaseViewModel() {

    private val _userService: UserRespository by lazy { UserRespository.get() }
    /**
     * Starts with an empty UserInfo so observers get a non-null value before any fetch completes.
     */
    private val _userInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>().apply { postValue(UserInfo()) }
    val user: MutableLiveData<UserInfo>
        get() = _userInfo
    val loginout: MutableLiveData<Boolean> =MutableLiveData<Boolean>()
    val serviceInfoResult: MutableLiveData<ServiceInfo> = MutableLiveData()

    fun initUserInfo(){
        _userService.userInfo().subscribe(object :AppSingleOb<UserInfo>(this){
            override fun onData(data: UserInfo) {
                // Merges the fetched profile into the app-wide user before posting it to
                // observers.
                MyApp.user = MyApp.user.copy(data)
                _userInfo.postValue(data)
            }

        })
    }

    fun getServiceInfo() {
        _userService.serviceInfo().subscribe(object :AppSingleOb<ServiceInfo>(this){
            override fun onData(data: ServiceInfo) {
                serviceInfoResult.postValue(data)
            }
        })
    }

    fun logout(){
        _userService.logout().subscribe(object :AppSingleOb<HttpResp>(this){
            override fun onData(data: HttpResp) {
                loginout.postValue(data.seccess)
            }
        })
    }
}
