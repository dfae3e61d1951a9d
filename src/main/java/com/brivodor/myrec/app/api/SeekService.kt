/*
 * Retrofit calls for quota records. They read records by day, month and year, save a batch, sum a
 * month per user, set a level, and read or write a monthly remark.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.record.seek.SeekDetail
import com.brivodor.myrec.app.record.seek.SeekMonthBean
import com.brivodor.myrec.app.record.seek.SeekParam
import com.brivodor.myrec.app.record.seek.SeekSum
import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SeekService {

    /**
     * When called without an argument, each of the three period getters fills its query value with
     * an empty string.
     */
    @GET(UrlConfig.SEEK_DAY)
    fun getDay(@Query("date") date: String = ""): Single<Response<HttpRespList<SeekDetail>>>

    @GET(UrlConfig.SEEK_MONTH)
    fun getMonth(@Query("monName") date: String = ""): Single<Response<HttpRespList<SeekMonthBean>>>

    @GET(UrlConfig.SEEK_YEAR)
    fun getYear(@Query("yearName") date: String = ""): Single<Response<HttpRespList<SeekDetail>>>

    /**
     * The whole list is serialized as one JSON array body, so several records are added or updated
     * in one request.
     */
    @POST(UrlConfig.SEEK_ADD_UPDATE)
    fun addOrUpdate(@Body seekList: MutableList<SeekParam>): Single<Response<HttpResp>>

    @GET(UrlConfig.SEEK_SUM_MONTH)
    fun getSumMonth(@Query("userId") userId: Int, @Query("monName") month: String): Single<Response<HttpRespList<SeekSum>>>

    /**
     * quotaLevel is a plain Int sent in the query next to the record id.
     */
    @GET(UrlConfig.SEEK_SET)
    fun setSeek(@Query("id") id: Int, @Query("quotaLevel") quotaLevel: Int): Single<Response<HttpResp>>

    @GET(UrlConfig.SEEK_REMARK_GET)
    fun remarkGet(@Query("monName") month: String): Single<Response<HttpResp>>

    @POST(UrlConfig.SEEK_REMARK_UPDATE)
    fun remarkUpdate(@Body param: HttpParam): Single<Response<HttpResp>>
}
