/*
 * Turns each QAService call into a Single of typed results, passing every raw response through
 * ResponseComposer. Callers reach one shared instance through get(), and the service behind it is
 * built lazily from the base repository's initService on first use. List queries use
 * singleListData to yield List<QABean>, and single and detail map to one bean. Write actions such
 * as add, evaluate, like, reply, comment and hide use single() and hand back the HttpResp itself.
 */
package com.brivodor.myrec.app.question

import com.brivodor.myrec.app.api.QAService
import com.brivodor.myrec.app.question.detail.AddReplyParam
import com.brivodor.myrec.app.question.detail.AddReplyToUserParam
import com.brivodor.myrec.app.question.detail.EvaParam
import com.brivodor.myrec.app.question.detail.QADetailBean
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Single

class QARespository : BaseRespository() {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build just
         * one repository.
         */
        private val instance: QARespository by lazy {
            QARespository()
        }

        @Synchronized
        fun get(): QARespository {
            return instance
        }
    }

    /**
     * Built on the first request, so initService runs at most once for this repository.
     */
    private val _service by lazy {
        initService(QAService::class.java)
    }

    /**
     * label defaults to an empty string and is passed through unchanged, so callers that omit it
     * still send a value.
     */
    fun list(type: Int, label: String = ""): Single<List<QABean>> {
        return _service
            .all(type, label)
            .compose(ResponseComposer.singleListData(QABean::class.java))
    }

    fun single(type: Int): Single<QABean> {
        return _service
            .single(type)
            .compose(ResponseComposer.single(QABean::class.java))
    }

    fun received(type: Int): Single<List<QABean>> {
        return _service
            .received(type)
            .compose(ResponseComposer.singleListData(QABean::class.java))
    }

    /**
     * Fetches the list for the my endpoint of the given type and maps it to QABean items like the
     * other list queries.
     */
    fun my(type: Int): Single<List<QABean>> {
        return _service
            .my(type)
            .compose(ResponseComposer.singleListData(QABean::class.java))
    }

    fun search(type: Int, key: String): Single<List<QABean>> {
        return _service.search(type, key)
            .compose(ResponseComposer.singleListData(QABean::class.java))
    }

    /**
     * 提交问题
     * */
    fun add(param: QAAddParam): Single<HttpResp> {
        return _service
            .add(param)
            .compose(ResponseComposer.single())
    }

    /**
     * 点击问题
     * */
    fun detail(id: Int, isChecker: Boolean = false): Single<QADetailBean> {
        // The Boolean becomes a numeric flag: detail(7, true) requests id 7 with 1, and the
        // default false sends 0.
        return _service.detail(id, if (isChecker) 1 else 0)
            .compose(ResponseComposer.single(QADetailBean::class.java))
    }

    fun evaAdd(param: EvaParam): Single<HttpResp> {
        return _service.evaAdd(param)
            .compose(ResponseComposer.single())
    }

    fun likeAdd(id: Int): Single<HttpResp> {
        return _service.likeAdd(id)
            .compose(ResponseComposer.single())
    }

    fun addReply(param: AddReplyParam): Single<HttpResp> {
        return _service.addReply(param)
            .compose(ResponseComposer.single())
    }

    fun addReplyToUser(param: AddReplyToUserParam): Single<HttpResp> {
        return _service.addReplyToUser(param)
            .compose(ResponseComposer.single())
    }

    /**
     * Uses the same AddReplyParam as addReply but goes to the addComment endpoint.
     */
    fun addComment(param: AddReplyParam): Single<HttpResp> {
        return _service.addComment(param)
            .compose(ResponseComposer.single())
    }

    /**
     * Sends a key-value param built with newParam, not a typed object.
     */
    fun hideReply(id: Int, isHide: Boolean): Single<HttpResp> {
        return _service.hideReply(
            newParam()
                .add("id", id)
                .add("status", if (isHide) 0 else 1)
        )
            .compose(ResponseComposer.single())
    }

    fun addCommentLike(id: Int): Single<HttpResp> {
        return _service.addCommentLike(id)
            .compose(ResponseComposer.single())
    }

}
