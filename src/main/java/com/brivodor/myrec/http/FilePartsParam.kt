/*
 * Collects text fields and image files into a multipart form and returns its parts, for calls that
 * take a list of MultipartBody.Part. The add methods chain, and buildParts comes last.
 */
package com.brivodor.myrec.http

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FilePartsParam {
    private val bodyBuilder: MultipartBody.Builder =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)

    fun addParam(key: String, value: Any): FilePartsParam {
        bodyBuilder.addFormDataPart(key, value.toString())
        return this
    }

    fun addFile(key: String, file: File): FilePartsParam {
        // A missing file is skipped silently, so the form lacks that key.
        if (!file.exists()) return this
        val fileName = file.name
        // The check is case-sensitive on the bare suffix: "a.png" goes as image/png, while "a.PNG"
        // or "a.gif" goes as image/jpeg.
        val imgBody = if (fileName.endsWith("png")) {
            RequestBody.create(MediaType.parse("image/png"), file)
        } else {
            RequestBody.create(MediaType.parse("image/jpeg"), file)
        }
        bodyBuilder.addFormDataPart(key, fileName, imgBody)
        return this
    }

    fun buildParts(): List<MultipartBody.Part> {
        // OkHttp's build throws if no part was added, e.g. when every file passed in was missing.
        val multipartBody = bodyBuilder.build()
        return multipartBody.parts()
    }
}
