/*
 * Binds each MatterItemEntity to one matter_detail_item row, showing its creation date, position
 * and content.
 */
package com.brivodor.myrec.app.record.matter.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

/**
 * 备忘录
 */
class MatterItemAdapter : AppBaseAdapter<MatterItemEntity>(R.layout.matter_detail_item) {
    override fun convert(helper: BaseViewHolder?, item: MatterItemEntity?) {
        // A null holder or item leaves the row unchanged.
        if (helper == null || item == null) return
        helper.getView<TextView>(R.id.time_tv).text = AppDateUtils.formatYMD(item.createTime)
        helper.getView<TextView>(R.id.address_tv).text = item.position
        helper.getView<TextView>(R.id.content_tv).text = item.content
        // This uses adapterPosition, so only the first item in the data hides its top connector.
        helper.getView<View>(R.id.v_line_top).visibility = if (helper.adapterPosition == 0) View.GONE else View.VISIBLE
    }
}
