package com.brivodor.myrec.app.user.model

/**
 * 系统消息。createTime 为毫秒时间戳，isRead 为 1 时列表显示标记。
 */
data class SysMsg(
    var content: String = "",
    var createTime: Long = 0,
    var isRead: Int = 0
)
