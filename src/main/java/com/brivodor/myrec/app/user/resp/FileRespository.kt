/*
 * Uploads one file to the server as a multipart part named "file" through a lazily created
 * FileService, and converts the reply with ResponseComposer.singleAny().
 */
package com.brivodor.myrec.app.user.resp

import com.brivodor.myrec.app.api.FileService
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.FilePartsParam
import com.brivodor.myrec.http.HttpRespAny
import com.brivodor.myrec.http.ResponseComposer

import io.reactivex.Single

import java.io.File

class FileRespository : BaseRespository() {

    companion object {
        /**
         * get() returns one lazily built shared instance, but the constructor is not private, so
         * callers can still create separate instances.
         */
        private val instance by lazy { FileRespository() }
        @Synchronized
        fun get() = instance
    }

    private val _service by lazy {
        initService(FileService::class.java)
    }

    fun upload(file: File): Single<HttpRespAny> {
        val param = FilePartsParam()
        param.addFile("file", file)
        return _service.upload(param.buildParts())
            .compose(ResponseComposer.singleAny())
    }

}
