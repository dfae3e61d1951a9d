/*
 * Hosts the pattern-setting flow. It installs the navigation graph with the start arguments step 0
 * and an empty pwd, which the first fragment reads in initArgs.
 */
package com.brivodor.myrec.app.user

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BaseActivity

class PatterLockSetActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.patter_set_activity
    }

    override fun initView(root: View?) {
        topbar.setTitle(getString(R.string.lock_hint_set0))
        val bundle=Bundle()
        bundle.putString("pwd","")
        bundle.putInt("step",0)
        val navController: NavController= Navigation.findNavController(this,R.id.navHostFragment)
        navController.setGraph(R.xml.patter_lock_graph, bundle)
    }

    /**
     * Up navigation is delegated to the nav controller, which returns from the confirmation step
     * to the previous destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController= Navigation.findNavController(this,R.id.navHostFragment)
        return navController.navigateUp()
    }


}
