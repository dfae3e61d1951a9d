/*
 * Retrofit calls for the review workflow: a POST to apply, a GET that lists QABean items, and a
 * POST that submits a check with an HttpParam body. Each reply arrives as a Single of the raw
 * Retrofit Response.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CheckerService {

    @POST(UrlConfig.CHECKER_APPLY)
    fun apply(@Body param: HttpParam): Single<Response<HttpResp>>

    @GET(UrlConfig.CHECKER_LIST)
    fun list():Single<Response<HttpRespList<QABean>>>

    @POST(UrlConfig.CHECKER_DO)
    fun doCheck(@Body param:HttpParam):Single<Response<HttpResp>>
}
