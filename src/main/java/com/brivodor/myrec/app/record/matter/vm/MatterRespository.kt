/*
 * Routes matter and matter-item operations to the remote MatterService when
 * NetworkUtils.isConnected() is true, and to the local MatterDao otherwise. Offline writes mark
 * the entity with waitUp() or delete() and store it locally, then answer HttpResp.success().
 * Callers therefore get the same Single<HttpResp> either way. Fetching a detail online also
 * rewrites that matter's stored items in the background. Offline item changes additionally mark
 * their parent matter as waiting through matterWaits.
 */
package com.brivodor.myrec.app.record.matter.vm

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.api.MatterService
import com.brivodor.myrec.app.record.matter.dao.MatterDao
import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemUpdateParam
import com.brivodor.myrec.app.record.sql.AppDatabase
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.http.ResponseComposer
import com.brivodor.myrec.http.SqlComposer

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class MatterRespository : BaseRespository() {
    private val mService: MatterService by lazy { initService(MatterService::class.java) }
    /**
     * Created lazily, so the database is opened only when a DAO call is first made.
     */
    private val mMatterDao: MatterDao by lazy { AppDatabase.getInstance().matterDao() }

    companion object {
        private val instance by lazy { MatterRespository() }

        @Synchronized
        fun get(): MatterRespository = instance
    }

    fun addMatter(param: MatterEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.add(param).compose(ResponseComposer.single())
        } else {
            // waitUp() must run before the insert so the stored row carries the waiting mark.
            param.waitUp()
            mMatterDao.insertMatter(param).compose(SqlComposer.singleLong())
        }
    }

    fun getMatterList(): Single<List<MatterEntity>> {
        return if (NetworkUtils.isConnected())
            // Online results are requested for the current MyApp.user, while the offline branch
            // reads getMatterAll() with no user filter.
            mService.getMatter(MyApp.user.userId).compose(ResponseComposer.singleListData(MatterEntity::class.java))
        else
            mMatterDao.getMatterAll().compose(SqlComposer.query())
    }

    fun getMatterDetail(matter: MatterEntity): Single<MatterDetail> {
        return if (NetworkUtils.isConnected())
            mService.detail(matter.id)
                .compose(ResponseComposer.single(MatterDetail::class.java))
                .map {
                    // itemAddAll starts its own subscription, and the detail is emitted without
                    // waiting for the local rewrite to finish.
                    itemAddAll(it); it
                }
        else
            Single.zip(mMatterDao.getItems(matter.id).compose(SqlComposer.query()),
                    mMatterDao.getMatter(matter.id).compose(SqlComposer.query()),
                    BiFunction<List<MatterItemEntity>, MatterEntity, MatterDetail> { t1, t2 ->
                        val ret = MatterDetail.copy(t2)
                        // The items are copied into a new ArrayList before being assigned to
                        // itemsList.
                        ret.itemsList = ArrayList(t1)
                        ret
                    })
    }

    fun deleteMatter(matter: MatterEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected())
            mService.delete(matter.id).compose(ResponseComposer.single())
        else
            mMatterDao.updateMatter(matter.apply { delete() }).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
    }

    fun updateMatter(param: MatterEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.update(param).compose(ResponseComposer.single())
        } else {
            param.waitUp()
            mMatterDao.updateMatter(param).compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    fun searchMatter(searh: String): Single<List<MatterEntity>> {
        // There is no connectivity check, so this always calls the service, even offline.
        return mService.search(searh).compose(ResponseComposer.singleListData(MatterEntity::class.java))
    }

    // -------- item
    fun itemAdd(param: MatterItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected()) {
            mService.itemAdd(param).compose(ResponseComposer.single())
        } else {
            param.waitUp()
            // andThen makes the parent matter's waiting mark run only after the item insert
            // completes.
            mMatterDao.insertItem(listOf(param)).andThen(matterWaits(param.matterBankId))
                .compose(SqlComposer.completable()).toSingle { HttpResp.success() }
        }
    }

    // Replaces the locally stored items of the matter with the fetched ones
    private fun itemAddAll(detail: MatterDetail) {
        // The stored items are deleted before the fetched list is inserted. Because nothing
        // observes this subscription, getMatterDetail does not wait for it.
        mMatterDao.getItems(detail.id)
                .flatMapCompletable { mMatterDao.deleteItems(it) }
                .andThen(mMatterDao.insertItem(detail.itemsList))
                .compose(SqlComposer.completable())
                .subscribe()
    }

    fun itemUpdate(entity: MatterItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected())
            // The online update sends a MatterItemUpdateParam built from the entity rather than
            // the entity itself.
            mService.itemUpdate(MatterItemUpdateParam.formEntity(entity)).compose(ResponseComposer.single())
        else
            mMatterDao.updateItem(entity.apply { waitUp() }).andThen(matterWaits(entity.matterBankId))
                .compose(SqlComposer.completable()).toSingle { HttpResp.success() }
    }

    fun itemDelete(entity: MatterItemEntity): Single<HttpResp> {
        return if (NetworkUtils.isConnected())
            mService.itemDelete(entity.id).compose(ResponseComposer.single())
        else
            mMatterDao.updateItem(entity.apply { delete() }).andThen(matterWaits(entity.matterBankId))
                .compose(SqlComposer.completable()).toSingle { HttpResp.success() }
    }

    // An item changed offline marks its matter waiting too: the upload sends a matter's items after the matter.
    private fun matterWaits(matterId: Int): Completable = mMatterDao.getMatter(matterId)
        .flatMapCompletable { mMatterDao.updateMatter(it!!.apply { waitUp() }) }.onErrorComplete()
}
