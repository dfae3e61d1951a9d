/*
 * Wraps CheckerService requests as RxJava Singles for the checker feature: submitting two ID image
 * references, fetching a QABean list and sending a check decision. Each request builds its
 * parameters with newParam() and passes the response through a ResponseComposer transformer.
 * Callers share one instance through get().
 */
package com.brivodor.myrec.app.room

import com.brivodor.myrec.app.api.CheckerService
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Single

class CheckerRespository : BaseRespository() {
    private val _service by lazy { initService(CheckerService::class.java) }

    fun apply(img0: String, img1: String): Single<HttpResp> {
        // Both references are sent as one array under "idImages", with img0 first.
        return _service.apply(newParam().add("idImages", arrayOf(img0, img1)))
                .compose(ResponseComposer.single())
    }

    fun list(): Single<List<QABean>> {
        return _service.list().compose(ResponseComposer.singleListData(QABean::class.java))
    }

    fun doCheck(id: Int, checkStatus: Int): Single<HttpResp> {
        return _service.doCheck(newParam().add("id", id).add("checkStatus", checkStatus))
            .compose(ResponseComposer.single())
    }

    companion object {
        /**
         * Built on the first get() call and reused after that.
         */
        private val instance by lazy { CheckerRespository() }

        @Synchronized
        fun get(): CheckerRespository {
            return instance
        }
    }
}
