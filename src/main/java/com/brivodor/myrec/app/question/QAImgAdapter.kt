/*
 * Binds each string item to an image view by loading it with Glide. Rows whose string is null,
 * empty or lacks the "http" prefix get no load call, so the view keeps whatever it held before.
 */
package com.brivodor.myrec.app.question

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class QAImgAdapter : AppBaseAdapter<String>(R.layout.room_main_item_img) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item.isNullOrEmpty()) return
        if (item.startsWith("http")) {
            val imgView = helper.getView<AppCompatImageView>(R.id.room_main_img)
            Glide.with(imgView).load(item).into(imgView)
        }
    }
}
