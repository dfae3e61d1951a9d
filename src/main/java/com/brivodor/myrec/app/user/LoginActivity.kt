/*
 * Login screen that checks the phone number and password with StringUtils before passing them to
 * LoginViewModel.login, and shows an error message instead when either check fails. It also opens
 * the register and password-reset screens. A true loginResult starts a tag fetch through
 * TagViewModel, and the tag list is stored in MyApp before MainActivity opens.
 */
package com.brivodor.myrec.app.user

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.MainActivity
import com.brivodor.myrec.app.user.model.TagBean
import com.brivodor.myrec.app.user.model.UserLocal
import com.brivodor.myrec.app.user.viewmodel.LoginViewModel
import com.brivodor.myrec.app.user.viewmodel.TagViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.LoginActivityBinding
import com.brivodor.myrec.utils.StringUtils

class LoginActivity : BindActivity<LoginActivityBinding>() {

    private val _viewModel by lazy { initViewModel(LoginViewModel::class.java) }
    private val mTagViewModel by lazy { initViewModel(TagViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initView(v: View?) {
        topbar.setTitle(getString(R.string.login))

        // Each time the view is set up, the app-wide user is replaced with a new UserLocal, which
        // overwrites any user MyApp held before.
        MyApp.setUser(UserLocal())

        bind.btnLogin.setOnClickListener {
            val ph = bind.ivMobile.editText.text.toString()
            val pwd = bind.ivPwd.editText.text.toString()

            // The phone number is checked first, so when both fields are invalid only the phone
            // error shows and login is not called.
            if (!StringUtils.isMobile(ph)) {
                showMsg(getString(R.string.input_error_phone))
            } else if (!StringUtils.isPwd(pwd)) {
                showMsg(getString(R.string.input_error_pwd))
            } else {
                _viewModel.login(ph, pwd)
            }
        }

        bind.btnRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        bind.btnLoginQq.setOnClickListener {
            loginWithQQ()
        }
        bind.btnLoginWechat.setOnClickListener {
            loginWithWeChat()
        }
        bind.btnForget.setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))
        }

        // A false result does nothing here, so the user stays on this screen and can try again.
        _viewModel.loginResult.observe(this) {
            if (it) getTags()
        }
    }

    private fun loginWithQQ() {
    }

    private fun loginWithWeChat() {
    }

    private fun getTags() {
        // MainActivity starts only after the tags arrive and are stored in MyApp. This screen
        // finishes 800 ms later rather than at once.
        // A second login on this screen keeps the one observer, so MainActivity starts once.
        if (!mTagViewModel.tagList.hasObservers()) {
            mTagViewModel.tagList.observe(this, Observer<List<TagBean>> { list ->
                MyApp.tags(list)
                startActivity(Intent(this, MainActivity::class.java))
                Handler().postDelayed({
                    finish()
                }, 800)
            })
        }
        // The tags are requested on every successful login, and the observer registered above
        // handles the list that comes back.
        mTagViewModel.get()
    }

}
