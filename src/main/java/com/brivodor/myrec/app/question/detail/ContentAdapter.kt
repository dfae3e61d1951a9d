/*
 * Shows each question round as a row: the first row is the original question without the follow-up
 * header, and later rows show the follow-up author, time and text. Each row builds its own nested
 * ContentReplayAdapter for that round's replies. A child click there reports the row and reply
 * positions to the optional OnCheckReplyClick, then flips the reply's status locally and redraws
 * that reply.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager
import com.brivodor.myrec.utils.AppDateUtils

/**
 * 问题详情追问 item adapter
 */
class ContentAdapter(private val onCheckClick: OnCheckReplyClick? = null) : AppBaseAdapter<QAContent>(R.layout.qa_detail_content_item) {

    override fun convert(helper: BaseViewHolder?, item: QAContent?) {
        if (helper != null && item != null) {
            //追问
            val zhuiwen = helper.getView<LinearLayout>(R.id.zhuiwen_layout)
            val zhuiwenUser = helper.getView<TextView>(R.id.qa_user)
            val zhuiwenContent = helper.getView<TextView>(R.id.qa_content)
            //回复列表
            val replyTitle = helper.getView<TextView>(R.id.qa_reply_title)
            val replyEmpty = helper.getView<TextView>(R.id.qa_reply_empty)
            val replyList = helper.getView<RecyclerView>(R.id.qa_replay_list)
            // Position 0 is the original question, so only later rows get the follow-up header.
            val currPos = helper.layoutPosition
            //提问隐藏追问头布局
            if (currPos == 0) {
                zhuiwen.visibility = View.GONE
            } else {
                zhuiwen.visibility = View.VISIBLE
                zhuiwenUser.text = mContext.getString(R.string.qa_detail_zhuiwen_format, item.hideName, AppDateUtils.formatTime2(item.createTime))
                zhuiwenContent.text = item.content
            }
            //回复中
            replyTitle.text = mContext.getString(R.string.qa_detail_zhuiwen_cycle, helper.layoutPosition + 1)
            //已回复列表
            if (item.replyList.isEmpty()) {
                // With no replies the empty hint replaces the nested list.
                replyEmpty.visibility = View.VISIBLE
                replyList.visibility = View.GONE
            } else {
                replyEmpty.visibility = View.GONE
                replyList.visibility = View.VISIBLE
                // A new layout manager and adapter are made on every bind, replacing whatever a
                // recycled view held.
                replyList.layoutManager = SyLinearLayoutManager(mContext)
                // Only isAudit equal to 1 gives isChecker true.
                val replyAdapter = ContentReplayAdapter(isChecker = item.isAudit == 1)
                // The row index comes from adapterPosition at click time, not from currPos
                // captured at bind.
                replyAdapter.setOnItemChildClickListener { _, _, pos ->
                    //点击更新问题状态
                    onCheckClick?.onClick(helper.adapterPosition, pos)
                    // The callback runs before this toggle, so it sees the old status; 0 becomes
                    // 1, any other value becomes 0.
                    if (replyAdapter.data[pos].status == 0) {
                        replyAdapter.data[pos].status = 1
                    } else {
                        replyAdapter.data[pos].status = 0
                    }
                    replyAdapter.notifyItemChanged(pos)
                }
                replyList.adapter = replyAdapter
                replyAdapter.setNewData(item.replyList)
                replyAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Gets the outer row position and the nested reply position of the clicked child view.
     */
    interface OnCheckReplyClick {
        fun onClick(contentPos: Int, replyPos: Int)
    }

}
