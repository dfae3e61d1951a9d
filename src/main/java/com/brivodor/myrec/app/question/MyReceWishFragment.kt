/*
 * Lists received wishes: callData triggers wishReceived on the view model, and the
 * wishReceivedList observer replaces the adapter data and tells EventBus whether badge slot 3
 * should show. Row and child clicks both open the detail screen with the row's id and type 1.
 */
package com.brivodor.myrec.app.question

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

import org.greenrobot.eventbus.EventBus

class MyReceWishFragment : ListFragment<QABean>() {

    private val mAdapter by lazy { QAListAdapter() }

    private val _viewModel by lazy { initViewModelByActivity(QAMainViewModel::class.java) }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        // Sets from to 3 here, where the other two list fragments use 1 and 2.
        mAdapter.apply {
            from = 3
        }
        return mAdapter
    }

    override fun callData() {
        _viewModel.wishReceived()
    }

    private fun toDetail(position: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        // The position comes from the click listener, so it indexes the adapter's current data
        // list.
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

        _viewModel.wishReceivedList.observe(this@MyReceWishFragment, Observer {
            mAdapter.setNewData(it)
            hasBadge(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Scans the list in order; for example, if only the second of three items has a badge, the
     * loop posts true on reaching it and returns before the false event below.
     */
    private fun hasBadge(list: List<QABean>) {
        list.forEach {
            if (it.hasBadge()) {
                EventBus.getDefault().post(QAMainFragment.QAMainBadge(3, true))
                return
            }
        }
        EventBus.getDefault().post(QAMainFragment.QAMainBadge(3, false))
    }

}
