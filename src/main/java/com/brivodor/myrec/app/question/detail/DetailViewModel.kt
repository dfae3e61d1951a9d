/*
 * Loads a question's detail through QARespository and spreads the result over several LiveData
 * fields: the auditor, the first content item, the user's comment, all comments and the full
 * content list. detail() stores the id and checker flag, so refresh() can repeat the same request
 * after a reply or comment goes through. The first item's expiryTime starts a countdown posted to
 * timeDiff each second, and mTimer keeps only one countdown running. Like and hide requests are
 * sent without reloading the detail.
 */
package com.brivodor.myrec.app.question.detail

import androidx.lifecycle.MutableLiveData

import com.brivodor.myrec.app.question.QARespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.utils.DateTimeUtils
import com.brivodor.myrec.utils.Logg

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

class DetailViewModel : BaseViewModel() {

    private val _api: QARespository = QARespository.get()

    /**
     * These hold the last id and flag passed to detail(); refresh() and addComment() reuse them,
     * so addComment() sends 0 if detail() has not run yet.
     */
    var detailId: Int = 0
    var mIsChecker = false

    val auditorResult = MutableLiveData<Auditor>()
    val contentResult = MutableLiveData<MutableList<QAContent>>()
    val myCommentResult = MutableLiveData<MyComment>()
    val allCommentResult = MutableLiveData<Comment>()
    val topResult = MutableLiveData<QAContent>()
    val timeDiff = MutableLiveData<String>()
    val replyToReplyResult = MutableLiveData<Boolean>()
    val addCommentResult = MutableLiveData<Boolean>()
    /**
     * Holds the current countdown subscription so the next expiryTime() call can dispose it.
     */
    private var mTimer: Disposable? = null

    private fun refresh() {
        detail(detailId)
    }

    /**
     * isChecker defaults to the stored flag, so refresh() keeps whatever the last caller chose.
     */
    fun detail(id: Int, isChecker: Boolean = mIsChecker) {
        this.detailId = id
        mIsChecker = isChecker
        _api.detail(id, isChecker)
                .subscribe(object : AppSingleOb<QADetailBean>(this) {
                    override fun onData(t: QADetailBean) {
                        auditorResult.postValue(t.auditor)
                        topResult.postValue(t.contentList[0])
                        myCommentResult.postValue(t.myComment)
                        allCommentResult.postValue(t.allComment)
                        expiryTime(t.contentList[0].expiryTime)
                        // Every item gets the bean-level isAudit copied onto it before the list is
                        // posted.
                        for (content in t.contentList) {
                            content.isAudit = t.isAudit
                        }
                        contentResult.postValue(t.contentList)
                    }
                })
    }

    private fun expiryTime(time: Long) {
        Logg.d("===========> $time ===> ${Date().time}")
        // A reload stops the countdown of the one before it.
        mTimer?.dispose()
        // time is compared against Date().time in milliseconds; a time that is not later than now
        // posts 00:00:00 and starts no timer.
        if (time > Date().time) {
            addDisposable(
                    Flowable.intervalRange(time, 6000, 0, 1, TimeUnit.SECONDS).doOnNext {
                        val timeDiff = DateTimeUtils.getTimeDiff(it)
                        this.timeDiff.postValue("${timeDiff[0]}:${timeDiff[1]}:${timeDiff[2]}")
                    }.subscribe().also { mTimer = it }
            )
        } else {
            this.timeDiff.postValue("00:00:00")
        }
    }

    /*回复最后一条内容*/
    fun addReply(content: String){
        // The reply goes to the last item of the list that contentResult currently holds; if no
        // list has been set yet, the method returns without sending a request.
        val id = contentResult.value?.last()?.id ?:return
        val addReplyParam = AddReplyParam(id, content)
        _api.addReply(addReplyParam)
            .subscribe(object : AppSingleOb<HttpResp>(this){
                override fun onData(t: HttpResp) {
                    refresh()
                }
            })
    }

    /*回复指定用户*/
    fun addReplyToUser(uid: Int, contentId: Int, content: String) {
        val addReplyParam = AddReplyToUserParam(contentId, content, 2 ,uid)
        _api.addReplyToUser(addReplyParam)
                .subscribe(object : AppSingleOb<HttpResp>(this) {
                    override fun onData(t: HttpResp) {
                        // The success flag is posted first, then the detail is reloaded.
                        replyToReplyResult.postValue(t.seccess)
                        refresh()
                    }
                })
    }

    /**
     * 用户提出评论
     */
    fun addComment(content: String) {
        // This comments on the question itself, using the id that detail() stored.
        val addReplyParam = AddReplyParam(detailId, content)
        _api.addComment(addReplyParam)
                .subscribe(object : AppSingleOb<HttpResp>(this){
                    override fun onData(t: HttpResp) {
                        addCommentResult.postValue(t.seccess)
                        refresh()
                    }
                })
    }

    /*点赞*/
    fun addCommentLike(id: Int) {
        _api.addCommentLike(id).
            subscribe(object : AppSingleOb<HttpResp>(this){
                // The response is ignored and nothing is reloaded, so observers keep their
                // previous data.
                override fun onData(t: HttpResp) {
                }
            })
    }

    fun hideReply(id: Int, isHide: Boolean){
        _api.hideReply(id, isHide)
                .subscribe(object : AppSingleOb<HttpResp>(this){
                    override fun onData(t: HttpResp) {
                    }
                })

    }
}
