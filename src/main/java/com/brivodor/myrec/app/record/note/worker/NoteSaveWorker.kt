/*
 * Reads a JSON file whose path arrives in the input data under "note" and parses it into
 * NoteDetail objects for the local database. The rows are cleared through deleteAll and
 * deleteItmes, then the parsed details and their items are inserted, all in one chained
 * Completable. The subscription is kept in mSubs so that onStopped can clear it. If there is no
 * path or the file is empty, nothing runs and the worker still reports success.
 */
package com.brivodor.myrec.app.record.note.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.SqlComposer
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.Logg

import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Description : 更新本地数据库worker
 */
class NoteSaveWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    private val mSubs = CompositeDisposable()
    private val mDao by lazy { AppDatabase.getInstance().noteDao() }


    override fun doWork(): Result {
        val noteListJson = inputData.getString("note")?.let { File(it).readText() }

        if (!noteListJson.isNullOrEmpty()) {
            val parseList = JsonUtils.toList(noteListJson, NoteDetail::class.java)
            val noteItemList = mutableListOf<NoteItemEntity>()

            // Every detail's items are gathered into one flat list so they can be inserted in a
            // single call after the parent rows.
            parseList.forEach { bean ->
                noteItemList.addAll(bean.noteItemsList)
            }

            // Each andThen starts only after the step before it completes, so both deletes finish
            // before any insert begins.
            val disposable = mDao.deleteAll().andThen(mDao.deleteItmes())
                .andThen(mDao.insertAll(parseList)).andThen(mDao.insertItems(noteItemList))
                .compose(SqlComposer.completable()).subscribe()
            Logg.d("=======>SQL NoteDetailList save success")
            mSubs.add(disposable)
        }
        return Result.success()
    }

    override fun onStopped() {
        mSubs.clear()
        super.onStopped()
    }
}
