/*
 * Shows two months side by side as five-column grids of seek items, each with a header that
 * displays the month text and arrow buttons that move that month by one. Only the first grid is
 * editable: moving one of its seek bars sends the item's id and new progress to the view model
 * through mSeekCallBack. The view model's month text and list LiveData feed the headers and
 * adapters. The top-bar action opens SeekMonthUpdateActivity and then closes this screen.
 */
package com.brivodor.myrec.app.record.seek

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.SeekMonthActivityBinding

class SeekMonthActivity : BindActivity<SeekMonthActivityBinding>() {

    private val _viewModel by lazy {
        initViewModel(SeekMonthViewModel::class.java)
    }

    /**
     * The editable grid; its callback turns an adapter position back into an item id.
     */
    private val _adapter0: SeekMonthAdapter by lazy {
        SeekMonthAdapter(true, mSeekCallBack)
    }

    // Second month is read-only
    private val _adapter1 by lazy {
        SeekMonthAdapter(false)
    }

    private val mSeekCallBack by lazy {
        object : SeekCallBack {
            override fun onProgressChanged(pos: Int, progress: Int) {
                // pos is the holder's adapter position, so it indexes the adapter's current data
                // to find which bean was moved.
                _viewModel.updateSeek(_adapter0.data[pos].id, progress)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.seek_month_activity
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.seek_month_title))
                .setRightText(getString(R.string.seek_month_update)) {
                    startActivity(Intent(this@SeekMonthActivity, SeekMonthUpdateActivity::class.java))
                    // This screen finishes 800 ms after starting the update screen, so going back
                    // from there does not return here.
                    Handler().postDelayed({
                        finish()
                    }, 800)
                }
        bind.header0.leftTv.setOnClickListener { _viewModel.month0Add(-1) }
        bind.header0.rightTv.setOnClickListener { _viewModel.month0Add(1) }
        bind.monthSeekList0.layoutManager = GridLayoutManager(this@SeekMonthActivity, 5)
        bind.monthSeekList0.adapter = _adapter0

        bind.header1.leftTv.setOnClickListener { _viewModel.month1Add(-1) }
        bind.header1.rightTv.setOnClickListener { _viewModel.month1Add(1) }
        bind.monthSeekList1.layoutManager = GridLayoutManager(this@SeekMonthActivity, 5)
        bind.monthSeekList1.adapter = _adapter1

        // Observers are attached before the first requests below so the first published values
        // reach the views.
        ob()
        // The arrow buttons call these same methods; offset 0 asks for the current months to fill
        // both headers and grids on open.
        _viewModel.month0Add(0)
        _viewModel.month1Add(0)
    }

    private fun ob() {
        _viewModel.month0.observe(this@SeekMonthActivity, Observer<String> {
            bind.header0.dateTv.text = it
        })
        _viewModel.seekList0.observe(this@SeekMonthActivity, Observer<List<SeekMonthBean>> {
            _adapter0.setNewData(it)
            _adapter0.notifyDataSetChanged()
        })

        _viewModel.month1.observe(this@SeekMonthActivity, Observer<String> {
            bind.header1.dateTv.text = it
        })
        _viewModel.seekList1.observe(this@SeekMonthActivity, Observer<List<SeekMonthBean>> {
            _adapter1.setNewData(it)
            _adapter1.notifyDataSetChanged()
        })
    }
}
