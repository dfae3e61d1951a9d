/*
 * Retrofit calls for notes and their items: pinning, searching, listing, adding, fetching detail,
 * updating and deleting. Notes travel as NoteEntity bodies and items as NoteItemEntity, for both
 * add and update; searches and the main list return NoteDetail lists.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NoteService {

    /**
     * Pinning a note is a GET that carries only the note id.
     */
    @GET(UrlConfig.NOTE_TOP)
    fun toTop(@Query("id") id: Int): Single<Response<HttpResp>>

    @GET(UrlConfig.NOTE_SEARCH)
    fun search(@Query("key") key: String): Single<Response<HttpRespList<NoteDetail>>>


    @GET(UrlConfig.NOTE_MAIN_LIST)
    fun main(@Query("id") id: Int): Single<Response<HttpRespList<NoteDetail>>>

    @POST(UrlConfig.NOTE_ADD)
    fun add(@Body param: NoteEntity): Single<Response<HttpResp>>

    @POST(UrlConfig.NOTE_ITEM_ADD)
    fun itemAdd(@Body param: NoteItemEntity): Single<Response<HttpResp>>

    @GET(UrlConfig.NOTE_DETAIL_ITEM)
    fun detail(@Query("id") id: Int): Single<Response<HttpResp>>

    @GET(UrlConfig.NOTE_DELETE)
    fun delete(@Query("id") id: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.NOTE_UPDATE)
    fun update(@Body note: NoteEntity): Single<Response<HttpResp>>

    @POST(UrlConfig.NOTE_ITEM_UPDATE)
    fun itemUpdate(@Body param: NoteItemEntity): Single<Response<HttpResp>>

    /**
     * Unlike delete above, which sends id, the item id goes under the query name itemsId.
     */
    @GET(UrlConfig.NOTE_ITEM_DELETE)
    fun itemDelete(@Query("itemsId") id: Int): Single<Response<HttpResp>>
}
