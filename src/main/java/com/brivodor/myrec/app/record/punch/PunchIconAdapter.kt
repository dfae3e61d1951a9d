/*
 * Binds each IconData to its PunchIconBtn, passing both icon values and the checked flag, and
 * leaves rows with a null item unbound.
 */
package com.brivodor.myrec.app.record.punch

import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.ui.widget.PunchIconBtn

class PunchIconAdapter : AppBaseAdapter<IconData>(R.layout.punch_add_activity_item) {
    override fun convert(helper: BaseViewHolder?, item: IconData?) {
        if (item == null) return
        val view: PunchIconBtn? = helper?.getView(R.id.punch_icon_btn)
        view?.setDrawable(item.icon0,item.icon1,item.isChecked)
    }
}
