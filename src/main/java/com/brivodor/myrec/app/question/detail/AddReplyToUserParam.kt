/*
 * Request body for replying to a user: replyType defaults to 1 and toUid to 0, and position is
 * read from MyApp.user at construction.
 */
package com.brivodor.myrec.app.question.detail

import com.brivodor.myrec.MyApp

data class AddReplyToUserParam(val contentId: Int,
                               val content: String,
                               val replyType: Int = 1,
                               val toUid: Int = 0) {
    var images: MutableList<String>? = null
    val position: String = MyApp.user.position
}
