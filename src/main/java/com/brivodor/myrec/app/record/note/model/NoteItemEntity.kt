/*
 * Room row for a single note item, linked to its note through noteId.
 */
package com.brivodor.myrec.app.record.note.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.sql.SqlEntity

@Entity(tableName = "myrec_note_items")
open class NoteItemEntity : SqlEntity {
    /**
     * Room generates the id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var itemsId = 0
    var status = 0
    var content = ""
    /**
     * Both times and the position are taken when the object is built, not when it is saved.
     */
    var createTime = System.currentTimeMillis()
    var modifyTime = System.currentTimeMillis()
    var position = MyApp.user.position
    var noteId = 0

    constructor() : super()

    constructor(pId: Int, content: String) : this() {
        this.content = content
        this.noteId = pId
    }
}
