/*
 * Fetches the full tag list from TagService as a Single list of TagBean, through one shared,
 * lazily built repository instance obtained via get().
 */
package com.brivodor.myrec.app.user.resp

import com.brivodor.myrec.app.api.TagService
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.ResponseComposer

import io.reactivex.Single

class TagRespository private constructor() : BaseRespository() {

    companion object {
        private val instance by lazy { TagRespository() }
        @Synchronized fun get() = instance
    }

    private val _service by lazy {
        initService(TagService::class.java)
    }

    fun allTags(): Single<List<TagBean>> {
        // ResponseComposer.singleListData unwraps the reply into a list of TagBean objects.
        return _service.tags()
            .compose(ResponseComposer.singleListData(TagBean::class.java))
    }

}
