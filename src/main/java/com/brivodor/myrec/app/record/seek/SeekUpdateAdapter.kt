/*
 * Binds each SeekParam row of the update list to the seek variable of its layout.
 * executePendingBindings applies the change at once, so a recycled row never shows the previous
 * item's values.
 */
package com.brivodor.myrec.app.record.seek

import com.brivodor.myrec.R
import com.brivodor.myrec.databinding.SeekUpdateItemBinding
import com.brivodor.myrec.ui.adapter.AppBindAdapter
import com.brivodor.myrec.ui.adapter.BindViewHolder

class SeekUpdateAdapter : AppBindAdapter<SeekParam, SeekUpdateItemBinding>(R.layout.seek_update_item) {

    override fun convert(helper: BindViewHolder<SeekUpdateItemBinding>?, item: SeekParam?) {
        if (helper != null && item != null) {
            helper.binding.seek = item
            helper.binding.notifyChange()
            helper.binding.executePendingBindings()
        }
    }
}
