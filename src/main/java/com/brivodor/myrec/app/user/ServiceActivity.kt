/*
 * Shows the support layout and sets the top bar title to the service label, with no other logic.
 */
package com.brivodor.myrec.app.user

import android.view.View

import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class ServiceActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.my_support_activity
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.my_item_service))
    }
}
