/*
 * Sends note and note-item changes to NoteRespository and reports outcomes through LiveData. Each
 * method subscribes to one repository call, and in onData most of them post the response's seccess
 * flag to their own LiveData; addItem posts nothing.
 */
package com.brivodor.myrec.app.record.note

import androidx.lifecycle.MutableLiveData

import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb
import com.brivodor.myrec.http.HttpResp

class NoteDetailViewModel :BaseViewModel() {
    private val _service by lazy {
        NoteRespository.get()
    }

    /**
     * Set only by delete; NoteDetailActivity closes itself when it receives true.
     */
    val deleteResult = MutableLiveData<Boolean>()

    fun delete(note: NoteEntity) {
        _service.deleteeNote(note).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                // The server message is shown for every delete response, success or not, before
                // the flag is posted.
                showMsg(t.resMsg)
                deleteResult.postValue(t.seccess)
            }

        })
    }

    fun addItem(param: NoteItemEntity) {
        _service.addItem(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            // The response is ignored; NoteDetailActivity has already shown the new item before
            // this runs.
            override fun onData(t: HttpResp) {

            }
        })
    }

    val itemDeleteResult = MutableLiveData<Boolean>()

    fun itemDelete(item: NoteItemEntity) {
        _service.deleteItem(item).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                itemDeleteResult.postValue(t.seccess)
            }
        })
    }

    val itemUpdateResult = MutableLiveData<Boolean>()

    fun itemUpdate(param: NoteItemEntity) {
        _service.updateItem(param).subscribe(object : AppSingleOb<HttpResp>(this) {
            override fun onData(t: HttpResp) {
                itemUpdateResult.postValue(t.seccess)
            }
        })
    }
}
