/*
 * Searches questions and shows the matches in a RoomAdapter list. BaseSearchActivity calls search
 * with the typed key, which asks RoomMainViewModel.search with a first argument of 1. The results
 * come back through searchList and go to setNewData. A tap on a row, or on any child view that
 * reports clicks, opens DetailMainActivity for that row.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.app.question.QABean
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.BaseSearchActivity

class RoomSearchActivity : BaseSearchActivity<QABean, RoomAdapter>() {
    private val _adapter by lazy { RoomAdapter() }
    private val _viewModel by lazy { initViewModel(RoomMainViewModel::class.java) }

    override fun observer() {
        _viewModel.searchList.observe(this, Observer {
            setNewData(it)
        })
    }

    override fun search(key: String) {
        _viewModel.search(1,key)
    }

    override fun getAdapter(): RoomAdapter {
        return _adapter
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Every child click opens the detail screen, whichever view was tapped.
        getAdapter().setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            toDetail(position)
        }
        getAdapter().setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            toDetail(position)
        }
    }

    private fun toDetail(position: Int) {
        val intent = Intent(this, DetailMainActivity::class.java)
        // Uses the same id and type 11 extras as the room question list.
        intent.putExtra("id", getAdapter().data[position].id)
        intent.putExtra("type", 11)
        startActivity(intent)

    }
}
