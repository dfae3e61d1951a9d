/*
 * Declares the wish-list detail screen as a BaseActivity, overriding its initView and getLayoutId
 * hooks.
 */
package com.brivodor.myrec.app.room.detail

import android.view.View

import com.brivodor.myrec.base.activitys.BaseActivity

/**
 * 心愿单详情界面
 */
class WishDetailActivity : BaseActivity() {
    override fun initView(view: View?) {
        TODO("not implemented")
    }

    override fun getLayoutId(): Int {
        TODO("not implemented")
    }
}
