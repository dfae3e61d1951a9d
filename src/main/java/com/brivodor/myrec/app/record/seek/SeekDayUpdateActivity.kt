/*
 * Lists the day's seek items for editing and submits them from the top bar. callData asks
 * SeekViewModel for the day's items. The dayList observer copies each SeekDetail into _seekList
 * and hands that list to the adapter. The right top-bar button sends the same list to
 * updateDaySeek. When updateDayResult emits, the screen shows a message and closes.
 */
package com.brivodor.myrec.app.record.seek

import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.ListBindActivity
import com.brivodor.myrec.databinding.SeekUpdateItemBinding
import com.brivodor.myrec.ui.adapter.AppBindAdapter

class SeekDayUpdateActivity : ListBindActivity<SeekParam, SeekUpdateItemBinding>() {
    private val _adapter: SeekUpdateAdapter by lazy { SeekUpdateAdapter() }

    override fun getAdapter(): AppBindAdapter<SeekParam, SeekUpdateItemBinding> {
        return _adapter
    }

    /**
     * Results arrive through dayList, observed in initView.
     */
    override fun callData() {
        _viewModel.getDaySeek()
    }

    /**
     * The adapter and updateDaySeek both use this one list, so whatever it holds at tap time is
     * what gets submitted.
     */
    private val _seekList = ArrayList<SeekParam>()

    private val _viewModel: SeekViewModel by lazy { initViewModel(SeekViewModel::class.java) }

    override fun initView(view: View?) {
        super.initView(view)
        topbar
                .setTitle(getString(R.string.seek_day_update_title))
                .setRightText(getString(R.string.nav_ensure_update), object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        _viewModel.updateDaySeek(_seekList)
                    }
                })

        _viewModel.dayList.observe(this, object : Observer<List<SeekDetail>> {
            override fun onChanged(list: List<SeekDetail>) {
                // Clearing first makes each new emission replace the list rather than add to it.
                _seekList.clear()
                for (item in list) {
                    // copy turns each SeekDetail into a SeekParam with its remark parsed into
                    // levels.
                    _seekList.add(item.copy())
                }

                _adapter.setNewData(_seekList)
                _adapter.notifyDataSetChanged()
            }
        })

        _viewModel.updateDayResult.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                // Any emitted value, false or null included, shows this message and closes the
                // screen.
                showMsg("修改成功")
                finish()
            }
        })
    }

}
