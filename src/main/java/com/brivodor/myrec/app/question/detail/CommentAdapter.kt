/*
 * Binds each CommentDetail to a comment row: avatar, name, content, position, formatted creation
 * time and like count. Nested replies go into a child RecyclerView driven by its own
 * CommentItemAdapter. Clicks on the like area and the reply text are only registered here, through
 * the base adapter's child-click ids, so whoever sets the item-child click listener handles them.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.adapter.profileUrl
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager
import com.brivodor.myrec.utils.AppTimeUtils

class CommentAdapter : AppBaseAdapter<CommentDetail>(R.layout.qa_detail_comment_item) {
    override fun convert(helper: BaseViewHolder?, item: CommentDetail?) {
        // A null holder or item leaves the row's views unchanged.
        if (helper != null && item != null) {
            val profile = helper.getView<ImageView>(R.id.profile_iv)
            val name = helper.getView<TextView>(R.id.name_tv)
            val likeNum = helper.getView<TextView>(R.id.like_num)
            val likeImg = helper.getView<ImageView>(R.id.like_img)
            val content = helper.getView<TextView>(R.id.content_tv)
            val position = helper.getView<TextView>(R.id.address_tv)
            val time = helper.getView<TextView>(R.id.time_tv)
            val recyclerView = helper.getView<RecyclerView>(R.id.reply_list)

            //回复列表
            val adapter = CommentItemAdapter()
            // An empty reply list hides the nested list. Otherwise the layout manager and adapter
            // are reset on every bind, so a recycled row shows this item's replies and not the
            // previous item's.
            if (item.commentReplyList.isEmpty()) recyclerView.visibility = View.GONE
            else {
                recyclerView.visibility = View.VISIBLE
                recyclerView.layoutManager = SyLinearLayoutManager(mContext)
                recyclerView.adapter = adapter
                adapter.setNewData(item.commentReplyList)
            }

            content.text = item.content
            position.text = item.position
            time.text = AppTimeUtils.formatText(item.createTime)
            profileUrl(profile, item.userImg)
            name.text = item.username
            likeNum.text = "${item.likeNum}"
            //回复点赞
            helper.addOnClickListener(R.id.like_layout, R.id.reply_tv)
            // The like icon is set in both branches, so a recycled row never keeps the previous
            // item's like state.
            if (item.isMyLike()) likeImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_nav_like_1))
            else likeImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_nav_like_0))
        }
    }
}
