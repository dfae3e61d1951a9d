/*
 * Pages over a fixed list of fragment instances, with only the visible page resumed; titles, when
 * given, are read by the same index as the list, and without titles getPageTitle returns null.
 */
package com.brivodor.myrec.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**TabLayout,ViewPager 对应的 Fragment Adapter*/
class MyFragmentAdapter(fm: FragmentManager, private val fgList: List<Fragment>, private val titles: Array<String>? = null) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fgList[position]
    }

    override fun getCount(): Int = fgList.size

    override fun getPageTitle(position: Int): CharSequence? = titles?.get(position)
}
