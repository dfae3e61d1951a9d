/*
 * Same fixed-list ViewPager2 adapter as Vp2AdapterA, but hosted by a parent fragment, so its pages
 * use that fragment's child fragment manager.
 */
package com.brivodor.myrec.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class Vp2AdapterF(
    fragment: Fragment,
    private val fgs:List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fgs.size

    override fun createFragment(position: Int): Fragment {
        return fgs[position]
    }
}
