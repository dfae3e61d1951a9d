/*
 * Binds each note and its items into a list card that shows the title and the last item's content
 * and time, with an inline field for adding a new item. Clicks on the more, top and title edit
 * views go through the base adapter's child click listener. The ensure button passes the typed
 * text and the bound note to the callback given to setCallBack.
 */
package com.brivodor.myrec.app.record.note.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.model.NoteDetail
import com.brivodor.myrec.ui.adapter.AppBaseAdapter
import com.brivodor.myrec.utils.AppDateUtils

class NoteListAdapter : AppBaseAdapter<NoteDetail>(R.layout.note_main_item) {
    private var callBack: OnSaveCallBack? = null
    override fun convert(helper: BaseViewHolder?, item: NoteDetail?) {
        if (helper == null || item == null) {
            return
        }
        helper.getView<TextView>(R.id.title_tv).text = item.title
        val itemTv = helper.getView<TextView>(R.id.last_item_tv)
        val timeTv = helper.getView<TextView>(R.id.last_time_tv)
        // With no items both fields are cleared, because a recycled row would otherwise keep the
        // previous note's text.
        if (item.noteItemsList.isNotEmpty()){
            itemTv.text = item.noteItemsList.last().content
            timeTv.text = AppDateUtils.formatTime2( item.noteItemsList.last().createTime)
        }else{
            itemTv.text =""
            timeTv.text =""
        }
        helper.addOnClickListener(R.id.more_btn, R.id.top_btn, R.id.title_edit_iv)
        val editText = helper.getView<EditText>(R.id.content_et)
        // The listener captures this row's note and field. Since callBack is nullable, a tap
        // before setCallBack only clears the field.
        helper.getView<TextView>(R.id.ensure_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBack?.onSave(editText.text.toString(), item)
                editText.setText("")
            }
        })
    }

    fun setCallBack(c: OnSaveCallBack): NoteListAdapter {
        callBack = c
        return this
    }

    interface OnSaveCallBack {
        fun onSave(content: String, detail: NoteDetail)

    }
}
