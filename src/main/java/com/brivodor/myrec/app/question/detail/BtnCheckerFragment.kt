/*
 * Shows deny and pass buttons that send a check request through the activity-scoped
 * CheckerViewModel. The host should call setContentId and setStatus before the user taps. The
 * stored status picks the new status passed to doCheck. With any status other than 1 or 2, both
 * buttons do nothing.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.TextView
import com.brivodor.myrec.R
import com.brivodor.myrec.app.room.CheckerViewModel
import com.brivodor.myrec.base.activitys.BaseFragment

class BtnCheckerFragment : BaseFragment() {
    private lateinit var mTvDeny: TextView
    private lateinit var mTvPass: TextView
    //原来的状态
    private var mOldStatus = 0
    private var mContentId = 0
    private val mViewModel by lazy {
        initViewModelByActivity(CheckerViewModel::class.java)
    }

    fun setContentId(id: Int) {
        mContentId = id
    }

    fun setStatus(status: Int) {
        mOldStatus = status
    }

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_btns_checker
    }

    override fun initView(view: View?) {
        if (view == null) return

        mTvDeny = view.findViewById(R.id.bot_checker_deny)
        mTvPass = view.findViewById(R.id.bot_checker_pass)
        // Deny maps status 1 to 3 and status 2 to 5.
        mTvDeny.setOnClickListener {
            when (mOldStatus) {
                1 -> {
                    mViewModel.doCheck(mContentId, 3)
                }

                2 -> {
                    mViewModel.doCheck(mContentId, 5)
                }

                else -> {
                }
            }
        }
        // Pass maps status 1 to 2 and status 2 to 4, so an item with status 1 is sent as 2.
        mTvPass.setOnClickListener {
            when (mOldStatus) {
                1 -> {
                    mViewModel.doCheck(mContentId, 2)
                }

                2 -> {
                    mViewModel.doCheck(mContentId, 4)
                }

                else -> {
                }
            }
        }
        mViewModel.checkResult.observe(this, {

        })
    }
}
