/*
 * Shows the room_main_check layout and opens CheckerApplyActivity when btn_chek_apply is tapped.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment

class CheckApplyFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.room_main_check

    override fun initView(view: View?) {
        // If the view or button is null, no listener is set and tapping does nothing.
        view?.findViewById<TextView>(R.id.btn_chek_apply)?.let {
            it.setOnClickListener {
                startActivity(Intent(requireActivity(), CheckerApplyActivity::class.java))
            }
        }

    }

    companion object {
        fun newInstance(): CheckApplyFragment {
            return CheckApplyFragment()
        }
    }
}
