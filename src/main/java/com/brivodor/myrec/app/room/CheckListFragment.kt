/*
 * Lists QABean items from CheckerViewModel in a RoomAdapter and opens DetailMainActivity for the
 * tapped item. callData asks the view model to load, and the qaList observer set in initView puts
 * each result into the adapter. A tap on a row and a tap on its child views both open the item's
 * id.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

//审核列表
class CheckListFragment : ListFragment<QABean>() {
    private val _viewModel: CheckerViewModel by lazy {
        initViewModel(CheckerViewModel::class.java)
    }
    private val mAdapter: RoomAdapter by lazy {
        // 99 matches the type extra passed to DetailMainActivity below.
        RoomAdapter(99)
    }

    override fun callData() {
        _viewModel.initList()
    }

    override fun initView(view: View?) {
        super.initView(view)
        mAdapter.setOnItemClickListener { _, _, position ->
            toCheckerDetail(mAdapter.data[position].id)
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            toCheckerDetail(mAdapter.data[position].id)
        }
        // Observed with the fragment as owner, so updates stop once it is destroyed.
        _viewModel.qaList.observe(this, Observer {
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    private fun toCheckerDetail(id: Int) {
        val intent = Intent(requireActivity(), DetailMainActivity::class.java)
        intent.putExtra("id", id)
        // Sends type 99 with the id.
        intent.putExtra("type", 99)
        startActivity(intent)
    }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        return mAdapter
    }
}
