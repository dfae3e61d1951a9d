/*
 * Search screen for diary entries: search passes the key to DaySearchViewModel, and observer feeds
 * each list that the view model posts into the lazily created DayAdapter through setNewData.
 */
package com.brivodor.myrec.app.record

import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.base.activitys.BaseSearchActivity

class DaySearchActivity : BaseSearchActivity<DayEntity, DayAdapter>() {
    private val mAdapter by lazy { DayAdapter() }
    private val mViewModel by lazy { initViewModel(DaySearchViewModel::class.java) }

    override fun search(key: String) {
        mViewModel.search(key)
    }

    override fun observer() {
        mViewModel.result.observe(this) {
            setNewData(it)
        }
    }

    override fun getAdapter(): DayAdapter {
        return mAdapter
    }
}
