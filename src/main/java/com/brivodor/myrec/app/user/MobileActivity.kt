/*
 * Two-step phone number change. First the current number and an SMS code are checked through
 * vaildOld, then a new number and its code are sent through vaildNew. Both steps share one
 * SMSViewModel, and _isNew decides whether its countdown and enabled state go to the old or the
 * new send button. A positive id from MobileViewModel switches the screen to the new-number step,
 * and a true result closes the screen.
 */
package com.brivodor.myrec.app.user

import android.view.View
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.MobileViewModel
import com.brivodor.myrec.app.user.viewmodel.SMSViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.MyMobileActivityBinding
import com.brivodor.myrec.utils.StringUtils

class MobileActivity : BindActivity<MyMobileActivityBinding>() {

    private val _mobileViewModel by lazy { initViewModel(MobileViewModel::class.java) }

    private val _smsViewModel by lazy { initViewModel(SMSViewModel::class.java) }

    /**
     * Tracks which step is showing. It is only ever set to true, on the first positive id, and
     * from then on SMS button updates go to the new-number button.
     */
    private var _isNew = false

    override fun getLayoutId(): Int {
        return R.layout.my_mobile_activity
    }

    override fun initView(v: View?) {
        topbar.setTitle(getString(R.string.mobile_update_title))

        // Requesting a code only needs a valid phone number and shows the same phone error as the
        // submit buttons.
        bind.oldCodeSend.setOnClickListener {
            val ph = bind.oldInput.editText.text.toString()
            if (StringUtils.isMobile(ph)) {
                _smsViewModel.sendSms(ph)
            } else {
                showMsg(getString(R.string.input_error_phone))
            }
        }
        bind.newCodeSend.setOnClickListener {
            val ph = bind.newInput.editText.text.toString()
            if (StringUtils.isMobile(ph)) {
                _smsViewModel.sendSms(ph)
            } else {
                showMsg(getString(R.string.input_error_phone))
            }
        }

        bind.oldSubmit.setOnClickListener {
            val ph = bind.oldInput.editText.text.toString()
            val code = bind.oldIvCode.editText.text.toString()
            if (!StringUtils.isMobile(ph)) {
                showMsg(getString(R.string.input_error_phone))
            } else if (StringUtils.isEmpty(code)) {
                showMsg(getString(R.string.input_error_code))
            } else {
                _mobileViewModel.vaildOld(ph, code)
            }
        }
        bind.newSubmit.setOnClickListener {
            val ph = bind.newInput.editText.text.toString()
            val code = bind.newIvCode.editText.text.toString()
            if (!StringUtils.isMobile(ph)) {
                showMsg(getString(R.string.input_error_phone))
            } else if (StringUtils.isEmpty(code)) {
                showMsg(getString(R.string.input_error_code))
            } else {
                _mobileViewModel.vaildNew(ph, code)
            }
        }

        ob()
    }

    private fun ob() {
        // An id of 0 or less keeps the old-number step. For example, id 5 hides the old layout,
        // shows the new one and calls reset on the SMS view model before the new number is
        // entered.
        _mobileViewModel.id.observe(this) {
            if (it > 0) {
                _isNew = true
                bind.mobileOldLayout.visibility = View.GONE
                bind.mobileNewLayout.visibility = View.VISIBLE
                _smsViewModel.reset()
            }
        }
        // A false result leaves the screen open for another try.
        _mobileViewModel.result.observe(this) { b ->
            if (b) {
                finish()
            }
        }

        // The countdown value goes into the button text, so 42 becomes "42 s", on whichever send
        // button matches the current step.
        _smsViewModel.smsBtnTime.observe(this) { l ->
            if (_isNew) {
                bind.newCodeSend.text = "%d s".format(l)
            } else {
                bind.oldCodeSend.text = "%d s".format(l)
            }
        }
        // When sending is allowed again, the label changes to the send-again text in place of the
        // countdown. While the button is disabled, the last countdown text stays.
        _smsViewModel.smsBtnEnable.observe(this) { enable ->
            if (_isNew) {
                bind.newCodeSend.isEnabled = enable
                if (enable) {
                    bind.newCodeSend.text = getString(R.string.ssdk_sms_send_again)
                }
            } else {
                bind.oldCodeSend.isEnabled = enable
                if (enable) {
                    bind.oldCodeSend.text = getString(R.string.ssdk_sms_send_again)
                }
            }
        }


    }
}
