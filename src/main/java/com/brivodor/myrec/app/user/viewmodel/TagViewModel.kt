/*
 * Loads every tag through TagRespository.allTags and publishes the list through tagList.
 */
package com.brivodor.myrec.app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.app.user.resp.TagRespository
import com.brivodor.myrec.base.viewmodel.BaseViewModel
import com.brivodor.myrec.http.AppSingleOb

class TagViewModel : BaseViewModel() {
    private val mApi by lazy {
        TagRespository.get()
    }

    val tagList = MutableLiveData<List<TagBean>>()

    /**
     * Each call starts a new request, and whichever response arrives last replaces tagList's
     * value.
     */
    fun get() {
        mApi.allTags().subscribe(object : AppSingleOb<List<TagBean>>(this) {
            override fun onData(t: List<TagBean>) {
                tagList.postValue(t)
            }
        })
    }
}
