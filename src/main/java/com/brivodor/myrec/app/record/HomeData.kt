/*
 * Groups the data for the record home view: clock-in items, notes, dated and monthly SeekMainBean
 * entries, one diary entry and matters. Every field starts empty or default-built.
 */
package com.brivodor.myrec.app.record

import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.seek.SeekMainBean

class HomeData() {
    var summaryClockList: MutableList<HomePunch> = mutableListOf()
    var noteList: List<NoteEntity> = mutableListOf()
    var quotaDateList: MutableList<SeekMainBean> = mutableListOf()
    var monQuota: SeekMainBean = SeekMainBean()
    var diary: DayEntity = DayEntity()
    var matterBankList: List<MatterEntity> = mutableListOf()

    /**
     * Fills only diary, matters and notes; summaryClockList, quotaDateList and monQuota keep their
     * defaults from the primary constructor.
     */
    constructor(
        diary: DayEntity,
        matters: List<MatterEntity>,
        notes: List<NoteEntity>
    ) : this() {
        this.diary = diary
        this.matterBankList = matters
        this.noteList = notes
    }
}
