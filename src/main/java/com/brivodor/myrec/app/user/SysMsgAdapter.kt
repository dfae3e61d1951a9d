/*
 * Binds each system message to a list row: its content as the title, its creation time formatted
 * by AppDateUtils, and a status marker. Rows with a null holder or item are left unbound.
 */
package com.brivodor.myrec.app.user

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.user.model.SysMsg
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

class SysMsgAdapter : AppBaseAdapter<SysMsg>(R.layout.my_sys_msg_item) {
    override fun convert(hepler: BaseViewHolder?, item: SysMsg?) {
        hepler?:return
        item?:return
        hepler.getView<TextView>(R.id.title_tv).text = item.content
        hepler.getView<TextView>(R.id.time_tv).text = AppDateUtils.formatTime2(item.createTime)
        // The status view is shown only when isRead equals 1, and any other value hides it.
        hepler.getView<View>(R.id.status_view).visibility = if(item.isRead == 1) View.VISIBLE else View.GONE
    }
}
