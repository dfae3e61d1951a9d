/*
 * Plain mutable holder for one comment record, with every field defaulting to zero or an empty
 * string.
 */
package com.brivodor.myrec.app.question

class QAComment {
    var id = 0
    var contentId = 0
    var userId = 0
    var createTime: Long = 0
    var modifyTime: Long = 0
    var status = 0
    var content = ""
    var username = ""
    var images = ""
    var likeNum = 0
    var userImg = ""
}
