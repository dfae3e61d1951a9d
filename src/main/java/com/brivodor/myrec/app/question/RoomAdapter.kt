/*
 * Binds QABean rows to room_main_item; convert sets nothing, so rows show the layout unchanged.
 */
package com.brivodor.myrec.app.question

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class RoomAdapter : AppBaseAdapter<QABean>(R.layout.room_main_item) {
    override fun convert(helper: BaseViewHolder?, item: QABean?) {

    }
}
