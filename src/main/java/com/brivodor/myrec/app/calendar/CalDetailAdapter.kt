/*
 * Binds each SeekSum to a cal_detail_item row, showing its name and its quotaLevel as text.
 */
package com.brivodor.myrec.app.calendar

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.seek.SeekSum
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class CalDetailAdapter : AppBaseAdapter<SeekSum>(R.layout.cal_detail_item) {
    override fun convert(helper: BaseViewHolder?, item: SeekSum?) {
        // Rows with a missing holder or item are left unbound instead of failing.
        if (helper == null || item == null) return
        helper.getView<AppCompatTextView>(R.id.target_title).text = item.name
        helper.getView<AppCompatTextView>(R.id.target_value).text = item.quotaLevel.toString()
    }

}
