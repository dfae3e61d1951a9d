/*
 * Activity base that wraps content in a SmartRefreshLayout and runs IRefresh paging:
 * initParentLayout wires the layout and returns its inner container as the content parent, and
 * callData runs once in onCreate, or on every onResume when isAutoRefresh is set.
 */
package com.brivodor.myrec.base.activitys

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivodor.myrec.R

/**
 * 带有下拉刷新的 Activity 父类
 */
abstract class RefreshActivity : AbsActivity(), IRefresh {

    override lateinit var mRefreshLayout: SmartRefreshLayout
    override var mPage: Int = 1
    override var isAutoRefresh: Boolean = false

    override fun initParentLayout(rootView: View): ViewGroup {
        mRefreshLayout = findViewById(R.id.base_refresh)
        mRefreshLayout.visibility = View.VISIBLE
        initRefreshLayout(mRefreshLayout)
        // Pull-to-refresh goes through refresh(), so it fetches page 1 again.
        mRefreshLayout.setOnRefreshListener {
            refresh()
        }
        return mRefreshLayout.findViewById(R.id.base_refresh_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read after super.onCreate, so turning auto-refresh on later gives both this
        // load and one load per onResume.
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
        // While a pull or a load-more is running, the base loader stays hidden and the active
        // spinner is finished, even for showLoading(true).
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
