/*
 * Settings screen with a push switch, a version dialog and a logout action. Toggling the switch
 * rewrites the push flag on the user held by MyApp and saves it back at once. Logout calls the
 * view model before opening the login screen as the root of a fresh task.
 */
package com.brivodor.myrec.app.user

import android.content.Intent
import android.view.View
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.UserMainViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.MySettingActivityBinding
import com.brivodor.myrec.ui.dialog.ConfirmDialog

class SettingActivity : BindActivity<MySettingActivityBinding>() {

    // --------------------  data ent  --------------------

    private val _userViewModel by lazy { initViewModel(UserMainViewModel::class.java) }

    // --------------------  fun ent  --------------------

    override fun getLayoutId() = R.layout.my_setting_activity

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.my_item_setting))
        // Only a push value of exactly 1 shows the switch as on, and the listener then stores 1 or
        // 0.
        bind.pushSwitch.setChecked(MyApp.getUser().push == 1)
        bind.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            MyApp.getUser().apply {
                push = if(isChecked) 1 else 0
                MyApp.setUser(this)
            }
        }
        bind.versionTv.setOnClickListener {
            mVersionDialog.show(supportFragmentManager, "dlg")
        }
        bind.loginoutTv.setOnClickListener {
            _userViewModel.logout()
            val intent = Intent(this@SettingActivity,
                LoginActivity::class.java)
            // Clearing the task drops this screen and every screen under it, so Back from the
            // login screen leaves the app.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private val mVersionDialog by lazy {
        ConfirmDialog.Builder().apply {
            setMsg("v1.0.0")
        }.build()
    }
}
