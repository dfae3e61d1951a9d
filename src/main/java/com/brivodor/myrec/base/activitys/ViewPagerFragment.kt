/*
 * Shows a tab strip over a ViewPager of child fragments; subclasses supply the fragments and
 * titles through initFragments and initTitles, and this class wires them into the base_tab_vp
 * layout.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import com.brivodor.myrec.R
import com.brivodor.myrec.base.ViewPagerView
import com.brivodor.myrec.databinding.BaseTabVpBinding
import com.brivodor.myrec.ui.adapter.MyFragmentAdapter

abstract class ViewPagerFragment : BindFragment<BaseTabVpBinding>(), ViewPagerView {
    override fun initView(view: View?) {
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their fragments.
        bind.viewPager.offscreenPageLimit = 3
        bind.viewPager.adapter =
            MyFragmentAdapter(childFragmentManager, initFragments(), initTitles())
        // Must come after the adapter is set, since the tabs are built from the adapter's pages
        // and titles.
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.base_tab_vp
    }
}
