/*
 * Extends a note with its item list for display. copy duplicates a note's fields through a JSON
 * round trip, then attaches a fresh copy of the given items.
 */
package com.brivodor.myrec.app.record.note.model

import com.brivodor.myrec.utils.JsonUtils

class NoteDetail : NoteEntity() {
    var noteItemsList = ArrayList<NoteItemEntity>()

    fun addItem(item: NoteItemEntity) {
        noteItemsList.add(item)
    }

    companion object {
        fun copy(entity: NoteEntity,items:List<NoteItemEntity>): NoteDetail {
            return JsonUtils.toBean(JsonUtils.toJson(entity),
                NoteDetail::class.java).also { it.noteItemsList= ArrayList(items) }
        }
    }
}
