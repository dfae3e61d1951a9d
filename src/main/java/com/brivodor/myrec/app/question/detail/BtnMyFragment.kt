/*
 * Shows the question owner's action bar on the detail screen and sets its enabled states and
 * visibility from the activity-level DetailViewModel. The comment and public buttons open
 * EvaluateActivity, and the follow-up button opens NewQuestionActivity, always passing
 * mViewModel.detailId as "id". The contentResult observer reads the first list element for every
 * status check and keeps the last one in mContent. The timeDiff observer fills the countdown text.
 */
package com.brivodor.myrec.app.question.detail

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.EvaluateActivity
import com.brivodor.myrec.app.question.NewQuestionActivity
import com.brivodor.myrec.base.activitys.BaseFragment

class BtnMyFragment : BaseFragment() {
    private lateinit var mTvComment: TextView
    private lateinit var mTvPublic: TextView
    private lateinit var mTvZhuiWen: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvTimeLabel: TextView
    private lateinit var mTvMyLayout: LinearLayout
    /**
     * Holds the last element of the latest contentResult list and stays null until the first
     * emission.
     */
    private var mContent: QAContent? = null
    private val mViewModel by lazy { initViewModelByActivity(DetailViewModel::class.java) }

    override fun getLayoutId() = R.layout.qa_detail_btns_my

    override fun initView(view: View?) {
        if (view == null) return
        mTvPublic = view.findViewById(R.id.btn_my_public)
        mTvMyLayout = view.findViewById(R.id.btn_my_qa_bts)
        mTvZhuiWen = view.findViewById(R.id.btn_my_add_qa)
        mTvComment = view.findViewById(R.id.btn_my_comm)
        mTvTimeLabel = view.findViewById(R.id.btn_time_label)
        mTvTime = view.findViewById(R.id.btn_time)
        mTvComment.setOnClickListener {
            val intent = Intent(requireActivity(), EvaluateActivity::class.java)
            intent.putExtra("id", mViewModel.detailId)
            startActivity(intent)
        }
        // Same target as the comment button, but it also passes "public" = 1.
        mTvPublic.setOnClickListener {
            val intent = Intent(requireActivity(), EvaluateActivity::class.java)
            intent.putExtra("id", mViewModel.detailId)
            intent.putExtra("public", 1)
            startActivity(intent)
        }
        mTvZhuiWen.setOnClickListener {
            val intent = Intent(requireActivity(), NewQuestionActivity::class.java)
            intent.putExtra("id", mViewModel.detailId)
            // contentType 2 gives 12, and any other value, including a missing topResult, gives
            // 11. A missing title is sent as an empty string.
            intent.putExtra("type", if (mViewModel.topResult.value?.contentType == 2) 12 else 11)
            intent.putExtra("title", mViewModel.topResult.value?.title ?: "")
            startActivity(intent)
        }
        mViewModel.contentResult.observe(this) {
            // An empty list makes last() and first() throw. With a single element, both refer to
            // the same item.
            mContent = it.last()
            val mCont = it.first()
            // follow-up is disabled only once the question has expired with status 2
            if ((mCont.expiryTime > System.currentTimeMillis()) ||
                (mCont.contentStatus != 2)
            ) {
                // For example, a past expiryTime with contentStatus 3 still enables these views.
                mTvZhuiWen.isEnabled = true
                mTvTimeLabel.isEnabled = true
                mTvTime.isEnabled = true
            } else {
                mTvZhuiWen.isEnabled = false
                mTvTimeLabel.isEnabled = false
                mTvTime.isEnabled = false

            }
            // There is no else branch, so for other statuses these views keep whatever visibility
            // they had before.
            if (mCont.contentStatus == 2) {
                mTvMyLayout.visibility = View.VISIBLE
                mTvPublic.visibility = View.GONE
            }
            // Nothing re-enables mTvComment in the other branches, so once disabled it stays
            // disabled for later emissions on this view.
            if (mCont.contentStatus == 3 &&
                mCont.evalStatus == 2
            ) {
                mTvComment.isEnabled = false
                mTvMyLayout.visibility = View.GONE
                mTvPublic.visibility = View.VISIBLE
                // When isOpen is 1 the content is shown as already public and the button is
                // locked. Any other value offers the public action.
                if (mCont.isOpen == 1) {
                    mTvPublic.isEnabled = false
                    mTvPublic.text = getString(R.string.qa_reply_publiced)
                } else {
                    mTvPublic.isEnabled = true
                    mTvPublic.text = getString(R.string.qa_reply_public)
                }
            }
        }
        mViewModel.timeDiff.observe(this) {
            // The label is set again on every tick, and the time string is shown as received.
            mTvTimeLabel.text = getString(R.string.qa_detail_time_label)
            mTvTime.text = it
        }
    }
}
