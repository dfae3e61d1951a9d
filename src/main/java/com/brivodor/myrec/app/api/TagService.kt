/*
 * Fetches the full label list as TagBean items in one GET with no parameters.
 */
package com.brivodor.myrec.app.api

import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.http.HttpRespList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface TagService {

    @GET(UrlConfig.TAG_LIST)
    fun tags(): Single<Response<HttpRespList<TagBean>>>
}
