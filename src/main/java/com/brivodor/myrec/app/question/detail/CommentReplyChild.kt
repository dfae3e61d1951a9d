/*
 * Plain data for one reply; replyType selects how CommentItemAdapter formats it.
 */
package com.brivodor.myrec.app.question.detail

data class CommentReplyChild(
        val commentId: Int = 0,
        val content: String = "",
        val formUsername: String = "",
        val fromUid: Int = 0,
        val id: Int = 0,
        val replyType: Int = 0,
        val toUid: Int = 0,
        val toUsername: String = ""
)
