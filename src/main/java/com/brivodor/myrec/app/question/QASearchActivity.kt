/*
 * Search screen for questions of one type. start() puts the type in the intent, and initArgs reads
 * it back, falling back to 1. Each search sends that type with the key to the view model, and the
 * observed searchList replaces the adapter's data. Tapping a row or any child view opens
 * DetailMainActivity for that row's item.
 */
package com.brivodor.myrec.app.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.app.question.detail.DetailMainActivity
import com.brivodor.myrec.base.activitys.BaseSearchActivity

class QASearchActivity : BaseSearchActivity<QABean, QAListAdapter>() {
    companion object {

        /**
         * Extra key shared by start and initArgs, so both must use this constant.
         */
        private const val TYPE = "TYPE"

        fun start(context: Context, type: Int = 1) {
            val intent = Intent(context, QASearchActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    private val _adapter by lazy {
        QAListAdapter()
    }

    private val _viewModel by lazy {
        initViewModel(QAMainViewModel::class.java)
    }

    /**
     * The question type is sent with every search.
     */
    private var mQAType = 1

    override fun initArgs(bundle: Bundle) {
        mQAType = bundle.getInt(QASearchActivity.TYPE, 1)
    }

    override fun observer() {
        // The observer is bound to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        _viewModel.searchList.observe(this, Observer {
            setNewData(it)
        })
    }

    override fun search(key: String) {
        _viewModel.search(mQAType, key)
    }

    override fun getAdapter(): QAListAdapter {
        return _adapter
    }

    override fun initView(view: View?) {
        super.initView(view)
        getAdapter().setOnItemClickListener { adapter, view, i ->
            toDetail(i)
        }

        // Child-view clicks open the same detail screen as whole-row clicks.
        getAdapter().setOnItemChildClickListener { adapter, view, i ->
            toDetail(i)
        }
    }

    private fun toDetail(index: Int) {
        val intent = Intent(this, DetailMainActivity::class.java)
        // The index is the click position, used directly as the position in the adapter's data
        // list.
        val item = getAdapter().data[index]
        intent.putExtra("id", item.id)
        // Always 11, whatever mQAType holds.
        intent.putExtra("type", 11)
        startActivity(intent)
    }
}
