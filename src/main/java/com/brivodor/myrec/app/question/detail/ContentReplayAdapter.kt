/*
 * Binds each ContentReply into a reply row, filling in the name, the formatted creation time and
 * the text. In checker mode a status label is shown. It reads pass in brown for status 0 and deny
 * in red for any other value. Outside checker mode the label is removed from the layout.
 */
package com.brivodor.myrec.app.question.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

/**
 * 回复列表adapter，isChecker 为 true 时显示回复状态
 */
class ContentReplayAdapter(private val isChecker: Boolean = false) : AppBaseAdapter<ContentReply>(R.layout.qa_detail_content_reply_item) {
    override fun convert(helper: BaseViewHolder?, item: ContentReply?) {
        // Rows with a null holder or item are left unbound.
        helper ?: return
        item ?: return
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val tvStatus = helper.getView<TextView>(R.id.reply_status)

        if (isChecker) {
            tvStatus.visibility = View.VISIBLE
            if (item.status == 0) { // status 0: 正常
                tvStatus.text = mContext.getString(R.string.qa_detail_checker_reply_pass)
                tvStatus.setTextColor(Color.parseColor("#88482C"))
            } else {// status 非0: 违规
                tvStatus.text = mContext.getString(R.string.qa_detail_checker_reply_deny)
                tvStatus.setTextColor(Color.parseColor("#FF3C3C"))
            }
        } else {
            tvStatus.visibility = View.GONE
        }

        // The status label is registered for child clicks on every row. A GONE label takes no
        // taps, so only checker mode can produce these clicks.
        helper.addOnClickListener(R.id.reply_status)

        tvName.text = item.hideName
        // createTime goes through AppDateUtils.formatTime2 before being placed into the
        // qa_detail_reply_format string.
        tvTime.text = mContext.getString(R.string.qa_detail_reply_format, AppDateUtils.formatTime2(item.createTime))
        tvContent.text = item.content
    }

}
