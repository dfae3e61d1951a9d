/*
 * Rewrites one matter's items in the local database from the JSON file whose path is under the
 * "matter" input key. One chain deletes the stored items of that matter, inserts the detail's
 * itemsList, then updates the matter row. doWork subscribes and returns success at once, and
 * onStopped clears the kept subscription.
 */
package com.brivodor.myrec.app.record.matter.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.SqlComposer
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.Logg

import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * 保存MatterDetail
 */
class MatterItemSaveWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    private val mSubs = CompositeDisposable()
    private val mMatterDao by lazy { AppDatabase.getInstance().matterDao() }
    override fun doWork(): Result {
        // A missing key gives null and skips the work. A path to a missing file makes readText
        // throw.
        val jsonStr = inputData.getString("matter")?.let { File(it).readText() }
        if (!jsonStr.isNullOrEmpty()) {
            val detail = JsonUtils.toBean(jsonStr, MatterDetail::class.java)
            // Each value getItems emits goes to deleteItems, and each andThen starts only after
            // the step before it completes.
            val disposable = mMatterDao
                    .getItems(detail.id)
                    .flatMapCompletable { item -> mMatterDao.deleteItems(item) }
                    .andThen(mMatterDao.insertItem(detail.itemsList))
                    .andThen(mMatterDao.updateMatter(detail))//必须在获取, 删除之后
                    .compose(SqlComposer.completable())
                    .subscribe()
            Logg.d("=======>SQL MatterDetail save success")
            mSubs.add(disposable)
        }
        // Success is returned whether the input was present or the chain has finished.
        return Result.success()
    }

    override fun onStopped() {
        // clear disposes the running chain, so a stopped worker may leave the items deleted but
        // not reinserted.
        mSubs.clear()
        super.onStopped()
    }
}
