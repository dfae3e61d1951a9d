/*
 * Holds one reply to a content item; status 0 is normal and any other value means violating.
 */
package com.brivodor.myrec.app.question.detail

data class ContentReply(
    val content: String = "",
    val contentId: Int = 0,
    val createTime: Long = 0,
    val hideName: String = "",
    val id: Int = 0,
    val images: String = "",
    val modifyTime: Long = 0,
    var status: Int = 0, // 0: 正常
    val userId: Int = 0
)
