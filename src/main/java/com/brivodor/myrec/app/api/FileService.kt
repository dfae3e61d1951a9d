/*
 * Uploads files as one multipart POST; each MultipartBody.Part in the list becomes one part of the
 * request, and the reply is an untyped HttpRespAny.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.http.HttpRespAny
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileService {

    @Multipart
    @POST(UrlConfig.FILE_UPLOAD)
    fun upload(@Part parts: List<MultipartBody.Part>): Single<Response<HttpRespAny>>
}
