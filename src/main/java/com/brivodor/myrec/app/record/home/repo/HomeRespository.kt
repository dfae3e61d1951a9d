/*
 * Provides home-screen data and the weather and punch requests, shared through one lazily created
 * instance. When NetworkUtils reports a connection, home data comes from HomeService, and
 * ResponseComposer turns the response into HomeData. Offline, it is built from the day, matter and
 * note DAOs queried for the same day string. Weather, punch and punch-cancel always go to the
 * network.
 */
package com.brivodor.myrec.app.record.home.repo

import com.brivodor.myrec.app.api.HomeService
import com.brivodor.myrec.app.record.HomeData
import com.brivodor.myrec.app.record.day.DayDao
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.matter.dao.MatterDao
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.note.dao.NoteDao
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.http.SqlComposer

import io.reactivex.Single
import io.reactivex.functions.Function3

class HomeRespository : BaseRespository() {

    companion object {
        private val instance by lazy { HomeRespository() }

        @Synchronized
        fun get() = instance
    }

    /**
     * The service and DAOs are created lazily, so nothing is built until a method first needs it.
     */
    private val _service: HomeService by lazy { initService(HomeService::class.java) }
    private val mDayDao: DayDao by lazy { AppDatabase.getInstance().dayDao() }
    private val mMatterDao: MatterDao by lazy { AppDatabase.getInstance().matterDao() }
    private val mNoteDao: NoteDao by lazy { AppDatabase.getInstance().noteDao() }

    // 首页
    fun home(day: String): Single<HomeData> {
        // Connectivity is checked once per call, and a failed network request does not fall back
        // to the local tables.
        if (NetworkUtils.isConnected()) {
            return _service.home(day)
                    .compose(ResponseComposer.single(HomeData::class.java))
        } else {

            val dayS = mDayDao.getByDay(day).compose(SqlComposer.query())
            val matterS = mMatterDao.getByDay(day).compose(SqlComposer.query())
            val noteS = mNoteDao.getByDay(day).compose(SqlComposer.query())

            // zip emits only after all three queries succeed, and an error from any one of them
            // fails the whole Single.
            return Single.zip(dayS, matterS, noteS, Function3 { days: List<DayEntity>, matters: List<MatterEntity>, notes: List<NoteEntity> ->
                val day = if (days.isEmpty()) DayEntity() else days[0]
                HomeData(day, matters, notes)
            })
        }

    }

    // 日期
    fun weather(wea: String, date: String): Single<HttpResp> {
        // Has no offline path, so it fails when there is no connection.
        return _service.weather(wea, date)
                .compose(ResponseComposer.single())
    }

    // 打卡
    fun punch(id: Int, date: String): Single<HttpResp> {
        return _service.homePunch(id, date)
                .compose(ResponseComposer.single())
    }

    fun punchCancel(id: Int, date: String): Single<HttpResp> {
        return _service.homePunchCancel(id, date)
                .compose(ResponseComposer.single())
    }

}
