/*
 * Shows a four-page tab pager of question and wish lists, with top-bar add and search icons that
 * open drop-down popups. initView builds the pager from initFragments and initTitles, links the
 * tabs, then gives each tab a custom view inflated from a badge layout. The tab listener recolors
 * those custom views on selection, and onBadgeChange toggles their badge dot. Badge events arrive
 * through EventBus only between onStart and onStop. While a popup is open the activity window is
 * dimmed to 0.7 alpha, and dismissing it restores 1.
 */
package com.brivodor.myrec.app.question

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.ViewPagerFragment
import com.brivodor.myrec.base.getBind
import com.brivodor.myrec.base.getTopbar
import com.brivodor.myrec.databinding.BaseTabVpBinding
import com.brivodor.myrec.ui.adapter.MyFragmentAdapter
import com.brivodor.myrec.utils.Logg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QAMainFragment : ViewPagerFragment() {

    override fun initTitles() = resources.getStringArray(R.array.qa_main_types)

    override fun initFragments() = listOf(
            MyQuestionFragment(),
            MyReceQAFragment(),
            MyWishFragment(),
            MyReceWishFragment())

    override fun initView(view: View?) {
        // A limit of 3 with four pages keeps every page alive, so none is rebuilt on swipe.
        getBind<BaseTabVpBinding>().viewPager.offscreenPageLimit = 3
        // initFragments builds new fragment instances on each call, so the adapter gets its own
        // set.
        getBind<BaseTabVpBinding>().viewPager.adapter =
                MyFragmentAdapter(childFragmentManager, initFragments(), initTitles())
        getBind<BaseTabVpBinding>().tabLayout.setupWithViewPager(getBind<BaseTabVpBinding>().viewPager)

        val topbar = getTopbar()
        topbar.visibility = View.VISIBLE
        topbar.setLeft(null)
        topbar.setTitle(getString(R.string.qa_main_title))
        topbar.setAddIcon { showPopAdd() }
        topbar.setSearchIcon { showPopSearch() }

        // The listener is added before the custom views exist, and no callback fires for the tab
        // that starts selected.
        getBind<BaseTabVpBinding>().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabStatus(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabStatus(tab, true)
            }
        })

        // This runs after setupWithViewPager because that call creates the tabs. Indexes 0 to 3
        // require the title array to hold at least four entries, one per page.
        initTitles()?.run {
            getBind<BaseTabVpBinding>().tabLayout.getTabAt(0)?.customView = getTabView(this[0])
            getBind<BaseTabVpBinding>().tabLayout.getTabAt(1)?.customView = getTabView(this[1])
            getBind<BaseTabVpBinding>().tabLayout.getTabAt(2)?.customView = getTabView(this[2])
            getBind<BaseTabVpBinding>().tabLayout.getTabAt(3)?.customView = getTabView(this[3])
        }
    }

    /**
     * 改变TabView文字的颜色
     */
    private fun changeTabStatus(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Tabs without a custom view are left as they are.
        if (tab == null) return
        tab.customView?.let {
            val title = it.findViewById<TextView>(R.id.tab_title)
            if (isSelected) {
                title.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_primary_color))
            } else {
                title.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_666))
            }
        }
    }

    private fun getTabView(title: String): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.widget_tab_item_badge, null)
        val titleTV = view.findViewById<TextView>(R.id.tab_title)
        titleTV.text = title
        return view
    }

    // 搜索
    private fun search(type: Int) {
        QASearchActivity.start(requireActivity(), type)
    }

    // “新增” pop
    private fun showPopAdd() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.qa_pop_add, null)
        view.findViewById<TextView>(R.id.qa_pop_0).setOnClickListener { addQuestion(1) }
        view.findViewById<TextView>(R.id.qa_pop_1).setOnClickListener { addQuestion(2) }
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setOnDismissListener { chageWindowAlpha(1f) }
        window.isTouchable = true
        window.isOutsideTouchable = true
        // The transparent background, together with isOutsideTouchable, lets a tap outside close
        // the popup, which fires the dismiss listener.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.update()
        // The window is dimmed just before showing, and the dismiss listener above undoes it.
        chageWindowAlpha(0.7f)
        window.showAsDropDown(getTopbar().getAddIcon())
    }

    // “搜索” pop
    private fun showPopSearch() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.qa_pop_search, null)
        view.findViewById<TextView>(R.id.qa_pop_search_0).setOnClickListener { search(1) }
        view.findViewById<TextView>(R.id.qa_pop_search_1).setOnClickListener { search(2) }
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setOnDismissListener { chageWindowAlpha(1f) }
        window.isTouchable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(0))
        window.update()
        chageWindowAlpha(0.7f)
        window.showAsDropDown(getTopbar().findViewById(R.id.topbar_iv_search))
    }

    /**
     * Reads the activity window's attributes, changes alpha, and assigns them back so the window
     * applies the change.
     */
    private fun chageWindowAlpha(alpha: Float) {
        val params = requireActivity().window.attributes
        params.alpha = alpha
        requireActivity().window.attributes = params
    }

    // 新建“期待” or “求助”，请求的key为“type”
    private fun addQuestion(type: Int) {
        val intent = Intent(requireActivity(), NewQuestionActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread because it touches views. For example, QAMainBadge(2, true) shows
     * the dot on the third tab and QAMainBadge(2, false) hides it. An index with no tab gives null
     * from getTabAt and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBadgeChange(badge: QAMainBadge) {
        Logg.d("============ badge: ${badge.index},${badge.read}")
        getBind<BaseTabVpBinding>().tabLayout.getTabAt(badge.index)?.customView?.let {
            val view = it.findViewById<View>(R.id.tab_badge)
            if (badge.read) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        // Pairs with the registration in onStart, so no badge event reaches the fragment while it
        // is stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The event payload: the tab position and whether its badge dot should show.
     */
    data class QAMainBadge(val index: Int, val read: Boolean)
}
