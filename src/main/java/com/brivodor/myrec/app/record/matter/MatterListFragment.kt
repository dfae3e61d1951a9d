/*
 * Shows one category of matters, normal or cycle, chosen by an int argument that newInstance
 * stores under TAG_CAT. Each instance observes the matterList of a MatterViewModel obtained
 * through initViewModelByActivity and keeps only the entries whose matterType equals its own
 * category. callData asks the view model for the list, and tapping a row opens
 * MatterDetailActivity. Only the normal instance auto-refreshes and, when destroyed, asks the view
 * model to save matters to SQL.
 */
package com.brivodor.myrec.app.record.matter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.app.record.matter.adapter.MatterAdapter
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

/**
 * @description：事项列表
 */
class MatterListFragment : ListFragment<MatterEntity>() {

    companion object {
        fun normal(): MatterListFragment {
            return newInstance(CAT_NORMAL)
        }

        fun cycle(): MatterListFragment {
            return newInstance(CAT_CYCLE)
        }

        private const val TAG_CAT = "TAG_CAT"
        private const val CAT_NORMAL = 1
        private const val CAT_CYCLE = 2
        private fun newInstance(type: Int = CAT_NORMAL): MatterListFragment {
            val fg = MatterListFragment()
            val bundle = Bundle()
            bundle.putInt(TAG_CAT, type)
            fg.arguments = bundle
            return fg
        }
    }

    /**
     * CAT_NORMAL until initArgs reads the real category.
     */
    private var mType = CAT_NORMAL

    override fun initArgs(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, which matches neither category and leaves the
        // list empty.
        mType = bundle.getInt(TAG_CAT)
        isAutoRefresh = mType == CAT_NORMAL
    }

    private val mAdapter by lazy { MatterAdapter() }
    private val mViewModel by lazy { initViewModelByActivity(MatterViewModel::class.java) }

    override fun initView(view: View?) {
        super.initView(view)

        mViewModel.matterList.observe(this, Observer<List<MatterEntity>> {
            // For instance, entries with types 1, 2, 1 show two rows in the normal tab and one in
            // the cycle tab.
            mAdapter.setNewData(it.filter { item -> item.matterType == mType })
            mAdapter.notifyDataSetChanged()
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            MatterDetailActivity.start(requireActivity(), mAdapter.data[position])
        }
    }

    override fun callData() {
        mViewModel.getList()
    }

    override fun getAdapter(): AppBaseAdapter<MatterEntity> {
        return mAdapter
    }

    override fun onDestroy() {
        // Restricted to the normal instance, so the cycle tab never triggers the save.
        if(mType == CAT_NORMAL) mViewModel.saveMatterToSql()
        super.onDestroy()
    }
}
