/*
 * Replaces every stored matter with the list read from the JSON file whose path is under the
 * "matter" input key. deleteAllMatter must complete before inserMatters writes the parsed list.
 * Unlike the item worker, this chain has no SqlComposer step. doWork returns success once
 * subscribed, and onStopped disposes the pending chain.
 */
package com.brivodor.myrec.app.record.matter.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.Logg

import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * 保存所有的MatterList
 */
class MatterSaveWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    private val mSubs = CompositeDisposable()
    private val mMatterDao by lazy { AppDatabase.getInstance().matterDao() }
    override fun doWork(): Result {
        val jsonStr = inputData.getString("matter")?.let { File(it).readText() }
        if (!jsonStr.isNullOrEmpty()) {
            // Even an empty parsed list clears the table, since the delete runs before the insert.
            val list = JsonUtils.toList(jsonStr, MatterEntity::class.java)
            val disposable = mMatterDao.deleteAllMatter()
                    .andThen(mMatterDao.inserMatters(list))
                    .subscribe()
            Logg.d("=======>SQL MatterList save success")
            mSubs.add(disposable)
        }
        return Result.success()
    }

    override fun onStopped() {
        // Disposing here can stop the chain between the delete and the insert.
        mSubs.clear()
        super.onStopped()
    }
}
