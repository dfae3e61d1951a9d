/*
 * Binds each note item into a timeline row, showing its formatted creation time, its position text
 * and its content. The top connector line is hidden for the row at layout position 0, so the
 * timeline starts with no line above it.
 */
package com.brivodor.myrec.app.record.note.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.model.NoteItemEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

class NoteDetailAdapter : AppBaseAdapter<NoteItemEntity>(R.layout.note_detail_item) {
    override fun convert(helper: BaseViewHolder?, item: NoteItemEntity?) {
        if (item == null || helper == null) {
            return
        }
        helper.getView<View>(R.id.v_line_top).visibility =
            if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        helper.getView<TextView>(R.id.time_tv).text = AppDateUtils.formatTime2(item.createTime)
        helper.getView<TextView>(R.id.address_tv).text = item.position
        helper.getView<TextView>(R.id.content_tv).text = item.content
    }
}
