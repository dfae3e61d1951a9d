/*
 * Wraps the UserService endpoints for login, logout, registration, password reset, profile
 * completion, phone changes, download requests, user info, system messages and service info. Each
 * method builds form parameters with newParam() where needed, calls the lazily created service and
 * converts the reply into a Single with a ResponseComposer transformer. One shared instance comes
 * from get(). userInfo also writes successful results to LocalUserData and reads from it when
 * offline.
 */
package com.brivodor.myrec.app.user.resp

import com.brivodor.myrec.app.api.UserService
import com.brivodor.myrec.app.record.sql.local.LocalUserData
import com.brivodor.myrec.app.user.model.DownloadPrice
import com.brivodor.myrec.app.user.model.LoginResp
import com.brivodor.myrec.app.user.model.PerfectInfoParam
import com.brivodor.myrec.app.user.model.ServiceInfo
import com.brivodor.myrec.app.user.model.SysMsg
import com.brivodor.myrec.app.user.model.UserInfo
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.http.ResponseComposer

import io.reactivex.Single

class UserRespository private constructor(): BaseRespository() {

    companion object {
        private val instance by lazy {
            UserRespository()
        }
        @Synchronized
        fun get() = instance
    }

    /**
     * Created on first use by the base class's initService, so the service is built only when a
     * request method is first called.
     */
    private val _service by lazy {
        initService(UserService::class.java)
    }

    /**
     * Sends the platform as the fixed value "android" alongside the phone and password, and maps
     * the reply to LoginResp.
     */
    fun login(phone: String, pwd: String): Single<LoginResp> {
        return _service
            .login(newParam()
                .add("telephone", phone)
                .add("platform", "android")
                .add("password", pwd)
            )
            .compose(ResponseComposer.single(LoginResp::class.java))
    }

    fun logout(): Single<HttpResp> {
        return _service
            .logout()
            .compose(ResponseComposer.single())
    }

    fun register(phone: String, vcode: String, pwd: String): Single<HttpResp> {
        return _service
            .register(newParam()
                .add("telephone", phone)
                .add("validCode", vcode)
                .add("password", pwd)
            )
            .compose(ResponseComposer.single())
    }

    /**
     * The same password is sent as both password and confirmPwd, so the confirmation always
     * matches.
     */
    fun forgetPwd(phone: String, vcode: String, pwd: String): Single<HttpResp> {
        return _service
            .forget(newParam()
                .add("telephone", phone)
                .add("validCode", vcode)
                .add("password", pwd)
                .add("confirmPwd", pwd)
            )
            .compose(ResponseComposer.single())
    }

    fun perfectInfo(param: PerfectInfoParam): Single<HttpResp> {
        return _service
            .perfectInfo(newParam().add(param))
            .compose(ResponseComposer.single())
    }

    /**
     * operationType defaults to 1, and the id is added only when type is 2: phoneUpdate(p, c, 2,
     * 7) sends id 7, while the default call sends no id field.
     */
    fun phoneUpdate(phone: String, code: String, type: Int = 1, id: Int = 0): Single<HttpRespAny> {
        val param = newParam()
            .add("telephone", phone)
            .add("operationType", type)
            .add("validCode", code)
        if(type==2) {
            param.add("id",id)
        }
        return _service
            .phoneUpdate(param)
            .compose(ResponseComposer.singleAny())
    }

    fun applyDownload(email: String): Single<HttpResp> {
        return _service.applyDownload(newParam().add("email", email))
            .compose(ResponseComposer.single())
    }

    fun downloadPrice(): Single<DownloadPrice> {
        return _service.downloadPrice()
            .compose(ResponseComposer.single(DownloadPrice::class.java))
    }

    /**
     * When connected, fetches from the server and stores each successful result in LocalUserData
     * before emitting it; when offline, it returns LocalUserData's cached user instead of making a
     * request.
     */
    fun userInfo(): Single<UserInfo> {
        if(NetworkUtils.isConnected()) {
            return _service.userInfo()
                .compose(ResponseComposer.single(UserInfo::class.java))
                .map {
                    LocalUserData.get().setUserCache(it)
                    it
                }
        }else{
            // offline: serve the cached user info
            return LocalUserData.get().getUserCache()
        }
    }

    fun sysMsgList(): Single<List<SysMsg>> {
        return _service.sysMsgList()
            .compose(ResponseComposer.singleListData(SysMsg::class.java))
    }

    fun sysMsgRead(): Single<HttpResp> {
        return _service.sysMsgRead()
            .compose(ResponseComposer.single())
    }

    fun serviceInfo(): Single<ServiceInfo> {
        return _service.serviceInfo()
            .compose(ResponseComposer.single(ServiceInfo::class.java))
    }

}
