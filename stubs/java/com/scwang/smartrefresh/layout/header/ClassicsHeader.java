// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader), which no registry serves:
// a text header that shows the pull state and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView mTitleText;
    private final TextView mLastUpdateText;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        // This stub builds only the two text lines, while SmartRefreshLayout's ClassicsHeader also
        // shows an arrow and a progress image beside them.
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText("下拉可以刷新");
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mLastUpdateText.setText(mFormat.format(new Date()));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public TextView getLastUpdateText() {
        return mLastUpdateText;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
        if (isDragging) {
            mTitleText.setText(percent >= 1f ? "释放立即刷新" : "下拉可以刷新");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height) {
        mTitleText.setText("正在刷新...");
    }

    @Override
    public void onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        mLastUpdateText.setText(mFormat.format(new Date()));
    }
}
