/*
 * Retrofit calls behind the home screen: loading a day, setting the weather for a date, and
 * marking or cancelling a punch by id and date.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.http.HttpResp
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeService {

    /**
     * The date argument is sent under the query name diaryTime, not date.
     */
    @GET(UrlConfig.HOME_WEATHER)
    fun weather(@Query("weather") weather: String, @Query("diaryTime") date: String): Single<Response<HttpResp>>

    @GET(UrlConfig.HOME)
    fun home(@Query("date") day: String): Single<Response<HttpResp>>

    @GET(UrlConfig.HOME_PUNCH)
    fun homePunch(@Query("id") punchId: Int, @Query("date") date: String): Single<Response<HttpResp>>

    @GET(UrlConfig.HOME_PUNCH_C)
    fun homePunchCancel(@Query("id") punchId: Int, @Query("date") date: String): Single<Response<HttpResp>>
}
