/*
 * Contract for screens that supply the fragments and tab titles of a pager.
 */
package com.brivodor.myrec.base

import androidx.fragment.app.Fragment

interface ViewPagerView {

    fun initFragments(): List<Fragment>

    fun initTitles(): Array<String>

}
