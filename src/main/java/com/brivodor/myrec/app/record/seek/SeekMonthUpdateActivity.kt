/*
 * Edits the monthly seek values as a list and saves them together. callData asks SeekViewModel for
 * the month list. Each received bean is copied into _seekList, which is given to the adapter and
 * later sent by ensure() to updateMonthSeek. When updateMonthResult emits, a message is shown and
 * the screen closes.
 */
package com.brivodor.myrec.app.record.seek

import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.ListBindActivity
import com.brivodor.myrec.databinding.SeekUpdateItemBinding
import com.brivodor.myrec.ui.adapter.AppBindAdapter

class SeekMonthUpdateActivity : ListBindActivity<SeekParam, SeekUpdateItemBinding>() {

    private val _adapter by lazy {
        SeekUpdateAdapter()
    }

    private val _viewModel by lazy {
        initViewModel(SeekViewModel::class.java)
    }

    /**
     * The same list instance is handed to the adapter and to updateMonthSeek, so what the rows
     * show is what gets submitted.
     */
    private val _seekList = mutableListOf<SeekParam>()

    override fun getAdapter(): AppBindAdapter<SeekParam, SeekUpdateItemBinding> {
        return _adapter
    }

    override fun callData() {
        _viewModel.getMonthSeek()
    }

    override fun initView(view: View?) {
        super.initView(view)

        topbar.setTitle(getString(R.string.seek_month_update_title))
                .setRightText(getString(R.string.nav_ensure_update)) {
                    ensure()
                }
        _viewModel.monthList.observe(this@SeekMonthUpdateActivity, Observer<List<SeekMonthBean>> {
            // Cleared first so a repeated emission replaces the rows instead of adding to them.
            _seekList.clear()
            for (bean in it) {
                // Rows are built from copy() of each bean rather than the view model's own
                // objects.
                _seekList.add(bean.copy())
            }
            _adapter.setNewData(_seekList)
            _adapter.notifyDataSetChanged()
        })

        _viewModel.updateMonthResult.observe(this@SeekMonthUpdateActivity, Observer<Boolean> {
            showMsg("修改成功")
            finish()
        })
    }

    private fun ensure() {
        _viewModel.updateMonthSeek(_seekList)
    }
}
