/*
 * Shows the received-question list: callData asks the view model to load it, and the observer set
 * up in initView fills the adapter and reports through EventBus whether any item carries a badge.
 * Tapping a row or one of its child views opens the detail screen for that row's id.
 */
package com.brivodor.myrec.app.question

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

import org.greenrobot.eventbus.EventBus

class MyReceQAFragment : ListFragment<QABean>() {

    private val mAdapter by lazy { QAListAdapter() }

    private val _viewModel by lazy { initViewModelByActivity(QAMainViewModel::class.java) }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        // Sets from to 1 on the lazy adapter each time it is handed out.
        mAdapter.apply {
            from = 1
        }
        return mAdapter
    }

    override fun callData() {
        _viewModel.myReceived()
    }

    private fun toDetail(position: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        intent.putExtra("id", mAdapter.data[position].id)
        intent.putExtra("type", 1)
        startActivity(intent)
    }

    override fun initView(view: View?) {
        super.initView(view)

        mAdapter.apply {
            setOnItemClickListener { _, _, position -> toDetail(position) }
            setOnItemChildClickListener { _, _, position -> toDetail(position) }
        }

        _viewModel.myReceivedList.observe(this@MyReceQAFragment, Observer {
            mAdapter.setNewData(it)
            hasBadge(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Posts one event for badge slot 1: true at the first item whose hasBadge() is true, ending
     * the scan there, otherwise false, which also covers an empty list.
     */
    private fun hasBadge(list: List<QABean>) {
        list.forEach {
            if (it.hasBadge()) {
                EventBus.getDefault().post(QAMainFragment.QAMainBadge(1, true))
                return
            }
        }
        EventBus.getDefault().post(QAMainFragment.QAMainBadge(1, false))
    }

}
