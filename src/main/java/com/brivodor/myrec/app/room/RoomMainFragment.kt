/*
 * Hosts the room tabs and a search icon that opens `RoomSearchActivity`. The set of tabs depends
 * on the user's `isCmngApply` flag, read from a `UserMainViewModel` scoped to the activity, so
 * other screens in that activity share the same user data. When a user is already loaded the pager
 * is built at once; otherwise user info is requested and the observer builds the pager when it
 * arrives. Each user value also writes the flag into `MyApp.user.checker`.
 */
package com.brivodor.myrec.app.room

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.viewmodel.UserMainViewModel
import com.brivodor.myrec.base.activitys.BindFragment
import com.brivodor.myrec.databinding.RoomMainFragBinding
import com.brivodor.myrec.ui.adapter.MyFragmentAdapter

class RoomMainFragment : BindFragment<RoomMainFragBinding>() {
    private val mUserViewModel by lazy {
        initViewModelByActivity<UserMainViewModel>(UserMainViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.room_main_frag

    override fun initView(view: View?) {
        bind.searchIv.setOnClickListener {
            startActivity(Intent(requireActivity(), RoomSearchActivity::class.java))
        }
        // Every new user value rebuilds the whole pager and its adapter.
        mUserViewModel.user.observe(this, Observer {
            val user = MyApp.user
            user.checker = it.isCmngApply
            MyApp.user = user
            updateFragment(it.isCmngApply)
        })
        mUserViewModel.user.value?.apply {
            updateFragment(isCmngApply)
        } ?: run {
            mUserViewModel.initUserInfo()
        }
    }

    /**
     * The two list tabs are always present. A value of 0 uses the no-check titles, 1 adds
     * `CheckApplyFragment` and 2 adds `CheckListFragment`. Any other value uses the full title
     * array with only the two list tabs.
     */
    private fun updateFragment(isChecker: Int) {
        val list = ArrayList<Fragment>()
        list.add(RoomQAListFragment.newInstance())
        list.add(RoomWishListFragment.newInstance())
        val titles = if (isChecker == 0) {
            resources.getStringArray(R.array.room_titles_nocheck)
        } else {
            resources.getStringArray(R.array.room_titles)
        }
        if (isChecker == 1) {
            list.add(CheckApplyFragment.newInstance())
        }
        if (isChecker == 2) {
            list.add(CheckListFragment())
        }
        // `setupWithViewPager` recreates the tabs from the new adapter, so a rebuild replaces the
        // old tabs.
        bind.viewPager.adapter = MyFragmentAdapter(childFragmentManager, list, titles)
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }
}
