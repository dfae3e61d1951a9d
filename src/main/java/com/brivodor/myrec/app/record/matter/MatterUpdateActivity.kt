/*
 * Edits an existing matter entry. start serializes the entity to JSON, initArgs parses it back,
 * and initView binds it as the layout's param. initView also wires the type switch, the cycle-type
 * popup and three date pickers, and each of these writes straight into param and refreshes the
 * binding. ensure validates param and sends it to the view model. The updateResult observer shows
 * a message and closes the screen. initArgs must run before initView, because initView reads
 * mMatter.
 */
package com.brivodor.myrec.app.record.matter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.vm.MatterViewModel
import com.brivodor.myrec.base.activitys.BindActivity
import com.brivodor.myrec.base.getBind
import com.brivodor.myrec.base.getTopbar
import com.brivodor.myrec.databinding.MatterUpdateActivityBinding
import com.brivodor.myrec.utils.JsonUtils
import com.brivodor.myrec.utils.Logg

/**
 * Description: 修改事项
 */
class MatterUpdateActivity : BindActivity<MatterUpdateActivityBinding>() {

    /**
     * Assigned only in initArgs, and later used as the binding's param, so every edit mutates this
     * same object.
     */
    private lateinit var mMatter : MatterEntity
    private val mViewModel by lazy { initViewModel(MatterViewModel::class.java) }
    /**
     * Thirty minutes in milliseconds (1,800,000), used as the default gap between the start and
     * end times.
     */
    private val mTimeDiff : Int = 30 * 60 * 1000
    /**
     * Built on first access. updateMatterCyclerType calls dismiss on it, so the initial call in
     * initView already creates it.
     */
    private val mPopWindow : PopupWindow by lazy {
        val contentView = LayoutInflater.from(this).inflate(R.layout.matter_pop,null)
        //年
        val yearType = contentView.findViewById<TextView>(R.id.matter_type_year)
        // Cycle codes are 1 for year, 2 for month and 3 for day; updateMatterCyclerType also
        // closes the popup after a choice.
        yearType.setOnClickListener { updateMatterCyclerType(1) }
        //月
        val monthType = contentView.findViewById<TextView>(R.id.matter_type_month)
        monthType.setOnClickListener { updateMatterCyclerType(2) }
        //天
        val dayType = contentView.findViewById<TextView>(R.id.matter_type_day)
        dayType.setOnClickListener { updateMatterCyclerType(3) }

        PopupWindow(contentView,WRAP_CONTENT,WRAP_CONTENT).apply {
            // Restores full opacity, undoing the 0.7 dimming applied just before the popup is
            // shown.
            setOnDismissListener { chageWindowAlpha(1f) }
            isTouchable = true
            isOutsideTouchable = true
            // A transparent background is set together with outside touch so that taps outside the
            // popup can close it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            update()
        }

    }
    /**
     * Date-only picker (year, month and day flags set). It stores the choice as epoch
     * milliseconds, and invalidateAll refreshes the bound views.
     */
    private val timeCycleBuilder = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
        getBind().param?.circleTime = date.time
        getBind().invalidateAll()
    }).setType(booleanArrayOf(true,true,true,false,false,false))

    private val timeStartBuilder = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
        getBind().param?.startTime = date.time
        // Picking a start also resets the end, so a 10:00 start gives a 10:30 end and the pair
        // stays ordered.
        getBind().param?.endTime = date.time + mTimeDiff
        getBind().invalidateAll()
    }).setType(booleanArrayOf(true,true,true,true,true,false))

    private val timeEndBuilder = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
        if (date.time < (getBind().param?.startTime ?: 0L)) { showMsg("结束时间不能小于开始时间") ; return@OnTimeSelectListener }
        getBind().param?.endTime = date.time
        getBind().invalidateAll()
    }).setType(booleanArrayOf(true,true,true,true,true,false))

    companion object {
        fun start(context: Context, matter: MatterEntity) {
            val intent = Intent(context, MatterUpdateActivity::class.java)
            intent.putExtra("matter", JsonUtils.toJson(matter))
            context.startActivity(intent)
        }
    }

    override fun initArgs(bundle: Bundle) {
        // A missing extra yields the empty default, which fails the check below and closes the
        // screen.
        val value = bundle.getString("matter","")
        if (value.isNullOrEmpty()) {
            showMsg("数据为空")
            finish()
            return
        }
        mMatter = JsonUtils.toBean(value,MatterEntity::class.java)
    }

    override fun getLayoutId(): Int = R.layout.matter_update_activity

    override fun initView(view: View?) {
        getTopbar().setTitle(getString(R.string.matter_update_title)).setRightText(getString(R.string.matter_update_ensure)) { ensure() }
        getBind().param = mMatter
        //切换控件初始化
        val isCheck = mMatter.matterType == 2
        getBind().cycleSwitch.isChecked = isCheck
        // updateChecked also writes the type back, so any stored type other than 2 becomes 1 here.
        updateChecked(isCheck)
        //周期初始化
        updateMatterCyclerType(mMatter.circleType)
        getBind().cycleType.setOnClickListener {
            chageWindowAlpha(0.7f)
            mPopWindow.showAsDropDown(getBind().cycleType)
        }
        //监听切换
        getBind().cycleSwitch.setOnCheckedChangeListener { _ ,isChecked -> updateChecked(isChecked) }
        //时间控件初始化
        getBind().timeStart.setOnClickListener { showTimeDialog(0) }
        getBind().timeEnd.setOnClickListener { showTimeDialog(1) }
        getBind().timeCycle.setOnClickListener { showTimeDialog(2) }
        //结果监听
        mViewModel.updateResult.observe(this, Observer { showMsg("修改成功"); finish() })
    }

    /**
     * The chosen type decides which layout is visible and which checks ensure applies.
     */
    private fun updateChecked(isChecked: Boolean) {
            if (isChecked) {
                getBind().param?.matterType = 2
                Logg.tag("http").d("=============> ${getBind().param?.matterType ?: -1}")
                getBind().normalLayout.visibility = View.GONE
                getBind().cycleLayout.visibility = View.VISIBLE
            } else {
                getBind().param?.matterType = 1
                Logg.tag("http").d("=============> ${getBind().param?.matterType ?: -2}")
                getBind().normalLayout.visibility = View.VISIBLE
                getBind().cycleLayout.visibility = View.GONE
            }
    }

    internal fun updateMatterCyclerType(cycleType: Int) {
        getBind().param?.circleType = cycleType
        // Any code other than 1 or 2 shows the day label.
        getBind().cycleType.text = when (cycleType) {
            1 -> getString(R.string.matter_time_cycle_type_year)
            2 -> getString(R.string.matter_time_cycle_type_month)
            else -> getString(R.string.matter_time_cycle_type_day)
        }
        mPopWindow.dismiss()
}

    /**
     * Changes the alpha of the whole activity window, which dims the screen behind the popup.
     */
    internal fun chageWindowAlpha(alpha: Float) {
        //修改透明度
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params

    }

    /**
     * Index 0 picks the start picker, 1 the end picker and anything else the cycle picker; a new
     * dialog is built on each call.
     */
    private fun showTimeDialog(index: Int) {
        (
            when (index) {

                0 -> timeStartBuilder
                1 -> timeEndBuilder
                else -> timeCycleBuilder
            }
        ).setContentTextSize(14).setTitleSize(16)
                .setSubCalSize(16).build().show()

    }

    private fun ensure() {

        // Does nothing when param is null; each failed check shows its message and returns before
        // update.
        getBind().param?.let { matter ->
            if (TextUtils.isEmpty(matter.name)) showMsg(getString(R.string.matter_err_name)).also { return }
            when (matter.matterType) {
                // For one-off entries, a zero start or a start after the end fails; an equal start
                // and end passes.
                1 -> if (matter.startTime == 0L || matter.startTime > matter.endTime) showMsg(getString(R.string.matter_err_end)).also { return }
                else -> if (matter.circleTime == 0L) showMsg(getString(R.string.matter_err_cycle)).also { return }
            }
            // The result arrives asynchronously through updateResult, observed in initView.
            mViewModel.update(matter)

        }
    }
}
