/*
 * Requests a verification code by POSTing an HttpParam body to the SMS code endpoint.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SMSService {

    @POST(UrlConfig.SMS_CODE)
    fun sendSms(@Body param: HttpParam): Single<Response<HttpResp>>
}
