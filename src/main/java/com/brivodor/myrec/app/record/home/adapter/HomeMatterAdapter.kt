/*
 * Binds one matter row: its name, schedule text, progress bar value and formatted start date. The
 * end date is shown only when matterType is 1. For any other type, the left-time text is cleared,
 * so a recycled row does not keep an old end date.
 */
package com.brivodor.myrec.app.record.home.adapter

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

class HomeMatterAdapter : AppBaseAdapter<MatterEntity>(R.layout.matter_main_item) {

    override fun convert(helper: BaseViewHolder?, item: MatterEntity?) {

        // A null holder or item leaves the row showing whatever it held before.
        if (helper == null || item == null) {
            return
        }

        helper.getView<AppCompatTextView>(R.id.title_tv).text = item.name
        helper.getView<AppCompatTextView>(R.id.progress_tv).text = item.schedule
        helper.getView<ProgressBar>(R.id.progress_bar).progress = item.progress
        helper.getView<AppCompatTextView>(R.id.time_start_tv)
            .text = mContext.getString(
            R.string.matter_time_start_format,
            AppDateUtils.formatYMD2(item.startTime)
        )

        if (item.matterType == 1) {
            helper.getView<AppCompatTextView>(R.id.left_time_tv).text =
                mContext.getString(
                    R.string.matter_time_end_format, AppDateUtils.formatYMD2(item.endTime)
                )
        } else {
            helper.getView<AppCompatTextView>(R.id.left_time_tv).text = ""
        }
    }
}
