/*
 * Holds comment details and a total count, defaulting to empty and zero.
 */
package com.brivodor.myrec.app.question.detail

data class Comment(
    val commentList: List<CommentDetail>  = mutableListOf(),
    val totalSize: Int = 0
)
