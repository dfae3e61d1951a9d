/*
 * Shows who audited the question, using a DetailViewModel obtained the same way as in
 * ContentFragment. initView first looks up the header views and then observes auditorResult. Each
 * emission either fills in the auditor's name, audit time and profile image, or hides the whole
 * block. The views must be bound before observing, because the observer writes to them.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment
import com.brivodor.myrec.ui.adapter.profileUrl
import com.brivodor.myrec.utils.AppDateUtils

class DetailCheckerFragment : BaseFragment() {

    private val mViewModel by lazy {
        initViewModelByActivity(DetailViewModel::class.java)
    }

    private lateinit var mLayout: LinearLayout
    private lateinit var mIvProfile: ImageView
    private lateinit var mTvName: TextView
    private lateinit var mTvTime: TextView

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_checker
    }

    override fun initView(view: View?) {
        view ?: return
        mLayout = view.findViewById(R.id.checker_layout)
        mIvProfile = view.findViewById(R.id.checker_profile)
        mTvName = view.findViewById(R.id.checker_name)
        mTvTime = view.findViewById(R.id.checker_time)
        mViewModel.auditorResult.observe(this, Observer {
            // A null result or an auditorId of 0 counts as no auditor and hides the layout; any
            // other id shows it.
            if (it != null && it.auditorId != 0) {
                mLayout.visibility = View.VISIBLE
                mTvName.text = it.auditorName
                mTvTime.text = AppDateUtils.formatTime2(it.auditorTime)
                profileUrl(mIvProfile, it.auditorImg)

            } else {
                mLayout.visibility = View.GONE
            }
        })
    }

}
