/*
 * Plain mutable holder for a content record with status, counter and time fields, plus a list of
 * QAComment replies that starts empty rather than null.
 */
package com.brivodor.myrec.app.question

class QAContent {
    var id = 0
    var userId = 0
    var title = ""
    var content = ""
    var contentLabel = ""
    var checkStatus = 0
    var status = 0
    var contentStatus = 0
    var contentType = 0
    var createTime: Long = 0
    var modifyTime: Long = 0
    var likeNum = 0
    var readNum = 0
    var replyNum = 0
    var replyAddNum = 0
    var hideName = ""
    var expiryTime: Long = 0
    var isOpen = 0
    var index = 0
    var evalStatus = 0
    var replyList: MutableList<QAComment> = ArrayList()
}
