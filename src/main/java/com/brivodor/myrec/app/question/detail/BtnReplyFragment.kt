/*
 * Shows the reply controls on the question detail screen. The reply button swaps the first layout
 * for a second one that holds a text field, and the send button passes any non-empty text to the
 * view model's addReply. Two LiveData observers on the same view model do the rest: one shows the
 * time text, and the other uses the first content item to decide whether replying is enabled and
 * which hint the text field shows.
 */
package com.brivodor.myrec.app.question.detail

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment

class BtnReplyFragment : BaseFragment() {
    /**
     * Created lazily through initViewModelByActivity, so it is first obtained when initView
     * registers the observers.
     */
    private val mViewModel : DetailViewModel by lazy {
        initViewModelByActivity(DetailViewModel::class.java)
    }
    private lateinit var mLayout0 : LinearLayout
    private lateinit var mLayout1 : LinearLayout
    private lateinit var mEtView : EditText
    private lateinit var mTvBtn : TextView
    private lateinit var mTvBtnDo : TextView
    private lateinit var mTvTimeLabel : TextView
    private lateinit var mTvTime  : TextView

    override fun getLayoutId(): Int {
        return R.layout.qa_detail_btns_reply
    }

    override fun initView(view: View?) {
        // Without a view, nothing is bound, the lateinit fields stay unset and no observer is
        // registered.
        if (view == null) return
        mLayout0 = view.findViewById(R.id.reply_layout_0)
        mLayout1 = view.findViewById(R.id.reply_layout_1)
        mEtView = view.findViewById(R.id.reply_et)
        mTvBtn = view.findViewById(R.id.reply_btn)
        mTvBtnDo = view.findViewById(R.id.reply_btn_do)
        mTvTimeLabel = view.findViewById(R.id.replay_detail_time_label)
        mTvTime = view.findViewById(R.id.replay_detail_time)

        //回复按钮
        mTvBtn.setOnClickListener {
            mLayout0.visibility = View.GONE
            mLayout1.visibility = View.VISIBLE
        }
        mTvBtnDo.setOnClickListener {
            val content = mEtView.text.toString()
            // Only empty text is rejected, so text made of spaces alone is still sent to addReply.
            if (content.isEmpty()) {
                showMsg("内容不能为空")
            } else {
                mViewModel.addReply(content)
            }
        }
        //一应变化
        mViewModel.timeDiff.observe(this, Observer {
            mTvTimeLabel.text = getString(R.string.qa_detail_time_label)
            mTvTime.text = it
        })
        mViewModel.contentResult.observe(this, Observer {
            // Only the first item of the result list is read.
            val content = it[0]
            // A contentStatus of 2 enables the reply button; any other value disables it and puts
            // the status string in the time view too, overwriting what the timeDiff observer wrote
            // there.
            if (content.contentStatus == 2) {
                mTvBtn.isEnabled = true
                mTvBtn.text = getString(R.string.qa_detail_btn_replay)
            } else {
                mTvBtn.isEnabled = false
                mTvBtn.text = getString(R.string.qa_status_3)
                mTvTime.text = getString(R.string.qa_status_3)
            }
            if (content.contentType == 2) {
                mEtView.hint = "其实可以达到呢，需要…我有差不多的愿望…启发了我…"
            } else {//问题
                mEtView.hint = "这个问题，可能只有一个回答的机会，说说感觉吧    这个人问题，如果你有类似经历，分享你的感受吧"
            }
        })
    }
}
