/*
 * Holds one comment record; every field has a default, so an id of 0 marks an empty record.
 */
package com.brivodor.myrec.app.question.detail

import com.brivodor.myrec.utils.JsonUtils

data class MyComment(val content: String = "",
                         val contentId: Int = 0,
                         val createTime: Long = 0,
                         val id: Int = 0,
                         val images: String = "",
                         val likeNum: Int = 0,
                         val modifyTime: Long = 0,
                         val status: Int = 0,
                         val userId: Int = 0,
                         val userImg: String = "",
                         val username: String = "") {

    /**
     * Recomputed on each access: the images JSON string is parsed into a list of strings, and an
     * empty string gives an empty list without parsing.
     */
    val imgList: List<String> get() = if (images.isNotEmpty()) JsonUtils.toList(images, String::class.java) else emptyList()
}
