/*
 * Binds one note row by setting its title from the note, and leaves the row untouched when the
 * holder or item is null.
 */
package com.brivodor.myrec.app.record.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brivodor.myrec.R
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.ui.adapter.AppBaseAdapter

class HomeNoteAdapter : AppBaseAdapter<NoteEntity>(R.layout.record_main_item_note) {

    override fun convert(helper: BaseViewHolder?, item: NoteEntity?) {

        if (helper == null || item == null) {
            return
        }

        helper.getView<TextView>(R.id.note_title).text = item.title

    }
}
