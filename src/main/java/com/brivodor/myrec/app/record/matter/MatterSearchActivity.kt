/*
 * Runs a search screen for matter entries. The base search activity calls search with the typed
 * key, and the view model runs the query and publishes searchList. The observer registered in
 * observer() passes each emitted list to setNewData on the single lazily created adapter. Tapping
 * a row opens the detail screen for that entry.
 */
package com.brivodor.myrec.app.record.matter

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.app.record.matter.adapter.MatterAdapter
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.base.activitys.BaseSearchActivity

/**
 * Description:  散事搜索
 */
class MatterSearchActivity : BaseSearchActivity<MatterEntity, MatterAdapter>() {

    private val mAdapter by lazy { MatterAdapter() }
    private val mViewModel by lazy { initViewModel(MatterViewModel::class.java) }

    override fun search(key: String) {
        mViewModel.search(key)
    }

    override fun observer() {
        mViewModel.searchList.observe(this, Observer { setNewData(it) })
    }

    /**
     * Returns the same lazy instance every time, so the click listener in initView and the base
     * class share one adapter.
     */
    override fun getAdapter(): MatterAdapter = mAdapter

    override fun initView(view: View?) {
        super.initView(view)
        mAdapter.setOnItemClickListener { _, _, position ->
            // The position indexes the adapter's current data, which is the latest search result.
            MatterDetailActivity.start(this, mAdapter.data[position])
        }
    }
}
