// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry serves:
// the part of the refresh layout interface the app reaches.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
