/*
 * Applies one fixed setup to a SmartRefreshLayout: pull-to-refresh is on with a small classic
 * header, and load-more, auto-load, overscroll bounce and overscroll drag are all off.
 */
package com.brivodor.myrec.base.activitys

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 初始化刷新控件
 *
 * @param refreshLayout SmartRefreshLayout
 */
fun initRefreshLayout(refreshLayout: SmartRefreshLayout){
    val refreshHeader = ClassicsHeader(refreshLayout.context)
    // The header title is 8sp and the last-update line is 6sp. TextView.setTextSize treats a bare
    // float as sp.
    refreshHeader.titleText.textSize = 8f
    refreshHeader.lastUpdateText.textSize = 6f

    val refreshFooter = ClassicsFooter(refreshLayout.context)
    refreshFooter.titleText.textSize = 8f

    refreshLayout.setEnableAutoLoadMore(false)
    refreshLayout.setEnableRefresh(true)
    refreshLayout.setEnableLoadMore(false)
    refreshLayout.setEnableOverScrollBounce(false)
    refreshLayout.setRefreshHeader(refreshHeader)
    refreshLayout.setRefreshFooter(refreshFooter)
    refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
    refreshLayout.setEnableOverScrollDrag(false)
    // These two calls block touches on the content while a refresh or a load is in progress.
    refreshLayout.setDisableContentWhenRefresh(true)
    refreshLayout.setDisableContentWhenLoading(true)
    refreshLayout.setEnableScrollContentWhenRefreshed(true)
}
