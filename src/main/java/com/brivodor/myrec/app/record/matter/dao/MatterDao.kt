/*
 * Room data access for matters and their items, with every call returned as an RxJava Single or
 * Completable that runs only when subscribed. Inserts use REPLACE, so a row with an existing
 * primary key overwrites the old one. Read queries filter on the status column: rows with status
 * -2 are left out of the general reads, and status 0 selects the waiting rows. getByDay matches
 * the stored timeStr text exactly.
 */
package com.brivodor.myrec.app.record.matter.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.sql.MyAppDB

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Room generates the implementation; the table names come from MyAppDB constants, so renaming a
 * table needs no change to these queries.
 */
@Dao
interface MatterDao {

    /**
     * 插入数据
     * @param record
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMatter(record: MatterEntity): Single<Long>

    /**
     * 添加记录项
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(items: List<MatterItemEntity>): Completable

    /**
     * 更新数据
     * @param item
     */
    @Update
    fun updateItem(item: MatterItemEntity): Completable

    /**
     * 删除离线记录项
     */
    @Delete
    fun deleteItems(record: List<MatterItemEntity>): Completable

    /**
     * 更新记录
     */
    @Update
    fun updateMatter(record: MatterEntity): Completable

    /**
     * 查询所有离线数据
     * @return
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER + " WHERE status <> -2 ORDER BY _id desc")
    fun getMatterAll(): Single<List<MatterEntity>>

    /**
     * Only matters with status 0 are returned, newest id first.
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER + " WHERE status = 0 ORDER BY _id desc")
    fun getMatterWait(): Single<List<MatterEntity>>

    /**
     * If no row matches, or the row has status -2, Room's Single signals an error instead of
     * emitting null.
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER + " WHERE status <> -2 and _id = :id")
    fun getMatter(id: Int): Single<MatterEntity?>

    /**
     * These items have no ORDER BY, so their order is not fixed.
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER_ITEM + " WHERE status <> -2 and matterId = :matterId")
    fun getItems(matterId: Int): Single<List<MatterItemEntity>>

    /**
     * 查询待提交Item
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER_ITEM + " WHERE status = 0")
    fun getItemsWait(): Single<List<MatterItemEntity>>

    /**
     * 查询待提交Item
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER_ITEM + " WHERE status = 0 and matterOId = :matterOId")
    fun getItemsWaitByMatterOId(matterOId: Int): Single<List<MatterItemEntity>>

    /**
     * 查询待提交Item
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER_ITEM + " WHERE status = 0 and matterId = :matterId")
    fun getItemsWaitByMatterId(matterId: Int): Single<List<MatterItemEntity>>

    /**
     * The matters whose timeStr is the day.
     */
    @Query("SELECT * FROM " + MyAppDB.TABLE_MATTER + " WHERE timeStr = :day")
    fun getByDay(day: String): Single<List<MatterEntity>>

    /**
     * 插入数据
     * @param record
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserMatters(record: List<MatterEntity>): Completable

    /**
     * 删除所有
     */
    @Query("delete from " + MyAppDB.TABLE_MATTER)
    fun deleteAllMatter(): Completable
}
