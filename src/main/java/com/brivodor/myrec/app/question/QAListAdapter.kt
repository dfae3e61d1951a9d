/*
 * Binds QABean items to question rows, showing the title, creation time, a status label and
 * button, the reply count, a horizontal image strip and tag names. The status views are first set
 * from contentStatus, and the button is then overridden according to from, so from must be set
 * before rows are bound. Tag ids from getLabels become names through a map that is built once from
 * MyApp.tags().
 */
package com.brivodor.myrec.app.question

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.DateTimeUtils

import java.util.Date

class QAListAdapter : AppBaseAdapter<QABean>(R.layout.qa_main_item) {
    /**
     * Chooses which button override runs: 0 and 2 use the content and evaluation state, 1 and 3
     * use the reply state, and any other value keeps the status-based button.
     */
    var from = 0

    /**
     * Built on first use and cached afterwards, so later changes to MyApp.tags() are not picked
     * up. When a type repeats, its last content wins.
     */
    private val mLabels: MutableMap<Int, String> by lazy {
        val labels = mutableMapOf<Int, String>()
        MyApp.tags().forEach {
            labels[it.type] = it.content
        }
        labels
    }

    override fun convert(helper: BaseViewHolder?, item: QABean?) {
        if (helper == null || item == null) return
        // 标题
        helper.getView<AppCompatTextView>(R.id.title).text = item.title
        // The top-image view is shown on every row, and its clicks are routed to the adapter's
        // child-click listener.
        helper.getView<View>(R.id.img_top_view).visibility = View.VISIBLE
        helper.addOnClickListener(R.id.img_top_view)
        // 时间
        helper.getView<AppCompatTextView>(R.id.time).text = AppDateUtils.formatTime2(item.createTime)
        // 状态
        val statusTv = helper.getView<AppCompatTextView>(R.id.status_tv)
        val statusBtn = helper.getView<AppCompatTextView>(R.id.status_btn)
        // Status 1 disables both views and blanks the time, status 2 enables both, and any other
        // status disables both.
        when (item.contentStatus) {
            1 -> {
                statusBtn.text = mContext.getString(R.string.qa_status_1)
                statusBtn.isEnabled = false
                statusTv.text = ""
                statusTv.isEnabled = false
            }
            2 -> {
                statusBtn.text = mContext.getString(R.string.qa_status_2)
                statusBtn.isEnabled = true
                statusTv.isEnabled = true
                // 剩余时间
                if (item.expiryTime > Date().time) {
                    val time = DateTimeUtils.getTimeDiff(item.expiryTime)
                    statusTv.text = mContext.getString(
                        R.string.qa_detail_time_label_format, "${time[0]}:${time[1]}"
                    )
                } else {
                    statusTv.text = mContext.getString(R.string.qa_status_3)
                }
            }
            else -> {
                statusTv.text = mContext.getString(R.string.qa_status_3)
                statusBtn.isEnabled = false
                statusTv.isEnabled = false
            }
        }
        // 按来源覆盖按钮状态
        if (from == 0 || from == 2) {
            // Only contentStatus 3 is overridden here. evalStatus 1 is checked first, then isOpen
            // 0, and any other isOpen gives a disabled button.
            if (item.contentStatus == 3) {
                if (item.evalStatus == 1) {
                    statusBtn.text = mContext.getString(R.string.qa_status_11)
                    statusBtn.isEnabled = true
                } else if (item.isOpen == 0) {
                    statusBtn.text = mContext.getString(R.string.qa_status_13)
                    statusBtn.isEnabled = true
                } else {
                    statusBtn.text = mContext.getString(R.string.qa_status_14)
                    statusBtn.isEnabled = false
                }
            }
        }
        if (from == 1 || from == 3) {
            // When isReply is 0 only the text changes, so the enabled flag from the status block
            // stays. For example, with contentStatus 2 the button stays enabled, and with
            // contentStatus 1 it stays disabled.
            if (item.isReply == 0) {
                statusBtn.text = mContext.getString(R.string.qa_status_reply_0)
            } else {
                statusBtn.text = mContext.getString(R.string.qa_status_reply_1)
                statusBtn.isEnabled = false
            }
        }
        // 评论
        val commentTv = helper.getView<AppCompatTextView>(R.id.comment_tv)
        commentTv.text = mContext.getString(R.string.room_list_comment_count, item.replyNum)
        // 图片
        val imgList = item.imgList()
        val imgListView = helper.getView<RecyclerView>(R.id.img_list)
        // A new horizontal layout manager and a new QAImgAdapter are created on every bind. An
        // empty list detaches the adapter, so a recycled row shows no earlier images.
        if (imgList.isNotEmpty()) {
            imgListView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val imgAdapter = QAImgAdapter()
            imgListView.adapter = imgAdapter
            imgAdapter.setNewData(imgList)
            imgAdapter.notifyDataSetChanged()
        } else {
            imgListView.adapter = null
        }
        // 标签
        val sb = StringBuffer()
        item.getLabels().forEach {
            // Only ids found in the tag map are shown.
            if (mLabels.containsKey(it)) {
                sb.append(" ").append(mLabels[it])
            }
        }
        helper.getView<AppCompatTextView>(R.id.type_tv).text = sb
        val badgeView = helper.getView<View>(R.id.badge_view)
        // The badge is visible only when haveNewReply is exactly 1; otherwise it is GONE and takes
        // no space.
        badgeView.visibility = if (item.hasBadge()) View.VISIBLE else View.GONE
    }
}
