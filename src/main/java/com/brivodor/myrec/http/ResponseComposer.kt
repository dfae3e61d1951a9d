/*
 * Each transformer maps a Retrofit Response to the value callers want, runs the upstream call on
 * the io scheduler and delivers on the main thread. body turns a non-2xx status or a missing body
 * into an Exception, and succeeded adds the seccess check.
 */
package com.brivodor.myrec.http

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * 解析服务端返回：非2xx或没有body时报错；
 * single()与singleAny()原样交出外层（调用方自己读seccess/resMsg），其余失败时以resMsg报错。
 */
object ResponseComposer {

    fun single(): SingleTransformer<Response<HttpResp>, HttpResp> = SingleTransformer { upstream ->
        upstream.map { body(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * dataObj(clz) converts the payload only after the seccess check passes.
     */
    fun <T> single(clz: Class<T>): SingleTransformer<Response<HttpResp>, T> = SingleTransformer { upstream ->
        upstream.map { succeeded(body(it)).dataObj(clz) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A successful response with null data gives an empty list.
     */
    fun <T> singleListData(clz: Class<T>): SingleTransformer<Response<HttpRespList<T>>, List<T>> =
        SingleTransformer { upstream ->
            upstream.map { succeeded(body(it)).data ?: emptyList() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

    fun singleAny(): SingleTransformer<Response<HttpRespAny>, HttpRespAny> = SingleTransformer { upstream ->
        upstream.map { body(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun <R> body(response: Response<R>): R {
        // The message is the code and the reason, e.g. "404 Not Found".
        if (!response.isSuccessful) throw Exception("${response.code()} ${response.message()}")
        return response.body() ?: throw Exception("${response.code()} ${response.message()}")
    }

    private fun <R : RespBase> succeeded(resp: R): R {
        if (!resp.seccess) throw Exception(resp.resMsg)
        return resp
    }
}
