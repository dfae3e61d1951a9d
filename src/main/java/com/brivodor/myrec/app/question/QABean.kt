/*
 * Plain mutable holder for a question record whose fields default to zero or an empty string, with
 * helpers that turn its raw image and label strings into lists and flag pending replies.
 */
package com.brivodor.myrec.app.question

import com.brivodor.myrec.utils.JsonUtils

class QABean {
    var title = ""
    var content = ""
    var contentLabel = ""
    var images = ""
    var contentStatus = 0
    var evalStatus = 0
    var id = 0
    var createTime: Long = 0
    var readNum = 0
    var replyNum = 0
    var likeNum = 0
    var userId = 0
    var isOpen = 0
    var expiryTime: Long = 0
    var isLike = 0
    var haveNewReply = 0
    var isReply = 0


    /**
     * Returns a fresh empty list when images is empty; otherwise it hands the string to
     * JsonUtils.toList with String as the element type.
     */
    fun imgList(): MutableList<String> {
        return if (images.isNotEmpty()) {
            JsonUtils.toList(images, String::class.java)
        } else {
            ArrayList()
        }
    }

    fun getLabels(): Array<Int> {
        // Returns an empty array when contentLabel is empty or holds only quotes. For example,
        // "[\"1\", \"3\"]" has quotes and brackets stripped to "1, 3", is split into "1" and " 3",
        // and is then trimmed to [1, 3]. Blank pieces are dropped, and any other non-numeric piece
        // makes toInt throw.
        if (contentLabel.isEmpty() || contentLabel.replace("\"", "").isEmpty()) return arrayOf()
        return contentLabel.replace("\"", "").replace("[", "").replace("]", "").split(",").filter {
            it.isNotBlank()
        }.map {
            it.trim().toInt()
        }.toTypedArray()
    }

    fun hasBadge(): Boolean {
        return haveNewReply == 1
    }
}
