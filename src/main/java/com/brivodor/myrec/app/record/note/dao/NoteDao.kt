/*
 * Declares the Room queries for notes in myrec_note and their items in myrec_note_items, returning
 * RxJava Single and Completable values that run only when subscribed. Ordinary reads skip rows
 * with delete_flag = 1. The wait queries return rows matching id_flag = 0, delete_flag = 1 or
 * state = 1, including soft-deleted ones.
 */
package com.brivodor.myrec.app.record.note.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface NoteDao {

    /**
     * Newest first, and day must equal the stored string exactly.
     */
    @Query("select * from myrec_note where day = :day and delete_flag = 0 order by create_time desc")
    fun getByDay(day: String): Single<List<NoteEntity>>


    @Query("select * from myrec_note where id_flag = 0 or delete_flag =1 or state =1")
    fun getWait(): Single<List<NoteEntity>>


    @Query("select * from myrec_note where delete_flag = 0 order by create_time desc")
    fun getAll(): Single<List<NoteEntity>>


    /**
     * Emits the id Room assigns to the new row.
     */
    @Insert
    fun insert(entity: NoteEntity): Single<Long>


    @Insert
    fun insertAll(record: List<NoteEntity>): Completable


    /**
     * Removes every row outright, unlike the delete_flag marking that the reads filter on.
     */
    @Query("delete from myrec_note")
    fun deleteAll(): Completable

    @Update
    fun update(entity: NoteEntity): Completable

    @Insert
    fun insertItem(item: NoteItemEntity): Completable

    @Insert
    fun insertItems(items: List<NoteItemEntity>): Completable

    @Update
    fun updateItem(item: NoteItemEntity): Completable

    @Query("select * from myrec_note_items where delete_flag = 0 order by create_time")
    fun getItemsAll(): Single<List<NoteItemEntity>>

    @Query("select * from myrec_note_items where id_flag = 0 or delete_flag =1 or state = 1")
    fun getItemsWait(): Single<List<NoteItemEntity>>

    /**
     * Returns one note's non-deleted items oldest first, so the list's last element is the newest.
     */
    @Query("select * from myrec_note_items where note_id = :noteId and delete_flag ==0 order by create_time")
    fun getItemsWaitByNoteId(noteId: Int): Single<List<NoteItemEntity>>

    @Query("delete from myrec_note_items")
    fun deleteItmes(): Completable

}
