/*
 * Runs both steps of setting an unlock pattern inside one navigation graph, passing the step
 * number and the first pattern as arguments. In step 0 the drawn pattern is forwarded through the
 * set_to_ensure action as "pwd" with step 1. In step 1 the same fragment class compares a second
 * drawing with that value. On a match it stores the pattern on MyApp.user and finishes the hosting
 * activity.
 */
package com.brivodor.myrec.app.user

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseFragment

class PatterLockFragment : BaseFragment(), OnPatternChangeListener {
    /**
     * Holds the pattern from step 0, and stays empty until the confirmation step receives it.
     */
    private var mPwd = ""
    private var mStep = 0
    private lateinit var mTvHint: TextView
    private lateinit var mTvReset: TextView
    private lateinit var mPatterLock: PatternLockerView
    override fun initArgs(bundle: Bundle) {
        // Missing arguments default to step 0 and an empty pattern.
        mStep = bundle.getInt("step",0)
        mPwd = bundle.getString("pwd","")
    }

    override fun getLayoutId(): Int {
        return R.layout.patter_input_fragment
    }

    override fun initView(root: View?) {
        if (root == null) {
            return
        }
        mTvHint = root.findViewById(R.id.hint_tv)
        mTvReset = root.findViewById(R.id.reset_tv)
        mPatterLock = root.findViewById(R.id.pattern_lock_view)
        mPatterLock.setOnPatternChangedListener(this)
        // Reset pops back to the step 0 screen so the first pattern can be drawn again. It is
        // hidden in step 0, where there is nothing to go back to.
        mTvReset.setOnClickListener {
            findNavController().popBackStack()
        }
        if(mStep==0){
            mTvHint.text =getString(R.string.lock_hint_set0)
            mTvReset.visibility = View.GONE
        }else{
            mTvHint.text =getString(R.string.lock_hint_set1)
            mTvReset.visibility = View.VISIBLE
        }
    }

    override fun onStart(view: PatternLockerView) {

    }

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {

    }

    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        if (hitIndexList.size < 4) {
            showMsg(getString(R.string.lock_hint_least))
            return
        }
        // Uses the same encoding as the unlock check, so two strings match only for the same cells
        // in the same order.
        val sb = StringBuilder()
        hitIndexList.forEach { sb.append(it) }
        if(mStep==0){
            val bundle=Bundle()
            bundle.putString("pwd",sb.toString())
            bundle.putInt("step",1)
            findNavController().navigate(R.id.set_to_ensure,bundle)
        }else{
            if (sb.toString() == mPwd) {
                // The confirmed pattern becomes the value the unlock check compares against.
                MyApp.user = MyApp.user.apply { patterPwd = mPwd }
                showMsg(getString(R.string.lock_hint_set_success))
                requireActivity().finish()
            } else {
                // On a mismatch the view shows its error state and the user stays in step 1 to
                // retry. No message is shown here, unlike the unlock check.
                mPatterLock.updateStatus(true)
            }

        }
    }

    override fun onClear(view: PatternLockerView) {

    }
}
