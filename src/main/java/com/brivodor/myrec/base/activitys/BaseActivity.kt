/*
 * Uses the base layout's frame container, made visible, as the parent for activity content.
 */
package com.brivodor.myrec.base.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brivodor.myrec.R

/**
 * Activity父类
 */
abstract class BaseActivity : AbsActivity() {

    override fun initParentLayout(rootView: View): ViewGroup {
        // rootView is ignored; the container is looked up on the activity again.
        val layout = findViewById<FrameLayout>(R.id.base_framelayout)
        layout.visibility = View.VISIBLE
        return layout
    }
}
