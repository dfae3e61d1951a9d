/*
 * System message list screen built on ListActivity, which asks for data through callData and for
 * rows through getAdapter. The view model's LiveData passes each fetched list into the adapter,
 * which replaces its contents.
 */
package com.brivodor.myrec.app.user

import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.model.SysMsg
import com.brivodor.myrec.base.activitys.ListActivity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class SysMsgListActivity: ListActivity<SysMsg>() {

    // --------------------  data ent  --------------------

    private val mAdapter by lazy { SysMsgAdapter() }

    private val mViewModel by lazy { initViewModel(SysMsgViewMode::class.java) }

    // --------------------  fun ent  --------------------
    override fun initView(view: View?) {
        super.initView(view)
        topbar.setTitle(getString(R.string.my_sys_msg))
        mViewModel.sysMsgList.observe(this, Observer {
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()
        })
        // A tap on any row sends the same read request through the view model. The tapped position
        // is not passed on, and the list is not reloaded here.
        getAdapter().setOnItemClickListener { _, _, _ ->
            mViewModel.readMsg()
        }
    }

    override fun callData() = mViewModel.initList()

    override fun getAdapter(): AppBaseAdapter<SysMsg> = mAdapter
}
