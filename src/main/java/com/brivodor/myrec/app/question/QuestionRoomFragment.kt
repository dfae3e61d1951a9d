/*
 * Shows QABean items through a lazily created RoomAdapter; callData is empty, so this fragment
 * requests no data.
 */
package com.brivodor.myrec.app.question

import com.brivodor.myrec.base.activitys.ListFragment
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class QuestionRoomFragment : ListFragment<QABean>() {
    private val mAdapter by lazy {
        RoomAdapter()
    }

    override fun getAdapter(): AppBaseAdapter<QABean> {
        return mAdapter
    }

    override fun callData() {
    }
}
