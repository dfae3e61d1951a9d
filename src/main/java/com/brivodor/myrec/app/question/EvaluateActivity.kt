/*
 * Screen for submitting an evaluation. initArgs reads the content id, and initView binds the views
 * and wires the top-bar button to ensure(). ensure() fills the shared EvaParam with the id, text
 * and star rating, rejects empty text, and passes the param to the view model. The radio group
 * updates the param's status whenever the user toggles it. The activity closes as soon as
 * evaResult emits any value, whether true or false.
 */
package com.brivodor.myrec.app.question

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.detail.EvaParam
import com.brivodor.myrec.base.activitys.BaseActivity
import com.brivodor.myrec.base.getTopbar
import com.brivodor.myrec.ui.widget.StarBar

class EvaluateActivity : BaseActivity() {
    private var mId: Int = 0
    private var mPublic: Int = 0


    override fun initArgs(bundle: Bundle) {
        mId = bundle.getInt("id", 0)
        mPublic = bundle.getInt("public", 0)
    }

    private lateinit var mEtLayout: LinearLayout
    private lateinit var mEtContent: EditText
    private lateinit var mStarLayout: LinearLayout
    private lateinit var mStarBar: StarBar
    private lateinit var mRadioGroup: RadioGroup
    override fun getLayoutId(): Int = R.layout.qa_evaluate_activity

    override fun initView(view: View?) {
        mEtLayout = findViewById(R.id.comment_et_layout)
        mEtContent = findViewById(R.id.et_content)
        mStarLayout = findViewById(R.id.comment_star_layout)
        mStarBar = findViewById(R.id.star_bar)
        getTopbar().setTitle(getString(R.string.qa_evaluate_title))
                .setRightText(getString(R.string.qa_evaluate_btn), View.OnClickListener { ensure() })
        mRadioGroup = findViewById(R.id.radio_hide)
        // Status is 1 only when the "yes" radio is checked. Any other id gives 0, including -1
        // when the group is cleared.
        mRadioGroup.setOnCheckedChangeListener { group, i ->
            if (i != R.id.radio_hide_yes) {
                mParam.status = 0
            } else {
                mParam.status = 1
            }
        }
        mViewModel.evaResult.observe(this, Observer {
            finish()
        })

    }

    private fun ensure() {
        mParam.contentId = mId
        mParam.content = mEtContent.text.toString()
        mParam.star = mStarBar.getStarMark().toInt()
        // Status and star are set before this check, so an empty submission still leaves them
        // written into mParam.
        if (mParam.content.isEmpty()) {
            showMsg("内容不能为空")
            return
        }
        mViewModel.add(mParam)
    }

    /**
     * Created lazily, on first use, when initView subscribes to evaResult.
     */
    private val mViewModel: EvaluateViewMode by lazy { initViewModel(EvaluateViewMode::class.java) }

    /**
     * One EvaParam is reused across submissions, so a status chosen earlier persists until the
     * user changes it.
     */
    private val mParam = EvaParam()
}
