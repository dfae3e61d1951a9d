/*
 * Declares the Retrofit call that fetches calendar data for a date string and an integer type.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.http.HttpResp
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarService {

    @GET(UrlConfig.CALENDER)
    fun getInfo(@Query("date") date: String,@Query("type") type:Int): Single<Response<HttpResp>>
}
