/*
 * ViewPager2 adapter for an activity that serves pages from a fixed fragment list. The page count
 * is the list size, and each position indexes the list directly.
 */
package com.brivodor.myrec.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class Vp2AdapterA(activity: FragmentActivity, private val fgs:List<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fgs.size

    override fun createFragment(position: Int): Fragment {
        return fgs[position]
    }
}
