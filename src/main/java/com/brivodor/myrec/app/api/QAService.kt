/*
 * Retrofit calls for question-and-answer content. They list public, received and own items by
 * contentType, search, fetch one item or its detail, and post new content, comments, replies,
 * likes and evaluations. A reply can also be hidden. List calls return HttpRespList<QABean>; the
 * rest return a bare HttpResp.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.AddReplyParam
import com.brivodor.myrec.app.question.detail.AddReplyToUserParam
import com.brivodor.myrec.app.question.detail.EvaParam
import com.brivodor.myrec.http.HttpParam
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QAService {

    /**
     * The label is sent as contentLabel alongside the numeric contentType.
     */
    @GET(UrlConfig.QA_ALL)
    fun all(@Query("contentType") contentType: Int, @Query("contentLabel") label: String): Single<Response<HttpRespList<QABean>>>

    @GET(UrlConfig.QA_RECEIVED)
    fun received(@Query("contentType") contentType: Int): Single<Response<HttpRespList<QABean>>>

    @GET(UrlConfig.QA_MY)
    fun my(@Query("contentType") contentType: Int): Single<Response<HttpRespList<QABean>>>

    @GET(UrlConfig.QA_SEARCH)
    fun search(@Query("contentType") contentType: Int, @Query("key") key: String): Single<Response<HttpRespList<QABean>>>

    @GET(UrlConfig.QA_SINGLE)
    fun single(@Query("contentType") contentType: Int): Single<Response<HttpResp>>

    /**
     * Any, so Gson writes the runtime class and a follow-up's pid (QAZhuiParam) is sent too.
     */
    @POST(UrlConfig.QA_ADD)
    fun add(@Body param: Any): Single<Response<HttpResp>>

    /**
     * The isChecker flag is sent as an Int under the query name isAudit.
     */
    @GET(UrlConfig.QA_DETAIL)
    fun detail(@Query("id") id: Int, @Query("isAudit") isChecker: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.COMMENT_ADD)
    fun addComment(@Body param: AddReplyParam): Single<Response<HttpResp>>

    /**
     * addComment and addReply both send an AddReplyParam and differ only in path, while a reply
     * aimed at a user needs AddReplyToUserParam.
     */
    @POST(UrlConfig.REPLY_ADD)
    fun addReply(@Body param: AddReplyParam): Single<Response<HttpResp>>

    @POST(UrlConfig.REPLY_ADD_TOU)
    fun addReplyToUser(@Body param: AddReplyToUserParam): Single<Response<HttpResp>>

    /**
     * Likes are GETs that carry only the target id; this one targets content, while addCommentLike
     * targets a comment.
     */
    @GET(UrlConfig.LIKE_ADD)
    fun likeAdd(@Query("id") id: Int): Single<Response<HttpResp>>


    @POST(UrlConfig.QA_ADD_EVA)
    fun evaAdd(@Body param: EvaParam): Single<Response<HttpResp>>

    @GET(UrlConfig.COMMENT_ADD_LIKE)
    fun addCommentLike(@Query("id") id: Int): Single<Response<HttpResp>>

    @POST(UrlConfig.REPLY_HIDE)
    fun hideReply(@Body param: HttpParam): Single<Response<HttpResp>>

}
