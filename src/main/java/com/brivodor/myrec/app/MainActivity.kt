/*
 * Main screen with a bottom navigation bar whose five tabs switch destinations in the navigation
 * host fragment. It hides the shared top bar and requires two back presses within 1.5 seconds to
 * exit.
 */
package com.brivodor.myrec.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class MainActivity : BaseActivity() {
    private lateinit var mNavigationView: BottomNavigationView
    /**
     * Starts at 0, so the first back press always falls outside the 1500 ms window.
     */
    private var mBackTime: Long = 0
    override fun getLayoutId(): Int {
        return R.layout.main2_activity
    }

    override fun initView(view: View?) {
        // topbar comes from BaseActivity; this screen does not show it.
        topbar.visibility = View.GONE
        mNavigationView = findViewById(R.id.main_botnav)
        // A null tint list shows the menu icons in their own colors rather than a tint.
        mNavigationView.itemIconTintList = null
        val navHost: Fragment? = supportFragmentManager.findFragmentById(R.id.main_fragment)
        val navController = navHost?.findNavController()
        // Without a nav host fragment or controller, no listener is set and tapping a tab does not
        // navigate.
        if (navController != null) {
            mNavigationView.setOnNavigationItemSelectedListener { item ->
                // Navigate only when the tab is not already the current destination
                when (item.itemId) {
                    R.id.myTab -> {
                        if (navController.currentDestination?.id != R.id.myTab) {
                            navController.navigate(R.id.myTab)
                        }
                    }
                    R.id.recordTab -> {
                        if (navController.currentDestination?.id != R.id.recordTab) {
                            navController.navigate(R.id.recordTab)
                        }
                    }
                    R.id.calenderTab -> {
                        if (navController.currentDestination?.id != R.id.calenderTab) {
                            navController.navigate(R.id.calenderTab)
                        }
                    }
                    R.id.queastionTab -> {
                        if (navController.currentDestination?.id != R.id.queastionTab) {
                            navController.navigate(R.id.queastionTab)
                        }
                    }
                    R.id.roomTab -> {
                        if (navController.currentDestination?.id != R.id.roomTab) {
                            navController.navigate(R.id.roomTab)
                        }
                    }
                }
                // Returning true for every item marks the tapped tab as selected.
                true
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a first press at time t stores t and shows a message; a second press at t+1000
        // exits, while one at t+2000 only stores the new time and shows the message again.
        if (currentTime - mBackTime < 1500) {
            super.onBackPressed()
        } else {
            mBackTime = currentTime
            showMsg("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f")
        }
    }
}
