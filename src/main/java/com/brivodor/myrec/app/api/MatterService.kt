/*
 * Retrofit calls for matter banks and their items. Banks are listed per user or found by key, and
 * are added or updated with a whole MatterEntity body. Items are added with a MatterItemEntity but
 * updated with the separate MatterItemUpdateParam type. Deletes and lookups are GETs that pass
 * only an id query.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemUpdateParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MatterService {

    @GET(UrlConfig.MATTER_LIST)
    fun getMatter(@Query("userId") userId: Int): Single<Response<HttpRespList<MatterEntity>>>

    @GET(UrlConfig.MATTER_SEARCH)
    fun search(@Query("key") key: String): Single<Response<HttpRespList<MatterEntity>>>

    @POST(UrlConfig.MATTER_ADD)
    fun add(@Body param: MatterEntity): Single<Response<HttpResp>>

    @POST(UrlConfig.MATTER_UPDATE)
    fun update(@Body param: MatterEntity): Single<Response<HttpResp>>

    /**
     * Deletion is a GET, so the id travels in the query string rather than in a body.
     */
    @GET(UrlConfig.MATTER_DELETE)
    fun delete(@Query("id") id: Int): Single<Response<HttpResp>>

    @GET(UrlConfig.MATTER_DETAIL)
    fun detail(@Query("id") id: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.MATTER_ITEM_ADD)
    fun itemAdd(@Body param: MatterItemEntity): Single<Response<HttpResp>>

    @GET(UrlConfig.MATTER_ITEM_SEARCH)
    fun itemSearch(@Query("id") id: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.MATTER_ITEM_UPDATE)
    fun itemUpdate(@Body param: MatterItemUpdateParam): Single<Response<HttpResp>>

    @GET(UrlConfig.MATTER_ITEM_DELETE)
    fun itemDelete(@Query("id") id: Int): Single<Response<HttpResp>>
}
