/*
 * Shows the user's own wish list, loaded through wishList on the view model. Each update replaces
 * the adapter data and posts the badge state for slot 2, and a tap on a row or its child view
 * opens detail with the row's id and type 0, where the received lists pass 1.
 */
package com.brivodor.myrec.app.question

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

import org.greenrobot.eventbus.EventBus

class MyWishFragment : ListFragment<QABean>() {

    private val mAdapter by lazy { QAListAdapter() }

    private val _viewModel by lazy { initViewModelByActivity(QAMainViewModel::class.java) }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        // Sets from to 2 before the adapter is returned.
        mAdapter.apply {
            from = 2
        }
        return mAdapter
    }

    override fun callData() {
        _viewModel.wishList()
    }

    private fun toDetail(position: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        intent.putExtra("id", mAdapter.data[position].id)
        intent.putExtra("type", 0)
        startActivity(intent)
    }

    override fun initView(view: View?) {
        super.initView(view)

        mAdapter.apply {
            setOnItemClickListener { _, _, position -> toDetail(position) }
            setOnItemChildClickListener { _, _, position -> toDetail(position) }
        }

        // The observer is tied to this fragment's lifecycle, so updates to wishList reach the
        // adapter only while the fragment is active.
        _viewModel.wishList.observe(this@MyWishFragment, Observer {
            mAdapter.setNewData(it)
            hasBadge(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Sends exactly one event per update: true on the first badged item, or false once no item has
     * a badge.
     */
    private fun hasBadge(list: List<QABean>) {
        list.forEach {
            if (it.hasBadge()) {
                EventBus.getDefault().post(QAMainFragment.QAMainBadge(2, true))
                return
            }
        }
        EventBus.getDefault().post(QAMainFragment.QAMainBadge(2, false))
    }

}
