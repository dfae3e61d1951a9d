/*
 * Lists the user's own questions through the activity-scoped QAMainViewModel, so the view model
 * instance is shared with other fragments of the same activity. callData asks it to load, and each
 * emission of myQuestionList replaces the adapter data and posts a badge flag over EventBus.
 * Tapping an item, or any of its child views, opens DetailMainActivity with that question's id and
 * type 0.
 */
package com.brivodor.myrec.app.question

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import org.greenrobot.eventbus.EventBus

class MyQuestionFragment : ListFragment<QABean>() {
    private val mAdapter: QAListAdapter by lazy { QAListAdapter() }
    override fun getAdapter(): AppBaseAdapter<QABean> {
        mAdapter.from = 0
        return mAdapter
    }

    override fun callData() {
        _viewModel.myQuestion()
    }

    private val _viewModel by lazy { initViewModelByActivity(QAMainViewModel::class.java) }

    private fun toDetail(index: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        intent.putExtra("id", mAdapter.getData()[index].id)
        intent.putExtra("type", 0)
        startActivity(intent)
    }

    override fun initView(view: View?) {
        super.initView(view)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            toDetail(position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            toDetail(position)
        }

        _viewModel.myQuestionList.observe(this, Observer {
            mAdapter.setNewData(it)
            hasBadge(it)
            mAdapter.notifyDataSetChanged()

        })
    }

    /**
     * Posts exactly one QAMainBadge with index 0. It is true as soon as any question reports a
     * badge, otherwise false, and an empty list also yields false.
     */
    private fun hasBadge(list: List<QABean>) {
        list.forEach {
            if (it.hasBadge()) {
                EventBus.getDefault().post(QAMainFragment.QAMainBadge(0, true))
                return
            }
        }
        EventBus.getDefault().post(QAMainFragment.QAMainBadge(0, false))
    }

}
