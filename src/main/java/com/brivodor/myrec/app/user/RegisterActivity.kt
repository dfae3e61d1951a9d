/*
 * Registration screen. It checks the phone, code and password fields locally and hands them to
 * RegiserViewModel. SMSViewModel sends the verification code and drives the send button's
 * countdown. The observers set up in ob feed the view models' LiveData back into the views, and
 * the activity finishes once the registration result is true.
 */
package com.brivodor.myrec.app.user

import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.RegiserViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.RegisterActivityBinding
import com.brivodor.myrec.utils.StringUtils

class RegisterActivity : BindActivity<RegisterActivityBinding>() {

    /**
     * Each view model is created on first access, which happens in ob() or in a click handler.
     */
    private val _viewModel: RegiserViewModel by lazy {
        initViewModel(
            RegiserViewModel::class.java
        )
    }

    private val _smsViewModel: SMSViewModel by lazy {
        initViewModel(SMSViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.register))
        bind.btnCodeSend.setOnClickListener {
            val phone = bind.ivMobile.editText.text.toString()
            if (StringUtils.isMobile(phone)) {
                _smsViewModel.sendSms(phone)
            } else {
                showMsg(getString(R.string.input_error_phone))
            }
        }
        bind.btnSubmit.setOnClickListener {
            val phone = bind.ivMobile.editText.text.toString()
            val code = bind.ivCode.editText.text.toString()
            val pwd = bind.ivPwd.editText.text.toString()
            // Checks run in the order code, phone, password and stop at the first failure, so each
            // tap shows only one message.
            if (StringUtils.isEmpty(code)) {
                showMsg(getString(R.string.input_error_code))
                return@setOnClickListener
            }
            if (!StringUtils.isMobile(phone)) {
                showMsg(getString(R.string.input_error_phone))
                return@setOnClickListener

            }
            if (!StringUtils.isPwd(pwd)) {
                showMsg(getString(R.string.input_error_pwd))
                return@setOnClickListener
            }
            _viewModel.submit(phone,code,pwd)
        }
        bind.btnAgreement.setOnClickListener {

        }
        // Observers are registered once here and are tied to this activity's lifecycle.
        ob()
    }

    private fun ob() {
        _smsViewModel.smsBtnTime.observe(this, Observer {
            // Each tick shows the remaining seconds, so 42 becomes "42 s".
            bind.btnCodeSend.text = String.format("%d s",it)
        })
        // When the button is enabled again, the countdown text is replaced with the send-again
        // label. While it is disabled, the time observer controls the text.
        _smsViewModel.smsBtnEnable.observe(this, Observer {
            bind.btnCodeSend.isEnabled=it
            if(it){
                bind.btnCodeSend.text =getString(R.string.ssdk_sms_send_again)
            }
        })
        // A false result leaves the form open for another attempt.
        _viewModel.result.observe(this, Observer {
            if(it){
                finish()
            }
        })
    }
    
    
}
