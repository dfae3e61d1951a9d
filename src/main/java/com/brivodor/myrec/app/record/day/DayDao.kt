/*
 * Room data access for the db_main_day table: it inserts, deletes and reads day records, with
 * dayString as the lookup key. Each call returns an RxJava Completable or Single, and Room runs it
 * only when that is subscribed.
 */
package com.brivodor.myrec.app.record.day

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface DayDao {

    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: DayEntity):Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(record: List<DayEntity>):Completable

    @Query("delete from db_main_day where dayString = :day")
    fun delete(day: String): Completable

    @Query("delete from db_main_day")
    fun deleteAll():Completable

    @Query("SELECT * from db_main_day where dayString = :day")
    fun getByDay(day: String): Single<List<DayEntity>>

    @Query("SELECT * from db_main_day")
    fun getAll(): Single<List<DayEntity>>

    @Query("SELECT * from db_main_day where status = 2")
    fun getAllWait(): Single<List<DayEntity>>
}
