/*
 * Exposes the note list to the UI through detailList and turns user actions into repository calls,
 * each subscribed with an AppSingleOb tied to this view model. Loading and search both replace
 * detailList. Adding or updating a note reloads it afterwards. saveToSql hands the current list to
 * a background worker through a cached JSON file.
 */
package com.brivodor.myrec.app.record.note.vm

import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.note.NoteRespository
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.app.record.note.worker.NoteSaveWorker
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.NetworkUtils
import com.brivodor.myrec.utils.FileUtils
import com.brivodor.myrec.utils.JsonUtils
import java.io.File

class NoteViewModel : BaseViewModel() {
    private val mService by lazy { NoteRespository.get() }
    val detailList = MutableLiveData<List<NoteDetail>>()
    fun getList() {
        mService.main().subscribe(object : AppSingleOb<List<NoteDetail>>(this) {
            override fun onData(t: List<NoteDetail>) {
                detailList.postValue(t)
            }

        })
    }

    fun search(key: String) {
        mService.search(key).subscribe(object : AppSingleOb<List<NoteDetail>>(this) {
            override fun onData(t: List<NoteDetail>) {
                detailList.postValue(t)
            }

        })
    }

    fun addNote(param: NoteEntity) {
        mService.addNote(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                showMsg("添加成功")
                getList()
            }

        })
    }

    fun top(note: NoteEntity) {
        mService.topNote(note.id).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                // Reloads only when the network is up, while addNote and update always reload.
                if (NetworkUtils.isConnected()) {
                    getList()
                }
            }

        })
    }

    fun update(note: NoteEntity) {
        mService.updateNote(note).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                showMsg(t.resMsg)
                getList()
            }

        })
    }

    fun addItem(param: NoteItemEntity) {
        // When no list is loaded yet, nothing is added or saved.
        val list = detailList.value ?: return
        // Appends the item in place to each matching note before the save. The same list is
        // reposted only after the save succeeds, so observers then see the change.
        list.forEach {
             if (param.noteId == it.id) {
                it.noteItemsList.add(param)
            }
        }
        mService.addItem(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                detailList.postValue(list)
            }

        })

    }

    fun saveToSql() {
        // Does nothing while offline.
        if (!NetworkUtils.isConnected()) {
            return
        }
        val data = detailList.value ?: return
        // WorkManager Data caps its serialized size, so the list's JSON goes to a file and the
        // work gets its path.
        val file = File(FileUtils.getCacheDir(MyApp.instance()), "note_list.json")
        // Overwrites any earlier file of the same name, so the worker reads whichever list was
        // written last.
        file.writeText(JsonUtils.toJson(data))
        val inputData = Data.Builder().putString("note", file.path).build()
        val request = OneTimeWorkRequestBuilder<NoteSaveWorker>().setInputData(inputData).build()
        WorkManager.getInstance(MyApp.instance().applicationContext).enqueue(request)
    }


}
