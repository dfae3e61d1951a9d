/*
 * Paging contract for pull-to-refresh screens: refresh sets mPage to 1, loadMore adds one, and
 * both then call callData, which must load the page that mPage names.
 */
package com.brivodor.myrec.base.activitys

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IRefresh {
    var mRefreshLayout: SmartRefreshLayout
    var mPage: Int
    var isAutoRefresh: Boolean


    fun refresh() {
        mPage = 1
        callData()
    }

    fun loadMore() {
        // Nothing caps the page here; callData has to detect the end of the data.
        mPage++
        callData()
    }

    fun enableRefresh(enable: Boolean) {
        mRefreshLayout.setEnableRefresh(enable)
    }

    fun enableLoadMore(enable: Boolean) {
        mRefreshLayout.setEnableLoadMore(enable)
    }

    fun enableAutoRefresh(enable: Boolean) {
        isAutoRefresh = enable
    }

    fun callData()

    fun getPage(): Int {
        return mPage
    }
}
