/*
 * Binds each PunchBean to a punch_list_item row. Its strings go straight into the text views, and
 * imageType picks an icon from punchIcons0. The icon_up child is registered so that the activity's
 * child-click listener receives its taps.
 */
package com.brivodor.myrec.app.record.punch

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class PunchAdapter: AppBaseAdapter<PunchBean>(R.layout.punch_list_item) {
    override fun convert(helper: BaseViewHolder?, item: PunchBean?) {
        if (helper != null && item != null) {
            helper.getView<AppCompatTextView>(R.id.title).text = item.content
            helper.getView<AppCompatTextView>(R.id.count_totle).text = item.totalCount
            helper.getView<AppCompatTextView>(R.id.count_month).text = item.monthCount
            helper.getView<AppCompatTextView>(R.id.time_ear).text = item.earliestTime
            helper.getView<AppCompatTextView>(R.id.time_avg).text = item.avgTime
            
            // Out-of-range types are skipped, for example -1 or a value equal to punchIcons0.size,
            // which leaves the view's current drawable unchanged.
            if(item.imageType>=0&&item.imageType<punchIcons0.size){
                helper.getView<AppCompatImageView>(R.id.icon).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, punchIcons0[item.imageType]
                    )
                )
            }
            
            helper.addOnClickListener(R.id.icon_up)
        }
    }
}
