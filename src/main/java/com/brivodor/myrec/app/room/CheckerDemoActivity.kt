/*
 * Plain screen that only shows its layout and is opened from the apply screen's top bar.
 */
package com.brivodor.myrec.app.room

import android.view.View
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class CheckerDemoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.checker_apply_demo_activity
    }

    override fun initView(view: View?) {

    }
}
