/*
 * Contract for paged list screens that supply a RecyclerView, layout manager and adapter, and
 * merge each loaded page into the adapter.
 */
package com.brivodor.myrec.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivodor.myrec.base.activitys.IRefresh

interface IList<T,K: BaseQuickAdapter<T, *>> : IRefresh {

    var mRecyclerView: RecyclerView

    fun initLayoutManager(): RecyclerView.LayoutManager

    fun getAdapter(): K

    fun initHeader(): View? = null

    fun initFooter(): View? = null

    /**
     * When mPage is 1 the list is replaced, and when it is 2 or more the page is appended. Null
     * input leaves the data as is but still notifies the adapter.
     */
    fun handleData(newData: List<T>?) {
        newData?.also {
            if (mPage == 1) {
                this.getAdapter().run {
                    data.clear()
                    setNewData(it)
                }
            } else {
                this.getAdapter().data.addAll(it)
            }
        }
        this.getAdapter().run { notifyDataSetChanged() }
    }
}
