/*
 * Applies the same threading to local database streams. singleLong also drops the inserted row id,
 * so callers can handle the result like a server success.
 */
package com.brivodor.myrec.http

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 本地数据库操作：io线程执行，主线程回调。
 */
object SqlComposer {

    /**
     * Passes values through unchanged; only the threads change.
     */
    fun <T> query(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun completable(): CompletableTransformer = CompletableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 插入后的行id转为本地成功结果
     */
    fun singleLong(): SingleTransformer<Long, HttpResp> = SingleTransformer { upstream ->
        upstream.map { HttpResp.success() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
