/*
 * Retrofit calls for punch entries: listing a user's summary, deleting by id, and adding or
 * updating from an HttpParam body.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.record.punch.PunchBean
import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PunchService {

    /**
     * Called without an argument, Kotlin fills in zero, so userId=0 is sent.
     */
    @GET(UrlConfig.PUNCH_GET)
    fun initPunchList(@Query("userId") userid: Int = 0): Single<Response<HttpRespList<PunchBean>>>

    /**
     * PUNCH_UP holds the same path as PUNCH_GET, so this call differs from initPunchList only by
     * the extra id query.
     */
    @GET(UrlConfig.PUNCH_UP)
    fun up(@Query("userId") userId: Int, @Query("id") id: Int): Single<Response<HttpRespList<PunchBean>>>

    @GET(UrlConfig.PUNCH_DELETE)
    fun delete(@Query("id") id: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.PUNCH_ADD)
    fun add(@Body param: HttpParam): Single<Response<HttpResp>>

    @POST(UrlConfig.PUNCH_UPDATE)
    fun update(@Body param: HttpParam): Single<Response<HttpResp>>
}
