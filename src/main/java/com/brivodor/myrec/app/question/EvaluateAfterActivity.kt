/*
 * Shows the evaluate-after layout with a top bar titled from qa_reply_public. The bar's right-side
 * button invokes ensure().
 */
package com.brivodor.myrec.app.question

import android.view.View
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity
import com.brivodor.myrec.base.getTopbar

class EvaluateAfterActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.qa_evaluate_after_activity

    override fun initView(view: View?) {
        getTopbar().setTitle(getString(R.string.qa_reply_public))
                .setRightText(getString(R.string.qa_reply_public_btn), View.OnClickListener { ensure() })
    }

    private fun ensure() {


    }
}
