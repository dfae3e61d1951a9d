/*
 * Binds each PunchBean to a calendar_main_punch_item row through data binding, so the layout's
 * expressions decide what is shown.
 */
package com.brivodor.myrec.app.calendar

import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.punch.PunchBean
import com.brivodor.myrec.databinding.CalendarMainPunchItemBinding
import com.brivodor.myrec.ui.adapter.AppBindAdapter
import com.brivodor.myrec.ui.adapter.BindViewHolder

class CalPunchAdapter : AppBindAdapter<PunchBean, CalendarMainPunchItemBinding>(R.layout.calendar_main_punch_item) {
    override fun convert(helper: BindViewHolder<CalendarMainPunchItemBinding>?, item: PunchBean?) {
        if (helper == null) return
        // A null item is still passed to the binding.
        helper.binding.punch = item
    }
}
