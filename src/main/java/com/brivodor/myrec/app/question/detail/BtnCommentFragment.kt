/*
 * Shows the comment input bar on the question detail screen. A tap on the button sends the typed
 * text through the activity-level DetailViewModel, either as a plain comment or as a reply to a
 * user, depending on mUid. replyToUser switches the bar into reply mode, and each contentResult
 * emission switches it back to plain comments. The two result observers re-enable the button and,
 * on success, clear the field and show the confirm dialog. initView must run before replyToUser,
 * because replyToUser writes to the lateinit mEtView.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.dialog.ConfirmDialog

class BtnCommentFragment : BaseFragment() {
    private lateinit var mTvBtn: TextView
    private lateinit var mEtView: EditText
    /**
     * Set only by replyToUser and read only when mUid is nonzero. comment() does not clear it.
     */
    private var mContentId = 0
    // 0 means a plain comment, otherwise the id of the user being replied to
    private var mUid = 0
    private val mViewModel by lazy { initViewModelByActivity(DetailViewModel::class.java) }
    private val mConfirmClick = object : ConfirmDialog.Click {
        override fun onLeft() {
        }

        override fun onRight() {
        }
    }
    /**
     * Built on first success and then reused for every later success.
     */
    private val mDialog: ConfirmDialog by lazy {
        ConfirmDialog.Builder().apply {
            setMsg("回复成功")
            setClick(mConfirmClick)
        }.build()
    }

    override fun getLayoutId() = R.layout.qa_detail_btns_comment

    override fun initView(view: View?) {
        if (view == null) return
        mEtView = view.findViewById(R.id.comment_et)
        mTvBtn = view.findViewById(R.id.comment_btn)
        mTvBtn.setOnClickListener {
            val msg = mEtView.text.toString()
            // Only a zero-length string is rejected, so text made of spaces alone is still sent.
            if (msg.isEmpty()) {
                showMsg("内容不能为空")
                return@setOnClickListener
            }
            // Stays disabled until addCommentResult or replyToReplyResult arrives, which keeps a
            // second tap from sending the same text twice.
            mTvBtn.isEnabled = false
            if (mUid == 0) {
                mViewModel.addComment(msg)
            } else {
                mViewModel.addReplyToUser(mUid, mContentId, msg)
            }
        }
        // Any result re-enables the button; only a true one clears the input and shows success.
        mViewModel.replyToReplyResult.observe(this) {
            mTvBtn.isEnabled = true
            if (it) {
                mEtView.setText("")
                showDialogSuccess()
            }
        }
        // Every content reload drops any pending reply target, so the next send is a plain
        // comment.
        mViewModel.contentResult.observe(this) {
            comment()
        }
        mViewModel.addCommentResult.observe(this) {
            mTvBtn.isEnabled = true
            if (it) {
                mEtView.setText("")
                showDialogSuccess()
            }
        }
    }

    private fun showDialogSuccess() {
        mDialog.show(childFragmentManager, "msg")
    }

    private fun comment() {
        mUid = 0
        mEtView.hint = getString(R.string.qa_detail_replay_hint)
    }

    /**
     * For example, replyToUser(7, 42, name) makes the next tap call addReplyToUser(7, 42, msg)
     * until contentResult emits again.
     */
    fun replyToUser(uId: Int, contentId: Int, uName: String) {
        mUid = uId
        mContentId = contentId
        mEtView.hint = "回复@" + uName
    }
}
