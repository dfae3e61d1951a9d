/*
 * Binds each reply under a comment into a single TextView, choosing the string format by reply
 * type.
 */
package com.brivodor.myrec.app.question.detail

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

/**
 * 评论 item adapter
 */
class CommentItemAdapter : AppBaseAdapter<CommentReplyChild>(R.layout.qa_detail_comment_reply_item) {

    override fun convert(helper: BaseViewHolder?, item: CommentReplyChild?) {
        if (helper != null && item != null) {
            val replyText = helper.getView<TextView>(R.id.reply_tv)
            // replyType 2 formats only sender and text; any other value also names the recipient.
            replyText.text = if (item.replyType == 2)
                mContext.getString(R.string.reply_tv, item.formUsername, item.content)
            else mContext.getString(R.string.reply_to_tv, item.formUsername, item.toUsername, item.content)
        }
    }

}
