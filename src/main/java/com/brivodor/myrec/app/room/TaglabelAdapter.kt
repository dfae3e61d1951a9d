/*
 * Binds each TagWrap to a text label showing its content, coloured app_primary_color when selected
 * and text_64 otherwise. The fragment changes the selection flags and asks for redraws, and this
 * adapter only shows the result.
 */
package com.brivodor.myrec.app.room

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.model.TagWrap
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class TaglabelAdapter : AppBaseAdapter<TagWrap>(R.layout.room_qa_types_item) {
    override fun convert(helper: BaseViewHolder?, item: TagWrap?) {
        helper?.let { h ->
            item?.let { item ->
                val title = h.getView<TextView>(R.id.title)
                title.text = item.tag.content
                // Only the value 1 counts as selected; any other value gets the default colour.
                if (item.isSelected == 1) {
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color))
                } else {
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.text_64))

                }
            }
        }
    }
}
