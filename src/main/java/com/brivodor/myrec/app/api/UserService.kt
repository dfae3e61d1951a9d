/*
 * Retrofit calls for the user account. They register, log in and out, complete profile info, reset
 * a password and change the phone number. They also request a download, fetch its price, fetch the
 * profile, system messages and contact info. Most request bodies are a generic HttpParam.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.user.model.SysMsg
import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespAny
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {

    @POST(UrlConfig.PERFECT_INFO)
    fun perfectInfo(@Body param: HttpParam): Single<Response<HttpResp>>

    @POST(UrlConfig.LOGIN)
    fun login(@Body param: HttpParam): Single<Response<HttpResp>>

    @POST(UrlConfig.APPLY_DOWNLOAD)
    fun applyDownload(@Body param: HttpParam): Single<Response<HttpResp>>

    /**
     * Logout is a POST that sends no body at all.
     */
    @POST(UrlConfig.LOGOUT)
    fun logout(): Single<Response<HttpResp>>

    @GET(UrlConfig.PRICE_INFO)
    fun downloadPrice(): Single<Response<HttpResp>>

    @POST(UrlConfig.FORGET)
    fun forget(@Body param: HttpParam): Single<Response<HttpResp>>

    /**
     * Unlike the other calls here, the phone update reply is parsed as an untyped HttpRespAny.
     */
    @POST(UrlConfig.MODIFY_PHONE)
    fun phoneUpdate(@Body param: HttpParam): Single<Response<HttpRespAny>>

    @POST(UrlConfig.REGISTER)
    fun register(@Body param: HttpParam): Single<Response<HttpResp>>


    @GET(UrlConfig.USER_INFO)
    fun userInfo(): Single<Response<HttpResp>>

    @GET(UrlConfig.SYS_MSG_LIST)
    fun sysMsgList(): Single<Response<HttpRespList<SysMsg>>>

    /**
     * Marking messages read takes no arguments, so this GET sends no message id.
     */
    @GET(UrlConfig.SYS_MSG_READ)
    fun sysMsgRead(): Single<Response<HttpResp>>

    @GET(UrlConfig.SYS_SERVICE)
    fun serviceInfo(): Single<Response<HttpResp>>

}
