/*
 * Fragment version of the refreshable base: initParentLayout finds the SmartRefreshLayout in the
 * given root view and returns its inner container, and callData runs on each onViewCreated, or on
 * every onResume when isAutoRefresh is set.
 */
package com.brivodor.myrec.base.activitys

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivodor.myrec.R

abstract class RefreshFragment : AbsFragment(), IRefresh {

    override lateinit var mRefreshLayout: SmartRefreshLayout
    override var mPage: Int = 1
    override var isAutoRefresh: Boolean = false

    override fun initParentLayout(rootView: View): ViewGroup {
        mRefreshLayout = rootView.findViewById(R.id.base_refresh)
        mRefreshLayout.visibility = View.VISIBLE
        initRefreshLayout(mRefreshLayout)
        // Pull-to-refresh goes through refresh(), so it fetches page 1 again.
        mRefreshLayout.setOnRefreshListener {
            refresh()
        }
        return mRefreshLayout.findViewById(R.id.base_refresh_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is tied to onViewCreated, so a recreated view, for example one restored from
        // the back stack, loads again.
        if (!isAutoRefresh) {
            callData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAutoRefresh) {
            callData()
        }
    }

    override fun showLoading(isShow: Boolean) {
        // Example: showLoading(false) after a pull-to-refresh hides the base loader and calls
        // finishRefresh; when no spinner is active, showLoading(true) goes straight to the base.
        if (!isShow || mRefreshLayout.isRefreshing || mRefreshLayout.isLoading) {
            super.showLoading(false)
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            }
            if (mRefreshLayout.isLoading) {
                mRefreshLayout.finishLoadMore()
            }
        } else {
            super.showLoading(isShow)
        }

    }
}
