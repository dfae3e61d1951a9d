// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), which no registry serves:
// a header view the layout moves and tells about the pull and the refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /**
     * @param percent the pulled distance divided by the header height (1 or more releases into a refresh)
     */
    void onMoving(boolean isDragging, float percent, int offset, int height);

    void onStartAnimator(RefreshLayout refreshLayout, int height);

    void onFinish(RefreshLayout refreshLayout, boolean success);
}
