/*
 * Screen that either creates a punch item or edits one, chosen by the TAG_TYPE boolean extra; in
 * edit mode the item arrives as JSON under "data". initArgs must fill mPunch and isUpdate before
 * initView reads them. The icon grid pairs two parallel drawable lists by index, and a tapped
 * position becomes the item's imageType. On confirm the name is checked, the view model is asked
 * to add or update, and any value posted to its result LiveData closes the screen.
 */
package com.brivodor.myrec.app.record.punch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brivodor.myrec.R
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.databinding.PunchAddActivityBinding
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.StringUtils

/**
 * A position in this list is the imageType saved on a punch item, so reordering it changes which
 * icon existing items show.
 */
val punchIcons0 = listOf(
    R.drawable.img_punch_cup_0,
    R.drawable.img_punch_ball_0,
    R.drawable.img_punch_sunrise_0,
    R.drawable.img_punch_sun_0,
    R.drawable.img_punch_sport_0,
    R.drawable.img_punch_swimmer_0,
    R.drawable.img_punch_heart_0,
    R.drawable.img_punch_tea_0,
    R.drawable.img_punch_phone_0,
    R.drawable.img_punch_garbage_0,
    R.drawable.img_punch_dog_0,
    R.drawable.img_punch_cat_0,
    R.drawable.img_punch_star_0,
    R.drawable.img_punch_tablet_0,
    R.drawable.img_punch_night_0,
    R.drawable.img_punch_bike_0
)

/**
 * Read by the same index as punchIcons0 in initIconList, so it needs at least as many entries, in
 * the same order.
 */
val punchIcons1 = listOf(
    R.drawable.img_punch_cup_1,
    R.drawable.img_punch_ball_1,
    R.drawable.img_punch_sunrise_1,
    R.drawable.img_punch_sun_1,
    R.drawable.img_punch_sport_1,
    R.drawable.img_punch_swimmer_1,
    R.drawable.img_punch_heart_1,
    R.drawable.img_punch_tea_1,
    R.drawable.img_punch_phone_1,
    R.drawable.img_punch_garbage_1,
    R.drawable.img_punch_dog_1,
    R.drawable.img_punch_cat_1,
    R.drawable.img_punch_star_1,
    R.drawable.img_punch_tablet_1,
    R.drawable.img_punch_night_1,
    R.drawable.img_punch_bike_1
)

/**
 * description: 添加或修改打卡项的页面
 *
 */
internal class PunchUpdateActivity : BindActivity<PunchAddActivityBinding>() {
    // Accessing this before initArgs assigns it throws, since it is lateinit.
    private lateinit var mPunch: PunchBean

    //adapter
    private val adapter: PunchIconAdapter by lazy { PunchIconAdapter() }

    //VM
    private val _punchVM: PunchViewModel by lazy { initViewModel(PunchViewModel::class.java) }

    //是否是修改页面
    private var isUpdate: Boolean = false

    //图标列表
    private val iconDataList = ArrayList<IconData>()


    override fun getLayoutId() = R.layout.punch_add_activity

    override fun initArgs(bundle: Bundle) {
        isUpdate = bundle.getBoolean(TAG_TYPE, false)
        // A missing flag defaults to false, giving add mode with a fresh PunchBean.
        mPunch = if (isUpdate) JsonUtils.toBean<PunchBean>(
            bundle.getString("data"),
            PunchBean::class.java
        ) else PunchBean()
    }

    override fun initView(view: View?) {

        topbar.setRightText(getString(R.string.nav_ensure)) { ensure() }
        if (isUpdate) {
            topbar.setTitle(getString(R.string.punch_update_title))
        } else {
            topbar.setTitle(getString(R.string.punch_add_title))
        }

        // Finishes on any posted value, true or false, since the flag itself is not checked.
        _punchVM.addPunchResult.observe(this, Observer {
            finish()
        })
        _punchVM.updatePunchResult.observe(this, Observer {
            finish()
        })

        initIconList()
        initPunch()
    }


    /**
     * 初始化图标列表
     */
    private fun initIconList() {
        // Four columns, so the sixteen icons fill four rows.
        bind.iconList.layoutManager = GridLayoutManager(this, 4)

        bind.iconList.adapter = adapter

        // Appends to iconDataList without clearing it, so this must run only once per screen.
        punchIcons0.forEachIndexed { index, icon ->
            iconDataList.add(IconData(icon, punchIcons1[index]))
        }

        adapter.setOnItemClickListener { _, _, position ->
            updateIcon(position)
        }


    }

    /**
     * 用传入的打卡项填充页面数据
     */
    private fun initPunch() {
        // An imageType at or beyond the icon count leaves no icon checked instead of indexing out
        // of range.
        if (mPunch.imageType < iconDataList.size) {
            iconDataList[mPunch.imageType].isChecked = true
        }
        adapter.setNewData(iconDataList)
        adapter.notifyDataSetChanged()
        bind.titleEt.setText(mPunch.content)
    }


    /**
     * 选中条目
     */
    private fun updateIcon(position: Int) {
        // Tapping the icon that is already checked skips the redraw but still records its
        // position.
        if (!iconDataList[position].isChecked) {
            for (data in iconDataList) {
                data.isChecked = false
            }
            iconDataList[position].isChecked = true
            adapter.setNewData(iconDataList)
            adapter.notifyDataSetChanged()
        }
        mPunch.imageType = position
    }


    /**
     * 提交添加或修改
     */
    private fun ensure() {
        // The name is read from the field only at submit time, overwriting whatever content the
        // item arrived with.
        mPunch.content = bind.titleEt.text.toString()
        if (StringUtils.isEmpty(mPunch.content)) {
            showMsg(getString(R.string.punch_name_err))
            return
        }
        // Update sends the whole bean including its id; add sends only the name and the icon
        // index.
        if (isUpdate) {
            _punchVM.updatePunch(mPunch)
        } else {
            _punchVM.addPunch(mPunch.content, mPunch.imageType)
        }
    }


    companion object {
        const val TAG_TYPE = "TYPE"
    }
}
