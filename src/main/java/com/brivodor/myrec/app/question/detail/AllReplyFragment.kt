/*
 * Shows the comment list from the DetailViewModel shared with the host activity, and turns taps on
 * list items into replies or likes. The view model's allCommentResult fills both the header and
 * the adapter. Reply taps go to DetailMainActivity.replyToUser. Like taps update the item locally
 * before addCommentLike is called.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager

class AllReplyFragment : BaseFragment() {

    private val mViewModel by lazy { initViewModelByActivity(DetailViewModel::class.java) }
    private val mAdpter by lazy { CommentAdapter() }

    private lateinit var mTittle: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayout: LinearLayout
    override fun getLayoutId(): Int {
        return R.layout.qa_detail_all_comment
    }

    override fun initView(view: View?) {
        if (view == null) return
        mTittle = view.findViewById(R.id.all_comment_title)
        mRecyclerView = view.findViewById(R.id.all_comment_list)
        mLayout = view.findViewById(R.id.all_comment_layout)

        mRecyclerView.layoutManager = SyLinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdpter


        // A total of zero or less hides the whole section and leaves the old adapter data in
        // place; otherwise the header shows the count and the list is replaced.
        mViewModel.allCommentResult.observe(this, {
            if (it.totalSize <= 0) {
                mLayout.visibility = View.GONE
            } else {
                mLayout.visibility = View.VISIBLE
                mTittle.text = "所有评论（${it.totalSize}）"
                mAdpter.setNewData(it.commentList)
                mAdpter.notifyDataSetChanged()
            }
        })

        mAdpter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.reply_tv -> {//点击评论
                    // The host must be DetailMainActivity, or this cast throws.
                    val activity = (requireActivity() as DetailMainActivity)
                    val user = mAdpter.data[position]
                    activity.replyToUser(user.id, user.userId, user.username)
                }
                R.id.like_layout -> {//点击赞
                    // A comment can be liked only once. Taps on an item the user already likes are
                    // ignored; otherwise the item is updated and redrawn before the request is
                    // sent.
                    if (!mAdpter.data[position].isMyLike()) {
                        mAdpter.data[position].updateLike()
                        mAdpter.notifyItemChanged(position)
                        mViewModel.addCommentLike(mAdpter.data[position].id)
                    }
                }
                else -> {

                }
            }
        }
    }
}
