/*
 * Shows punch entries in a RecyclerView that is filled from the punchList LiveData of
 * PunchViewModel, which callData reloads through initPunch. The top-bar action opens
 * PunchUpdateActivity with no extras. Tapping a row opens the same activity with TAG_TYPE set to
 * true and the row serialized as JSON under "data". The icon_up child calls upPunch for the row's
 * id unless its index is 1. A long press stores the row's position and shows a two-option dialog
 * whose first option deletes that row.
 */
package com.brivodor.myrec.app.record.punch

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.RefresBindActivity
import com.brivodor.myrec.databinding.PunchActivityBinding
import com.brivodor.myrec.ui.dialog.SingleDialog
import com.brivodor.myrec.ui.widget.SyLinearLayoutManager
import com.brivodor.myrec.utils.JsonUtils

class PunchActivity:RefresBindActivity<PunchActivityBinding>() {
    private val _activeAdapter by lazy { PunchAdapter() }
    private  val _punchVM by lazy { initViewModel(PunchViewModel::class.java) }
    
    /**
     * Set on every long press and read later, when a dialog option is chosen, to find which row to
     * delete.
     */
    private var mOnLongClickPositon = 0
    
    override fun getLayoutId(): Int {
        return R.layout.punch_activity
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.punch_title))
            .setRightText(getString(R.string.punch_add)) {
                val intent = Intent(this, PunchUpdateActivity::class.java)
                startActivity(intent)
            }
        
        bind.recyclerActive.layoutManager = SyLinearLayoutManager(this)
        bind.recyclerActive.adapter = _activeAdapter
        isAutoRefresh = true
        // The observer is attached before the first load, so the initial list reaches the adapter.
        ob()
        callData()
        
        _activeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.icon_up && _activeAdapter.data[position].index != 1) {
                _punchVM.upPunch(_activeAdapter.data[position].id)
            }
        }
        
        _activeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, PunchUpdateActivity::class.java)
            intent.putExtra(PunchUpdateActivity.TAG_TYPE,true)
            // The whole PunchBean is passed as a JSON string rather than as the id alone.
            intent.putExtra("data",JsonUtils.toJson(_activeAdapter.data[position]))
            startActivity(intent)
        }
        
        _activeAdapter.setOnItemLongClickListener { adapter, view, position ->
            mOnLongClickPositon = position
            showLongDialog()
            // Returning true consumes the long click, so no click follows it.
            true
        }
    }
    
    private fun showLongDialog() {
        val dialog = SingleDialog.get(
            arrayOf(
                "删除",
                "取消"
            )
        ).setOnClick(singleCallBack)
        dialog.show(supportFragmentManager, "longDialog")
    }
    
    override fun callData() {
        _punchVM.initPunch()
    }
    
    private val singleCallBack = object : SingleDialog.CallBack {
        override fun onSelect(index: Int, ops: String) {
            // Option 0 deletes the long-pressed item; option 1 cancels.
            if (index == 0) delete(_activeAdapter.data[mOnLongClickPositon].id)
        }
    }
    
    private fun delete(id: Int) {
        _punchVM.deletePunch(id)
    }
    
    private fun ob() {
        // Each emission replaces the adapter's whole list and redraws every row.
        _punchVM.punchList.observe(this, Observer {
            _activeAdapter.setNewData(it)
            _activeAdapter.notifyDataSetChanged()
        })
    }
    
}
