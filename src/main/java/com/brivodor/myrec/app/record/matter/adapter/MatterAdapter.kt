/*
 * Binds each MatterEntity to one row of the matter_list_item layout. convert fills the name,
 * remark, progress bar, schedule text and formatted modification date, then builds a single time
 * line in a StringBuilder. Matters with matterType 1 show a status label, and their status picks
 * the dot background, text colours and time text. Any other type hides the label and shows a cycle
 * prefix with a cycle date. Row views are recycled, so every branch sets the label visibility,
 * title colour and dot background itself.
 */
package com.brivodor.myrec.app.record.matter.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

/**
 * 备忘录
 */
class MatterAdapter : AppBaseAdapter<MatterEntity>(R.layout.matter_list_item) {
    override fun convert(helper: BaseViewHolder?, item: MatterEntity?) {
        // A null holder or item leaves the row as it was.
        if (helper == null || item == null) return
        val statusTv = helper.getView<TextView>(R.id.status_tv)
        val titleTv = helper.getView<TextView>(R.id.title_tv)
        val topView = helper.getView<View>(R.id.v_line_top)
        val timerStart = helper.getView<TextView>(R.id.time_start)
        val statusView = helper.getView<View>(R.id.status_view)
        // Only the row at layoutPosition 0 hides the top connector; every other row must set it
        // back to VISIBLE because recycled views keep their old state.
        topView.visibility = if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        titleTv.text = item.name
        helper.getView<TextView>(R.id.remark).text = item.remark
        // progress is derived from schedule, so "45%" fills 45 and a text that is not a number
        // fills 0; the next line shows the raw schedule text.
        helper.getView<ProgressBar>(R.id.progress_bar).progress = item.progress
        helper.getView<TextView>(R.id.progress_value).text = item.schedule
        helper.getView<TextView>(R.id.time_update).text = mContext.getString(R.string.matter_time_update, AppDateUtils.formatYMD(item.modifyTime))

        // The prefix and time part are appended here and written to the view once at the end.
        val timerText = StringBuilder()

        // matterType 1 is a one-off matter; every other value is treated as a cycle.
        if (item.matterType == 1) {
            statusTv.visibility = View.VISIBLE
            // Status 1 is wait, status 2 is on, and any other value, such as 0 or 3, counts as
            // finished.
            statusTv.text = when (item.matterStatus) {
                1 -> mContext.getString(R.string.matter_status_wait)
                2 -> mContext.getString(R.string.matter_status_on)
                else -> mContext.getString(R.string.matter_status_finish)
            }
            // The start prefix comes before the time text for all three statuses.
            timerText.append(mContext.getString(R.string.matter_time_start))
            when (item.matterStatus) {
                1  //待完成
                -> {
                    statusView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_circle_note_wait)
                    statusTv.text = mContext.getString(R.string.matter_status_wait)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_wait))
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_wait))
                    // A waiting matter shows only its start time.
                    timerText.append(AppDateUtils.formatTime2(item.startTime))
                }
                2 //进行中
                -> {
                    statusView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_circle_note_on)
                    statusTv.text = mContext.getString(R.string.matter_status_on)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_on))
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_on))
                    // Running and finished matters show the span from startTime to endTime.
                    timerText.append(AppDateUtils.timeTo(item.startTime, item.endTime))
                }
                else  //已完成
                -> {
                    statusView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_circle_note_finish)
                    statusTv.text = mContext.getString(R.string.matter_status_finish)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_finish))
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.status_finish))
                    timerText.append(AppDateUtils.timeTo(item.startTime, item.endTime))
                }
            }
        } else { //周期
            // A cycle matter has no status label and always uses the primary colour for its title.
            statusTv.visibility = View.GONE
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color))
            statusView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_circle_note_cycle)

            timerText.append(
                    when (item.circleType) {
                        1 -> mContext.getString(R.string.matter_time_cycle_year)
                        2 -> mContext.getString(R.string.matter_time_cycle_month)
                        else -> mContext.getString(R.string.matter_time_cycle_day)
                    }
            )
            // The cycle date comes from circleTime, not startTime.
            timerText.append(AppDateUtils.matterCycle(item.circleTime))
        }
        timerStart.text = timerText.toString()
    }
}
