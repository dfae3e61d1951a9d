/*
 * The fragment variant finds the frame container inside the inflated root view and makes it
 * visible before content is added.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brivodor.myrec.R

/**
 * Fragment父类
 */
abstract class BaseFragment : AbsFragment() {

    override fun initParentLayout(rootView: View): ViewGroup {
        val layout = rootView.findViewById<FrameLayout>(R.id.base_framelayout)
        layout.visibility = View.VISIBLE
        return layout
    }

}
