/*
 * Binds one punch row: its content, a total-count line and an icon. Both the colour and the icon
 * depend on whether isPunch is 1. A value of 1 gives app_primary_color and an icon from
 * punchIcons1. Any other value gives text_b3 and an icon from punchIcons0.
 */
package com.brivodor.myrec.app.record.home.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.HomePunch
import com.brivodor.myrec.app.record.punch.punchIcons0
import com.brivodor.myrec.app.record.punch.punchIcons1
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class HomePunchAdapter : AppBaseAdapter<HomePunch>(R.layout.record_main_item_punch) {

    override fun convert(helper: BaseViewHolder?, item: HomePunch?) {

        if (helper == null || item == null) {
            return
        }

        val title = helper.getView<TextView>(R.id.title)
        val punch = helper.getView<TextView>(R.id.punch)
        val icon = helper.getView<AppCompatImageView>(R.id.icon)

        title.text = item.content
        punch.text = mContext.getString(R.string.punch_total_format, item.totalCount)

        // The same colour is applied to both the title and the total, so the whole row reflects a
        // single punched or unpunched state.
        val textColor = if (item.isPunch == 1) {
            ContextCompat.getColor(mContext, R.color.app_primary_color)
        } else {
            ContextCompat.getColor(mContext, R.color.text_b3)
        }

        title.setTextColor(textColor)
        punch.setTextColor(textColor)

        icon.setImageDrawable(
            if (item.isPunch == 1) {
                // imageType indexes both icon arrays directly, so it must lie within the bounds of
                // whichever array is chosen.
                ContextCompat.getDrawable(mContext, punchIcons1[item.imageType])
            } else {
                ContextCompat.getDrawable(mContext, punchIcons0[item.imageType])
            }
        )
    }
}
