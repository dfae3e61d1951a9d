/*
 * Drives the user's main page: it observes the user from the view model, reloads it on each resume
 * and on pull-to-refresh, and opens other screens from its rows. Each resume sets the lock switch
 * from whether a pattern is stored. The switch's listener opens pattern setup or clears the
 * pattern. isFirstIn keeps the first resume's restore from opening setup.
 */
package com.brivodor.myrec.app.user

import android.content.Intent
import android.view.View
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.UserMainViewModel
import com.brivodor.myrec.base.activitys.BindFragment
import com.brivodor.myrec.base.activitys.initRefreshLayout
import com.brivodor.myrec.databinding.MyMainFargBinding
import com.brivodor.myrec.ui.dialog.SingleDialog

class UserMainFragment : BindFragment<MyMainFargBinding>() {
    private val _mainViewModel by lazy {
        initViewModelByActivity(UserMainViewModel::class.java)
    }
    private val lagunageArray by lazy {
        resources.getStringArray(R.array.language_array)
    }
    /**
     * The lazy delegate builds the dialog on first show, by which time languageCallBack has been
     * assigned.
     */
    private val laguageDialog by lazy {
        SingleDialog.get(lagunageArray).setOnClick(languageCallBack)
    }

    /**
     * Stays true until the end of the first onResume, so a check made then only mirrors stored
     * state.
     */
    private var isFirstIn = true

    //语言选择监听
    private val languageCallBack = object : SingleDialog.CallBack {
        // index points into lagunageArray, the array the dialog was built from.
        override fun onSelect(index: Int, ops: String) {
            updateLanguage(index)
        }
    }

    override fun getLayoutId() = R.layout.my_main_farg

    override fun initView(view: View?) {
        initRefreshLayout(bind.refreshLayout)
        observe()
        bind.refreshLayout.setOnRefreshListener {
            _mainViewModel.initUserInfo()
        }
        bind.inboxIv.setOnClickListener {
            startActivity(Intent(requireActivity(), SysMsgListActivity::class.java))
        }
        bind.profileIv.setOnClickListener {
            startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
        }
        bind.mobileItem.layout.setOnClickListener {
            startActivity(Intent(requireActivity(), MobileActivity::class.java))
        }
        // The row is hidden, so its dialog can open only if the row is made visible.
        bind.languageItem.layout.visibility = View.GONE
        bind.languageItem.layout.setOnClickListener {
            laguageDialog.show(childFragmentManager, "lang")
        }
        bind.serviceItem.layout.setOnClickListener {
            startActivity(Intent(requireActivity(), ServiceActivity::class.java))
        }
        bind.lockSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !isFirstIn) {
                startActivity(Intent(requireActivity(), PatterLockSetActivity::class.java))
            } else if (!isChecked) {
                // Unchecking clears patterPwd. A check while isFirstIn is true only restores the
                // stored state.
                MyApp.user = MyApp.user.apply {
                    patterPwd = ""
                }
            }
            // This runs on every change, including the one onResume causes when it restores the
            // stored state.
            MyApp.lifeCallBack(isChecked)
        }
        bind.downloadItem.layout.setOnClickListener {
            startActivity(Intent(requireActivity(), DownloadActivity::class.java))
        }
        bind.settingsItem.layout.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
    }

    private fun updateLanguage(index: Int) {
        bind.languageItem.cont = lagunageArray[index]
        MyApp.language(index)
    }

    /**
     * Ending any loading also stops the pull-to-refresh indicator, so a refresh never stays
     * spinning.
     */
    override fun showLoading(isShow: Boolean) {
        super.showLoading(isShow)
        if (!isShow) {
            bind.refreshLayout.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        _mainViewModel.initUserInfo()
        // Setting isChecked fires the listener only when the value changes; for example, with a
        // pattern stored and the switch off, the first resume turns it on without opening setup.
        bind.lockSwitch.isChecked = MyApp.user.patterPwd.length > 0
        if (isFirstIn) isFirstIn = !isFirstIn
    }

    private fun observe() {
        // The owner is the fragment view, so a rebuilt view drops the observer of the old one.
        _mainViewModel.user.observe(viewLifecycleOwner) {
            bind.user = it
            // Each user update reapplies the stored language index to the label, which needs the
            // index to lie within lagunageArray.
            updateLanguage(MyApp.language())
        }
    }

}
