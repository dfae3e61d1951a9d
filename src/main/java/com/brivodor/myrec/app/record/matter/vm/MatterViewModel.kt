/*
 * Holds the matter screens' state as LiveData and fills it from MatterRespository calls, each
 * subscribed through AppSingleOb with this view model passed in, whose onData posts the result.
 * Most calls stand alone. addItem depends on an earlier getDetail, because it needs matterDetail
 * and then reloads it. The two save methods write the current list or detail to a JSON file in the
 * cache dir. They then enqueue a WorkManager job with that file's path, and the job stores the
 * data in the local database.
 */
package com.brivodor.myrec.app.record.matter.vm

import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.matter.model.MatterDetail
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.matter.worker.MatterItemSaveWorker
import com.brivodor.myrec.app.record.matter.worker.MatterSaveWorker
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.utils.FileUtils
import com.brivodor.myrec.utils.JsonUtils
import java.io.File

class MatterViewModel : BaseViewModel() {
    /**
     * MatterRespository.get() runs on the first call of any method here, and later calls reuse
     * that instance.
     */
    private val mService: MatterRespository by lazy { MatterRespository.get() }
    /**
     * Set by getList; saveMatterToSql reads its last posted value, which stays null until getList
     * delivers.
     */
    val matterList = MutableLiveData<List<MatterEntity>>()
    /**
     * Kept apart from matterList so search results never become what saveMatterToSql persists.
     */
    val searchList = MutableLiveData<List<MatterEntity>>()
    /**
     * Set only by getDetail; addItem and saveItemToSql do nothing while it is null.
     */
    val matterDetail = MutableLiveData<MatterDetail>() // 默认为null
    /**
     * This and the next four carry HttpResp.seccess from matterAdd, update, delete, itemDelete and
     * itemUpdate in turn; addItem posts no flag.
     */
    val matterAddResult = MutableLiveData<Boolean>()
    val updateResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val itemDeleteResult = MutableLiveData<Boolean>()
    val itemUpdateResult = MutableLiveData<Boolean>()

    fun getList() {
        mService.getMatterList()
                .subscribe(object : AppSingleOb<List<MatterEntity>>(this) {
                    override fun onData(t: List<MatterEntity>) {
                        // postValue may be called off the main thread, and observers get the list
                        // on the main thread later.
                        matterList.postValue(t)
                    }
                })
    }

    fun search(key: String) {
        mService.searchMatter(key)
                .subscribe(object : AppSingleOb<List<MatterEntity>>(this) {
                    override fun onData(t: List<MatterEntity>) {
                        searchList.postValue(t)
                    }
                })
    }

    fun getDetail(matter: MatterEntity) {
        mService.getMatterDetail(matter)
                .subscribe(object : AppSingleOb<MatterDetail>(this) {
                    override fun onData(t: MatterDetail) {
                        matterDetail.postValue(t)
                    }
                })
    }

    fun matterAdd(param: MatterEntity) {
        mService.addMatter(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                matterAddResult.postValue(t.seccess)
            }
        })
    }

    fun update(param: MatterEntity) {
        mService.updateMatter(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                updateResult.postValue(t.seccess)
            }
        })
    }

    fun delete(matter: MatterEntity) {
        mService.deleteMatter(matter).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                // showMsg comes from BaseViewModel, and resMsg is shown whatever seccess holds.
                showMsg(t.resMsg)
                deleteResult.postValue(t.seccess)
            }
        })
    }

    fun addItem(param: MatterItemEntity) {
        // Captured before the request so the reload targets the matter that was open when the item
        // was sent.
        val matter = matterDetail.value
        // With no detail loaded, the item is never sent.
        if (matter != null) {
            mService.itemAdd(param).subscribe(object : AppSingleOb<HttpResp>(this) {
                override fun onData(t: HttpResp) {
                    // Reloads the whole detail instead of posting a flag, and does so whatever
                    // t.seccess holds.
                    getDetail(matter)
                }
            })
        }
    }

    fun itemDelete(entity: MatterItemEntity) {
        mService.itemDelete(entity).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                itemDeleteResult.postValue(t.seccess)
            }
        })
    }

    fun itemUpdate(param: MatterItemEntity) {
        mService.itemUpdate(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                itemUpdateResult.postValue(t.seccess)
            }
        })
    }

    fun saveMatterToSql() {
        // Offline, no file is written and no work is enqueued.
        if (!NetworkUtils.isConnected()) return
        // The local shadows the property, so the file gets one snapshot even if getList posts
        // again meanwhile.
        val matterList = matterList.value
        if (matterList != null) {
            // The key "matter" must match the key MatterSaveWorker reads. Data caps its serialized
            // size at Data.MAX_DATA_BYTES, so the JSON goes to a file and the work gets its path.
            val file = File(FileUtils.getCacheDir(MyApp.instance()), "matter_list.json")
            // The fixed name means a later save overwrites this file, possibly before the earlier
            // worker has read it.
            file.writeText(JsonUtils.toJson(matterList))
            val data = Data.Builder().putString("matter", file.path).build()
            val request = OneTimeWorkRequest.Builder(MatterSaveWorker::class.java)
                    .setInputData(data)
                    .build()
            // The application context is used so the enqueue does not depend on any screen's
            // lifetime.
            WorkManager.getInstance(MyApp.instance().applicationContext).enqueue(request)
        }
    }

    fun saveItemToSql() {
        if (!NetworkUtils.isConnected()) return
        val matterDetail = matterDetail.value
        if (matterDetail != null) {
            // The same key is reused here, and MatterItemSaveWorker parses the file as a
            // MatterDetail. Each matter has its own file, so two saves in a row keep both.
            val file = File(FileUtils.getCacheDir(MyApp.instance()), "matter_${matterDetail.id}.json")
            file.writeText(JsonUtils.toJson(matterDetail))
            val data = Data.Builder().putString("matter", file.path).build()
            val request = OneTimeWorkRequest.Builder(MatterItemSaveWorker::class.java)
                    .setInputData(data)
                    .build()
            WorkManager.getInstance(MyApp.instance().applicationContext).enqueue(request)
        }
    }
}
