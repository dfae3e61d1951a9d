/*
 * Hosts the two matter tabs in a pager, with normal first and cycle second, titled by the
 * matter_category array in that same order. Fixed tab mode shows both tabs without scrolling. The
 * top bar opens the search and add screens.
 */
package com.brivodor.myrec.app.record.matter

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.ViewPagerActivity

/**
 * @description：事项主列表
 */
class MatterMainActivity : ViewPagerActivity() {

    override fun initFragments(): List<Fragment> {
        // This order must match the order of the titles in matter_category.
        return listOf(MatterListFragment.normal(), MatterListFragment.cycle())
    }

    override fun initTitles(): Array<String> {
        return resources.getStringArray(R.array.matter_category)
    }

    override fun initView(view: View?) {
        super.initView(view)
        bind.tabLayout.tabMode = TabLayout.MODE_FIXED

        topbar.setTitle(getString(R.string.matter_title))
             .setSearchIcon { startActivity(Intent(this, MatterSearchActivity::class.java)) }
             .setAddIcon { startActivity(Intent(this, MatterAddActivity::class.java)) }
    }
}
