/*
 * Keeps the app behind the stored unlock pattern. The pattern view reports each finished drawing
 * to onComplete. That method turns the hit cell indices into a string and compares it with
 * MyApp.user.patterPwd. The activity closes only when the two match.
 */
package com.brivodor.myrec.app.user

import android.view.View
import android.widget.TextView

import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class PatterLockCheckActivity : BaseActivity(), OnPatternChangeListener {
    private lateinit var mTvHint: TextView
    private lateinit var mPatterLock: PatternLockerView

    override fun initView(root: View?) {
        // The top bar gets its title and then is hidden, so only the hint text and the pattern
        // view are on screen.
        topbar.setTitle(getString(R.string.lock_hint_check)).setLeft(null, null).visibility = View.GONE
        mTvHint = findViewById(R.id.hint_tv)
        mTvHint.text = getString(R.string.lock_hint_check)
        mPatterLock = findViewById(R.id.pattern_lock_view)
        mPatterLock.setOnPatternChangedListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.patter_input_fragment
    }

    override fun onStart(view: PatternLockerView) {

    }

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {

    }

    /**
     * A drawing that touches fewer than four cells is rejected before any comparison. Indices are
     * appended with no separator, so hits 0, 1, 2, 5 become "0125".
     */
    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        if (hitIndexList.size < 4) {
            showMsg(getString(R.string.lock_hint_least))
            return
        }
        val sb = StringBuilder()
        hitIndexList.forEach { sb.append(it) }
        if (sb.toString() == MyApp.user.patterPwd) {
            finish()
        } else {
            showMsg("Error")
            // On a mismatch the view switches to its error state. The user redraws, and the next
            // onComplete checks again.
            mPatterLock.updateStatus(true)
        }
    }

    override fun onClear(view: PatternLockerView) {
    }

    // Back is ignored so the lock screen cannot be skipped
    override fun onBackPressed() {}
}
