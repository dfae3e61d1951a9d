/*
 * Wraps SeekService calls in a singleton shared by the whole process. Every raw Single passes
 * through a ResponseComposer transformer, so callers receive typed results or an HttpResp. The
 * service is created lazily on the first call, and each date default is computed when the call is
 * made rather than when the class loads.
 */
package com.brivodor.myrec.app.record.seek

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.api.SeekService
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.utils.AppDateUtils
import io.reactivex.Single

class SeekRespository : BaseRespository() {

    companion object {
        private val instance by lazy { SeekRespository() }
        @Synchronized
        fun get() = instance
    }

    private val _service by lazy { initService(SeekService::class.java) }

    fun addOrUpdate(list: List<SeekParam>): Single<HttpResp> {
        // toMutableList copies the caller's list into a new mutable list before handing it to the
        // service.
        return _service.addOrUpdate(list.toMutableList()).compose(ResponseComposer.single())
    }

    fun getSeekInfoByDay(date: String = AppDateUtils.getTheDay()): Single<List<SeekDetail>> {
        return _service.getDay(date).compose(ResponseComposer.singleListData(SeekDetail::class.java))
    }

    fun getSeekInfoByMonth(date: String = AppDateUtils.getTheDay()): Single<List<SeekMonthBean>> {
        return _service.getMonth(date).compose(ResponseComposer.singleListData(SeekMonthBean::class.java))
    }

    fun getSeekInfoByYear(date: String = AppDateUtils.getTheYear()): Single<List<SeekDetail>> {
        return _service.getYear(date).compose(ResponseComposer.singleListData(SeekDetail::class.java))
    }

    /**
     * The user id is read from MyApp.user on every call, so results follow whichever user is
     * current at that moment.
     */
    fun getSumMonth(date: String = AppDateUtils.getTheMonth()): Single<List<SeekSum>> {
        return _service.getSumMonth(userId = MyApp.user.userId, month = date)
                .compose(ResponseComposer.singleListData(SeekSum::class.java))
    }

    fun setSeek(id: Int, level: Int): Single<HttpResp> {
        return _service.setSeek(id, level).compose(ResponseComposer.single())
    }

    fun updateMonRemark(month: String, remark: String): Single<HttpResp> {
        // The remark is sent as a parameter object with the keys monName and remark.
        return _service.remarkUpdate(newParam().add("monName", month).add("remark", remark)).compose(ResponseComposer.single())
    }

    fun getMonRemark(month: String): Single<SeekRemark> {
        return _service.remarkGet(month).compose(ResponseComposer.single(SeekRemark::class.java))
    }

}
