package com.brivodor.myrec.app.record

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.question.QAImgAdapter
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

/**
 * 日记列表
 */
class DayAdapter : AppBaseAdapter<DayEntity>(R.layout.record_day_list_item) {
    /**
     * Binds one diary entry; nothing is bound when either the holder or the item is null.
     */
    override fun convert(helper: BaseViewHolder?, item: DayEntity?) {
        if (helper != null && item != null) {
            helper.getView<TextView>(R.id.content_tv).text = item.content
            helper.getView<TextView>(R.id.time_tv).text = item.dayString
            helper.getView<TextView>(R.id.address_tv).text = item.position
            val listview = helper.getView<RecyclerView>(R.id.image_list)
            // The nested image list is set up only when the entry has images, with a new
            // horizontal layout manager and QAImgAdapter built on each bind; otherwise it is
            // emptied.
            if (item.base64Imges.isNotEmpty()) {
                listview.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                val adapter = QAImgAdapter()
                listview.adapter = adapter
                adapter.setNewData(item.base64Imges)
                adapter.notifyDataSetChanged()
            } else {
                listview.adapter = null
            }
        }
    }
}
