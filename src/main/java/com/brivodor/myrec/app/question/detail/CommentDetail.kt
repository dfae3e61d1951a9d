/*
 * Holds one comment with its author, times and replies, plus like state for the current user from
 * MyApp; setting likeIds fills a private id list that isMyLike and updateLike read and change.
 */
package com.brivodor.myrec.app.question.detail

import com.brivodor.myrec.MyApp

data class CommentDetail(
        val contentId: Int = 0,
        val content: String = "",
        val formUsername: String = "",
        val position: String = "",
        val fromUid:Int = 0,
        val id: Int = 0,
        val status: Int = 0,
        val userId: Int = 0,
        val userImg: String = "",
        val username: String = "",
        val createTime:Long = 0,
        val modifyTime:Long = 0,
        val commentReplyList:MutableList<CommentReplyChild> = mutableListOf()
) {

    /**
     * Moves by exactly one on each updateLike call and is never recomputed from likeIds.
     */
    var likeNum = 0
    var likeIds:String = ""
        set(value) {
            field = value
            likeIdList = arrayListOf()
            // ids are joined with "|"; skip empty parts so an empty string means no likes
            likeIdList.addAll(value.split("|").filter { it.isNotEmpty() }.map { it.toInt() })
        }
    private var likeIdList:ArrayList<Int> = arrayListOf()

    /**
     * Toggles the user's like, e.g. likeNum 3 becomes 4 and the id is added, or 3 becomes 2 and
     * the id is removed.
     */
    fun updateLike() {
        val userId = MyApp.user.userId
        if (isMyLike()) {
            likeNum--
            likeIdList.remove(userId)
        } else {
            likeNum++
            likeIdList.add(userId)
        }
    }

    /**
     * Also matches whole tokens of the raw string, e.g. "5|12" matches user 12 but not user 1.
     */
    fun isMyLike() = likeIdList.contains(MyApp.user.userId) || likeIds.split("|").contains("${MyApp.user.userId}")
}
