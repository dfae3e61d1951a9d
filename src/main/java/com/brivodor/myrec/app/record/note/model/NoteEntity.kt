/*
 * Room entity for myrec_note: id, title, and createTime, which defaults to the millisecond clock
 * at construction.
 */
package com.brivodor.myrec.app.record.note.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivodor.myrec.app.record.sql.SqlEntity

/**
 * 记事本
 */
@Entity(tableName = "myrec_note")
open class NoteEntity : SqlEntity() {

    @PrimaryKey
    var id: Int = 0

    var title = ""

    var createTime: Long = System.currentTimeMillis()
}
