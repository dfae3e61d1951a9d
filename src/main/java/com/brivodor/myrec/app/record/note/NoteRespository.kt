/*
 * Sends note and note-item operations either to the remote NoteService or to the local NoteDao,
 * picking the path for each call from whether the network is connected when the method runs. Each
 * write returns a Single<HttpResp>. On the offline path, the method calls waitUp() or delete() on
 * the entity, writes it through the DAO and turns completion into HttpResp.success(). The offline
 * read joins notes with their items in memory.
 */
package com.brivodor.myrec.app.record.note

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.api.NoteService
import com.brivodor.myrec.app.record.note.dao.NoteDao
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.http.SqlComposer
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class NoteRespository : BaseRespository() {
    /**
     * Both dependencies are built on first use, so creating the repository touches neither the
     * service nor the database.
     */
    private val mService: NoteService by lazy { initService(NoteService::class.java) }
    private val mNoteDao: NoteDao by lazy { AppDatabase.getInstance().noteDao() }

    companion object {

        /**
         * Returns the one shared instance, which the lazy delegate below creates on the first
         * call.
         */
        @Synchronized
        fun get(): NoteRespository = instance

        private val instance by lazy { NoteRespository() }
    }

    fun addNote(param: NoteEntity): Single<HttpResp> {
        // Connectivity is read when this method is called, not when the Single is subscribed, so a
        // late subscriber still gets the path chosen at call time.
        return if (NetworkUtils.isConnected()) {
            mService.add(param).compose(ResponseComposer.single())
        } else {
            param.waitUp()
            // The row id emitted by the insert is dropped; callers only see a success response.
            mNoteDao.insert(param).compose(SqlComposer.singleLong()).map { HttpResp.success() }
        }
    }

    fun main(): Single<List<NoteDetail>> {
        return if (NetworkUtils.isConnected()) {
            mService.main(MyApp.user.userId).compose(ResponseComposer.singleListData(NoteDetail::class.java))
        } else {
            // Both queries must emit before the join runs. Each note gets the items whose noteId
            // equals its id, and notes keep getAll order. For example, notes 1 and 2 with items
            // for notes 1, 1 and 2 give two items and one item, and a note with no items gets an
            // empty list.
            Single.zip(
                mNoteDao.getAll().compose(SqlComposer.query()),
                mNoteDao.getItemsAll().compose(SqlComposer.query()),
                BiFunction<List<NoteEntity>, List<NoteItemEntity>, List<NoteDetail>> { notes, items ->
                    val list = mutableListOf<NoteDetail>()
                    notes.forEach {
                        val temp = items.filter { item ->
                            item.noteId == it.id
                        }
                        list.add(NoteDetail.copy(it, temp))
                    }
                    list
                })
        }
    }

    fun search(key: String): Single<List<NoteDetail>> {
        // Has no offline path.
        return mService.search(key).compose(ResponseComposer.singleListData(NoteDetail::class.java))
    }

    fun updateNote(note: NoteEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.update(note).compose(ResponseComposer.single())
        } else {
            note.waitUp()
            mNoteDao.update(note).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun deleteeNote(note: NoteEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.delete(note.id).compose(ResponseComposer.single())
        } else {
            // Offline deletion keeps the row: delete() is called on the entity, which is then
            // written back with update.
            note.delete()
            mNoteDao.update(note).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun topNote(noteId: Int): Single<HttpResp> {
        return mService.toTop(noteId).compose(ResponseComposer.single())
    }

    fun addItem(param: NoteItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.itemAdd(param).compose(ResponseComposer.single())
        } else {
            param.waitUp()
            mNoteDao.insertItem(param).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun updateItem(param: NoteItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.itemUpdate(param).compose(ResponseComposer.single())
        } else {
            param.waitUp()
            mNoteDao.updateItem(param).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun deleteItem(item: NoteItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.itemDelete(item.itemsId).compose(ResponseComposer.single())
        } else {
            // Works the same way as deleteeNote: delete() is called on the item, which is then
            // updated in place.
            item.delete()
            mNoteDao.updateItem(item).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }
}
