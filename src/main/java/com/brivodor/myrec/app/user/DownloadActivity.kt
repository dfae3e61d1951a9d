/*
 * Screen for requesting a download by email: a submit click checks the typed address and passes it
 * to DownloadViewModel.apply, or shows an error message. It observes the view model's price, bound
 * into the layout, and its result, then calls downloadPrice to load the price.
 */
package com.brivodor.myrec.app.user

import android.view.View

import androidx.lifecycle.Observer

import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.MyDownloadActivityBinding
import com.brivodor.myrec.utils.StringUtils

class DownloadActivity : BindActivity<MyDownloadActivityBinding>() {
    private val _viewModel by lazy {
        initViewModel(DownloadViewModel::class.java)
    }

    override fun initView(view: View?) {
        topbar.setTitle(getString(R.string.my_item_download))
        bind.btnSubmit.setOnClickListener {
            val email = bind.emailInput.editText?.text.toString()
            if (StringUtils.isEmail(email)) {
                _viewModel.apply(email)
            } else {
                showMsg(getString(R.string.download_email_error))
            }
        }
        // Any posted result closes the screen, whether true or false, because the value is not
        // inspected.
        _viewModel.result.observe(this, Observer { t ->
            finish()
        })
        _viewModel.price.observe(this, Observer {
            bind.price = it
        })
        _viewModel.downloadPrice()
    }

    override fun getLayoutId(): Int {
        return R.layout.my_download_activity
    }
}
