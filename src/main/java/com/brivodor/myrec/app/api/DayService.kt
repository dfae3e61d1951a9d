/*
 * Retrofit calls for day entries: fetching all of them, searching by a text key, and saving one
 * from a DayParam body.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DayService {

    @GET(UrlConfig.DAY_ALL)
    fun all(): Single<Response<HttpRespList<DayEntity>>>

    /**
     * DAY_ADD resolves to addOrUpdateDiary, so this single call serves both creating and editing
     * an entry.
     */
    @POST(UrlConfig.DAY_ADD)
    fun dayAdd(@Body param: DayParam): Single<Response<HttpResp>>

    @GET(UrlConfig.DAY_SEARCH)
    fun search(@Query("key") key: String): Single<Response<HttpRespList<DayEntity>>>
}
