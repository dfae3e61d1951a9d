/*
 * Shows one month's detail: a grid of SeekSum items, a chart with this month's and last month's
 * series, and an editable remark. initView wires the views and subscribes to the SeekSumViewModel
 * LiveData. callData then requests the data that those observers render. A done action on
 * non-empty remark text opens a confirm dialog, and its right button saves the remark.
 */
package com.brivodor.myrec.app.calendar

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.seek.SeekSumViewModel
import com.brivodor.myrec.base.activitys.RefresBindActivity
import com.brivodor.myrec.databinding.CalDetailActivityBinding
import com.brivodor.myrec.ui.dialog.ConfirmDialog
import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.Logg

/**
 * 日历详情页
 */
class CalendarDetailActivity : RefresBindActivity<CalDetailActivityBinding>() {

    private val _adapter: CalDetailAdapter by lazy {
        CalDetailAdapter()
    }

    private val _seekSumViewModel: SeekSumViewModel by lazy {
        initViewModel(SeekSumViewModel::class.java)
    }

    override fun initView(view: View?) {
        topbar.setTitle(AppDateUtils.getMonth(0))

        bind.itemList.layoutManager = GridLayoutManager(this, 5)
        bind.itemList.adapter = _adapter

        bind.remark.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Only the done action with non-empty text opens the confirm dialog. The remark is
                // not saved at this point.
                if (bind.remark.text.toString().isNotEmpty() && actionId == EditorInfo.IME_ACTION_DONE) {
                    Logg.d("AAAAAAAAAAAAAAAAAAAAAAAAAA")
                    mConfirmDialog.show(supportFragmentManager, "dlg")

                }

                // Returns true for every action, so the editor action is always treated as
                // handled.
                return true;
            }
        })

        _seekSumViewModel.monRemark.observe(this, Observer {
            bind.remark.setText(it.remark)
        })

        _seekSumViewModel.sumOriginDatas.observe(this, Observer { sumOrigin ->
            _adapter.setNewData(sumOrigin)
        })

        _seekSumViewModel.sumTitles.observe(this, Observer {
            bind.cobview.setTitles(it)
        })

        // This month's sums and last month's sums are added as separate chart series, told apart
        // by colour.
        _seekSumViewModel.sumThisMonthDatas.observe(this, Observer {
            bind.cobview.addData(ContextCompat.getColor(this, R.color.app_primary_color),
                it.toIntArray()
            )
        })

        _seekSumViewModel.sumLastMonthDatas.observe(this, Observer {
            bind.cobview.addData(ContextCompat.getColor(this, R.color.cob_blue), it.toIntArray())
        })
    }

    /**
     * Starts the three loads, and their results reach the observers set up in initView.
     */
    override fun callData() {

        _seekSumViewModel.getRemark()
        _seekSumViewModel.sumThisMonth()
        _seekSumViewModel.sumLastMonth()

    }

    override fun getLayoutId(): Int = R.layout.cal_detail_activity

    /**
     * Built lazily when first shown. mConfirmClick, declared below, is already set by then because
     * property initializers run during construction, before any lazy body.
     */
    private val mConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog.Builder().setMsg(getString(R.string.cal_detail_edit_confirm))
            .setLeftText(getString(R.string.nav_cancel))
            .setClick(mConfirmClick).build()
    }

    private val mConfirmClick = object : ConfirmDialog.Click {
        override fun onLeft() {

        }

        override fun onRight() {
            // Reads the remark text at click time and stores it under the same getMonth(0) value
            // used as the title.
            _seekSumViewModel.addRemark(AppDateUtils.getMonth(0), bind.remark.text.toString())
        }
    }

}
