/*
 * Access point for day records that chooses between the remote DayService and the local Room
 * table. Adds go to the server when online and are stored locally otherwise. A fetched full list
 * replaces the local table, and searches always go to the server.
 */
package com.brivodor.myrec.app.record.day

import com.brivodor.myrec.app.api.DayService
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.http.SqlComposer

import io.reactivex.Single

class DayRespository : BaseRespository(){

    private val _service: DayService by lazy{ initService(DayService::class.java) }
    private val mDayDao: DayDao by lazy{ AppDatabase.getInstance().dayDao() }

    companion object {
        private val instance: DayRespository by lazy { DayRespository() }
        @Synchronized
        fun get(): DayRespository {
            return instance
        }
    }

    fun dayAdd(param: DayEntity): Single<HttpResp>{
        return if(NetworkUtils.isConnected()){
            _service.dayAdd(DayParam(param)).compose(ResponseComposer.single())
        }
        else{
            // The local insert runs only when the returned Single is subscribed. Its completion is
            // reported as HttpResp.success(), so callers get the same type online or offline.
            param.waitUp()
            mDayDao.insert(param).compose(
                    SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun dayAll(){
        // Offline, or when the fetch fails, the local table is left untouched.
        if(!NetworkUtils.isConnected()) return
        _service.all().compose(ResponseComposer.singleListData(DayEntity::class.java))
                .map {
                    // andThen starts insertAll only after deleteAll completes. This inner chain is
                    // subscribed on its own, so its outcome never reaches the outer stream.
                    mDayDao.deleteAll().andThen(mDayDao.insertAll(it)).compose(SqlComposer.completable()).subscribe()
                    it
                }.subscribe({}, {})
    }

    fun daySearch(key: String) : Single<List<DayEntity>>{
        return _service.search(key).compose(ResponseComposer.singleListData(DayEntity::class.java))
    }
}
