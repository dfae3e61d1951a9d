/*
 * Pushes locally pending records to the server as a background WorkManager job. doWork queries
 * three local tables for pending rows: days, matters and notes. Each batch is handed to its upload
 * method, which picks add, update or delete per row from its del flag and server id. Every
 * successful response runs uploaded, which saves the row back with upload set to 0. Matter and
 * note items are sent only after their parent's request has been issued, and only when the parent
 * already has a server id.
 */
package com.brivodor.myrec.app.record

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivodor.myrec.app.api.DayService
import com.brivodor.myrec.app.api.MatterService
import com.brivodor.myrec.app.api.NoteService
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.day.DayParam
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemUpdateParam
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpManager
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.http.SqlComposer
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer

// 向服务端上传记录信息
class SqlUploadWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    /**
     * Holds the item queries and the local flag-clearing writes; the network subscriptions made
     * through AppSingleOb are not added to it.
     */
    private val mSubs = CompositeDisposable()

    /**
     * The DAOs and services are lazy, so the database and Retrofit proxies are first touched when
     * doWork runs its queries.
     */
    private val mDayDao by lazy { AppDatabase.getInstance().dayDao() }
    private val mMatterDao by lazy { AppDatabase.getInstance().matterDao() }
    private val mNoteDao by lazy { AppDatabase.getInstance().noteDao() }

    /**
     * Retrofit proxies for the three remote APIs, created once per worker instance and shared by
     * every upload call below.
     */
    private val mMatterService by lazy {
        HttpManager.retrofit.create(MatterService::class.java)
    }
    private val mNoteService by lazy {
        HttpManager.retrofit.create(NoteService::class.java)
    }
    private val mDayService by lazy {
        HttpManager.retrofit.create(DayService::class.java)
    }

    /**
     * Starts three independent query chains with no ordering between them; a failure in one does
     * not stop the others from being subscribed.
     */
    override fun doWork(): Result {

        mDayDao.getAllWait().compose(SqlComposer.query())
                .subscribe(object : AppSingleOb<List<DayEntity>>(null) {
                    override fun onData(t: List<DayEntity>) {
                        uploadDay(t)
                    }
                })

        mMatterDao.getMatterWait().compose(SqlComposer.query())
                .subscribe(object : AppSingleOb<List<MatterEntity>>(null) {
                    override fun onData(t: List<MatterEntity>) {
                        uploadMatter(t)
                    }
                })

        mNoteDao.getWait().compose(SqlComposer.query())
                .subscribe(object : AppSingleOb<List<NoteEntity>>(null) {
                    override fun onData(t: List<NoteEntity>) {
                        uploadNote(t)
                    }
                })
        // The result is always success; the outcome of each upload is handled only in its own
        // callback and never changes this Result.
        return Result.success()
    }

    // 上传天
    private fun uploadDay(dayList: List<DayEntity>) {
        if (dayList.isEmpty()) return
        // Days have no del or id branch: every pending day goes through dayAdd, whatever it
        // already holds.
        dayList.forEach { ds ->
            mDayService.dayAdd(DayParam(ds))
                    .compose(ResponseComposer.single())
                    .subscribe(object : AppSingleOb<HttpResp>(null) {
                        // Each day is sent as its own request; a success clears its waiting mark.
                        override fun onData(t: HttpResp) {
                            if (t.seccess) uploaded(mDayDao.insert(ds.apply { upload = 0 }))
                        }
                    })
        }
    }


    // 将同步到服务端的待办同步
    private fun uploadMatter(matterList: List<MatterEntity>) {
        if (matterList.isEmpty()) return

        // Rows are sent one request per row, so one row failing on the server leaves the others
        // unaffected; a failed row keeps its upload mark.
        matterList.forEach { me ->
            if (me.del == 0) {
                // A positive id is taken to mean the matter already exists on the server; for
                // example, id 7 is sent with update and id 0 with add.
                val method = if (me.id > 0) mMatterService.update(me)
                             else mMatterService.add(me)
                method.compose(ResponseComposer.single())
                        .subscribe(object : AppSingleOb<HttpResp>(null) {
                            override fun onData(t: HttpResp) {
                                if (t.seccess) uploaded(mMatterDao.updateMatter(me.apply { upload = 0 }))
                            }
                        })
                // This runs as soon as the matter request is issued, not after its response, so
                // items are read while their parent may still be in flight.
                uploadMatterItem(me)
            } else {
                // A deleted matter with id 0 or less was never on the server, so no request is
                // made and its row stays marked.
                if (me.id > 0) {
                    mMatterService.delete(me.id)
                            .compose(ResponseComposer.single())
                            .subscribe(object : AppSingleOb<HttpResp>(null) {
                                override fun onData(t: HttpResp) {
                                    if (t.seccess) uploaded(mMatterDao.updateMatter(me.apply { upload = 0 }))
                                }
                            })
                }
            }

        }
    }

    private fun uploadMatterItem(me: MatterEntity) {
        // A matter with id 0 is skipped here, so items of a matter just sent through add wait for
        // a later run once it has a positive id.
        if (me.id == 0) return
        mSubs.add(mMatterDao.getItemsWaitByMatterId(me.id).compose(SqlComposer.query())
                .subscribe(BiConsumer<List<MatterItemEntity>, Throwable> { miList, _ ->
                    // 查询出错时列表为 null
                    if (miList.isNullOrEmpty()) return@BiConsumer
                    // Items follow the same rule as their matter: del 0 means add or update,
                    // otherwise delete when it has a server id.
                    miList.forEach { mi ->
                        if (mi.del == 0) {
                            // Updates go through MatterItemUpdateParam.formEntity, while adds send
                            // the entity itself.
                            val method = if (mi.id > 0) mMatterService.itemUpdate(MatterItemUpdateParam.formEntity(mi))
                            else mMatterService.itemAdd(mi)
                            method.compose(ResponseComposer.single())
                                    .subscribe(object : AppSingleOb<HttpResp>(null) {
                                        override fun onData(t: HttpResp) {
                                            if (t.seccess) uploaded(mMatterDao.updateItem(mi.apply { upload = 0 }))
                                        }
                                    })
                        } else {
                            // A deleted item with id 0 or less sends nothing and keeps its upload
                            // mark.
                            if (mi.id > 0) {
                                mMatterService.itemDelete(mi.id)
                                        .compose(ResponseComposer.single())
                                        .subscribe(object : AppSingleOb<HttpResp>(null) {
                                            override fun onData(t: HttpResp) {
                                                if (t.seccess) uploaded(mMatterDao.updateItem(mi.apply { upload = 0 }))
                                            }
                                        })
                            }
                        }
                    }
                }))
    }

    // 同步笔记
    private fun uploadNote(noteList: List<NoteEntity>) {
        if (noteList.isEmpty()) return

        // Notes mirror the matter flow, using update and delete on the note DAO to clear the mark.
        noteList.forEach { me ->
            if (me.del == 0) {
                val method = if (me.id > 0) mNoteService.update(me)
                else mNoteService.add(me)
                method.compose(ResponseComposer.single())
                        .subscribe(object : AppSingleOb<HttpResp>(null) {
                            override fun onData(t: HttpResp) {
                                if (t.seccess) uploaded(mNoteDao.update(me.apply { upload = 0 }))
                            }
                        })
                // As with matters, items are queried right after the note request is issued and
                // are skipped while the note id is 0.
                uploadNoteItem(me)
            } else {
                if (me.id > 0) {
                    mNoteService.delete(me.id)
                            .compose(ResponseComposer.single())
                            .subscribe(object : AppSingleOb<HttpResp>(null) {
                                override fun onData(t: HttpResp) {
                                    if (t.seccess) uploaded(mNoteDao.update(me.apply { upload = 0 }))
                                }
                            })
                }
            }

        }
    }

    private fun uploadNoteItem(me: NoteEntity) {
        // A note with id 0 has its items skipped in this run.
        if (me.id == 0) return
        mSubs.add(mNoteDao.getItemsWaitByNoteId(me.id).compose(SqlComposer.query())
                .subscribe(BiConsumer<List<NoteItemEntity>, Throwable> { miList, _ ->
                    // 查询出错时列表为 null
                    if (miList.isNullOrEmpty()) return@BiConsumer
                    miList.forEach { mi ->
                        if (mi.del == 0) {
                            // Note items are keyed by itemsId rather than id; for example, itemsId
                            // 3 sends itemUpdate and itemsId 0 sends itemAdd.
                            val method = if (mi.itemsId > 0) mNoteService.itemUpdate(mi)
                            else mNoteService.itemAdd(mi)
                            method.compose(ResponseComposer.single())
                                    .subscribe(object : AppSingleOb<HttpResp>(null) {
                                        override fun onData(t: HttpResp) {
                                            if (t.seccess) uploaded(mNoteDao.updateItem(mi.apply { upload = 0 }))
                                        }
                                    })
                        } else {
                            // Deletion needs a positive itemsId; otherwise the item is left
                            // untouched.
                            if (mi.itemsId > 0) {
                                mNoteService.itemDelete(mi.itemsId)
                                        .compose(ResponseComposer.single())
                                        .subscribe(object : AppSingleOb<HttpResp>(null) {
                                            override fun onData(t: HttpResp) {
                                                if (t.seccess) uploaded(mNoteDao.updateItem(mi.apply { upload = 0 }))
                                            }
                                        })
                            }
                        }
                    }
                }))

    }

    // 上传成功后清除本地的待同步标记
    private fun uploaded(clear: Completable) {
        // Both handlers are empty, so a failed local write is ignored and the row stays marked for
        // upload. The entity was already changed in memory by apply before this write.
        mSubs.add(clear.compose(SqlComposer.completable()).subscribe({}, {}))
    }

}
