/*
 * Collects a new matter from the user and submits it through MatterViewModel. One shared
 * MatterEntity, mParam, is bound to the layout and changed in place by the time pickers, the cycle
 * switch and the cycle-type popup. After each change, updateTimeTv copies its times back into the
 * three time labels. The top-bar action runs ensure(), which checks the fields for the chosen
 * matter type before calling matterAdd. When the view model reports a result, the screen reopens
 * itself fresh and finishes.
 */
package com.brivodor.myrec.app.record.matter

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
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
import com.brivodor.myrec.databinding.MatterAddActivityBinding
import com.brivodor.myrec.utils.AppDateUtils

import java.util.Date

class MatterAddActivity : BindActivity<MatterAddActivityBinding>() {

    private val mViewModel: MatterViewModel by lazy { initViewModel(MatterViewModel::class.java) }

    /**
     * Thirty minutes in milliseconds (60 * 30 * 1000 = 1,800,000). It is the default gap between
     * start and end. It must stay declared above mParam, because property initializers run in
     * order and mParam reads it.
     */
    private val mDiffTime: Int = 60 * 30 * 1000

    /**
     * Defaults the cycle and start times to now and the end time to 30 minutes later. For example,
     * a start of 10:00 gives an end of 10:30.
     */
    private var mParam: MatterEntity = MatterEntity()
        .apply {
            this.circleTime = Date().time
            this.startTime = this.circleTime
            this.endTime = this.startTime + mDiffTime
        }

    /**
     * The builder is created once per activity and reused by showTimeDialog. This type array shows
     * only the year, month and day columns, so only a date is picked for the cycle.
     */
    private val timeCycleBuilder = with(this) {
        TimePickerBuilder(
            this, OnTimeSelectListener { date, v ->
                //选中事件回调
                mParam.circleTime = date.time
                this.updateTimeTv()
            }
        )
            .setType(booleanArrayOf(true, true, true, false, false, false))
    }

    private val timeStartBuilder = with(this) {
        TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                mParam.startTime = date.time
                // Picking a start always resets the end to start plus 30 minutes and discards any
                // end chosen earlier. For example, a start of 14:00 gives an end of 14:30.
                mParam.endTime = mParam.startTime +
                        mDiffTime
                this.updateTimeTv()
            })
            .setType(booleanArrayOf(true, true, true, true, true, false))
    }

    private val timeEndBuilder = with(this) {
        TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                mParam.endTime = date.time

                // The chosen end is already stored in mParam when this check runs. An earlier end
                // only shows a message, without refreshing the labels. For a one-off matter,
                // ensure() later rejects startTime > endTime.
                if (mParam.endTime < mParam.startTime) {
                    showMsg("结束时间不能小于开始时间")
                } else {
                    this.updateTimeTv()
                }

            })
            .setType(booleanArrayOf(true, true, true, true, true, false))
    }

    override fun getLayoutId(): Int {
        return R.layout.matter_add_activity
    }

    override fun initView(rootView: View?) {
        getTopbar()
            .setTitle(getString(R.string.matter_add_title))
            .setRightText(
                getString(R.string.matter_add_ensure),
                object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        ensure()
                    }
                }
            )

        // The binding receives the same instance that the listeners mutate, so their changes reach
        // what ensure() validates.
        getBind().setParam(mParam)

        getBind().timeCycle.text = AppDateUtils.formatTime(mParam?.circleTime!!)
        getBind().timeStart.text = AppDateUtils.formatTime(mParam?.startTime!!)
        getBind().timeEnd.text = AppDateUtils.formatTime(mParam?.endTime!!)

        getBind().cycleType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showPopWindow()
            }
        })

        // Checked means a cyclic matter (type 2) with the cycle layout shown. Unchecked means a
        // one-off matter (type 1) with the normal layout shown. ensure() treats any type other
        // than 1 as cyclic.
        getBind().cycleSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (p1 == true) {
                    mParam.matterType = 2
                    getBind().cycleLayout.visibility = View.VISIBLE
                    getBind().narmalLayout.visibility = View.GONE
                } else {
                    mParam.matterType = 1
                    getBind().cycleLayout.visibility = View.GONE
                    getBind().narmalLayout.visibility = View.VISIBLE

                }
            }
        })

        getBind().timeStart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTimeDialog(0)
            }
        })

        getBind().timeEnd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTimeDialog(1)
            }
        })

        getBind().timeCycle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTimeDialog(2)
            }
        })

        // The Boolean is not inspected, so any emitted value shows the success message. It then
        // starts a new instance of this screen and finishes this one, which resets the form to
        // fresh default times.
        mViewModel.matterAddResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                showMsg("添加成功")

                this@MatterAddActivity.startActivity(
                    Intent(
                        this@MatterAddActivity,
                        MatterAddActivity::class.java
                    )
                )
                this@MatterAddActivity.finish()
            }
        })

    }

    private fun showPopWindow() {
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.matter_pop, null)
        val year = view.findViewById<TextView>(R.id.matter_type_year)
        val month = view.findViewById<TextView>(R.id.matter_type_month)
        val day = view.findViewById<TextView>(R.id.matter_type_day)

        // The popup is inflated anew on every tap, and its size wraps the option list.
        val windowPop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each option sets circleType, shows it on cycle_type and closes the popup.
        year.setOnClickListener {
            mParam.circleType = 1
            getBind().cycleType.text = getString(R.string.matter_time_cycle_type_year)
            windowPop.dismiss()
        }

        month.setOnClickListener {
            mParam.circleType = 2
            getBind().cycleType.text = getString(R.string.matter_time_cycle_type_month)
            windowPop.dismiss()
        }

        day.setOnClickListener {
            mParam.circleType = 3
            getBind().cycleType.text = getString(R.string.matter_time_cycle_type_day)
            windowPop.dismiss()
        }

        // The dismiss listener is registered before the popup is shown, so every way of closing it
        // restores full window alpha. The transparent background, together with outside-touchable,
        // lets a tap outside close the popup.
        with(windowPop) {

            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    chageWindowAlpha(1f)
                }
            })
            isTouchable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(0))
            update()
            // Dims the whole activity window to 70% while the popup is open.
            chageWindowAlpha(0.7f)
            showAsDropDown(getBind().cycleType)
        }
    }

    /**
     * Changes the window alpha by editing a copy of the window attributes and assigning it back;
     * the assignment is what applies it.
     */
    private fun chageWindowAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    /**
     * Rewrites all three labels from mParam, so a picker callback needs no knowledge of which
     * label changed.
     */
    private fun updateTimeTv() {
        getBind().timeStart.text = AppDateUtils.formatTime(mParam?.startTime!!)
        getBind().timeEnd.text = AppDateUtils.formatTime(mParam?.endTime!!)
        getBind().timeCycle.text = AppDateUtils.formatTime(mParam?.circleTime!!)
    }

    /**
     * 0 selects the start picker, 1 the end picker, and any other value the cycle-date picker. The
     * sizes are reapplied each time, and build() creates a new dialog for every show.
     */
    private fun showTimeDialog(type: Int) {

        var builder = when (type) {
            0 -> {
                timeStartBuilder
            }
            1 -> {
                timeEndBuilder
            }
            else -> {
                timeCycleBuilder
            }
        }

        builder.setContentTextSize(12)
            .setTitleSize(14)
            .setSubCalSize(14)
            .build().show()
    }

    /**
     * The checks run in order, and the first failure shows its message and stops. An empty name
     * fails first. A one-off matter then needs a non-zero start no later than its end; for
     * example, 10:00 to 09:50 fails, while equal times pass. A cyclic matter needs a non-zero
     * cycle date.
     */
    private fun ensure() {
        if (mParam.name.length == 0) {
            showMsg(getString(R.string.matter_err_name))
            return
        }

        if (mParam.matterType == 1) {
            if (mParam.startTime == 0L || mParam.startTime > mParam.endTime) {
                showMsg(getString(R.string.matter_err_end))
                return
            }
        } else {
            // 循环类型
            if (mParam.circleTime == 0L) {
                showMsg(getString(R.string.matter_err_cycle))
                return
            }
        }

        mViewModel.matterAdd(mParam)
    }

}
