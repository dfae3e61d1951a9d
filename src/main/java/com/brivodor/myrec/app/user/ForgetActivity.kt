/*
 * Password-reset screen: a submit click reads the phone, code and two password fields, validates
 * them and either shows the first failing message or calls ForgetViewModel.submit. A separate
 * button checks the phone number and then asks SMSViewModel to send a code. ob wires the
 * observers: the SMS view model's countdown seconds and enabled flag drive the send button's label
 * and state, and a true result from ForgetViewModel closes the screen.
 */
package com.brivodor.myrec.app.user

import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.ForgetViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.ForgetActivityBinding
import com.brivodor.myrec.utils.StringUtils

class ForgetActivity : BindActivity<ForgetActivityBinding>() {
    private val _viewModel by lazy {
        initViewModel(ForgetViewModel::class.java)
    }
    private val _smsViewModel by lazy {
        initViewModel(SMSViewModel::class.java)
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.login_forget))
        bind.btnSubmit.setOnClickListener {
            val phone = bind.ivMobile.editText?.text.toString()
            val code = bind.ivCode.editText?.text.toString()
            val newPwd = bind.ivPwd.editText?.text.toString()
            val pwd2 = bind.ivPwd2.editText?.text.toString()

            // Checks run top to bottom and stop at the first failure, so a valid phone with an
            // empty code shows only the code error, even if the two passwords differ.
            when {

                !StringUtils.isMobile(phone) -> showMsg(getString(R.string.input_error_phone))
                StringUtils.isEmpty(code) -> showMsg(getString(R.string.input_error_code))
                !StringUtils.isPwd(newPwd) -> showMsg(getString(R.string.input_error_pwd))
                newPwd != pwd2 -> showMsg(getString(R.string.forget_error_same_pwd))
                else -> _viewModel.submit(phone, code, newPwd)
            }
        }

        bind.btnCodeSend.setOnClickListener {
            val phone = bind.ivMobile.editText?.text.toString()

            if (StringUtils.isMobile(phone)) {
                _smsViewModel.sendSms(phone)
            } else {
                showMsg(getString(R.string.input_error_phone))
            }
        }
        ob()
    }

    private fun ob() {
        _smsViewModel.smsBtnTime.observe(this, Observer {
            bind.btnCodeSend.text = String.format("%d s", it)
        })
        _smsViewModel.smsBtnEnable.observe(this, Observer {
            bind.btnCodeSend.isEnabled = it
            // When the button is enabled again, the countdown label is replaced by the send-again
            // text.
            if (it) {
                bind.btnCodeSend.text = getString(R.string.ssdk_sms_send_again)
            }
        })
        _viewModel.result.observe(this, Observer {
            if (it) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.forget_activity
    }
}
