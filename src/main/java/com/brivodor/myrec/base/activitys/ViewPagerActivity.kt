/*
 * Tabbed activity base: initView fills the pager with a MyFragmentAdapter built from initFragments
 * and initTitles, and then ties the tab layout to the pager.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import com.brivodor.myrec.R
import com.brivodor.myrec.base.ViewPagerView
import com.brivodor.myrec.databinding.BaseTabVpBinding
import com.brivodor.myrec.ui.adapter.MyFragmentAdapter

abstract class ViewPagerActivity : BindActivity<BaseTabVpBinding>(), ViewPagerView {
    override fun getLayoutId(): Int = R.layout.base_tab_vp

    override fun initView(view: View?) {
        bind.viewPager.let { viewPager ->
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = MyFragmentAdapter(supportFragmentManager, initFragments(), initTitles())
        }
        // This runs after the adapter is set, so the tabs take their titles from the adapter.
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }


}
