/*
 * Room entity for a matter. Its type, status and cycle codes drive the list display. progress and
 * timeStr are derived from other fields.
 */
package com.brivodor.myrec.app.record.matter.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.sql.MyAppDB
import com.brivodor.myrec.app.record.sql.SqlEntity
import com.brivodor.myrec.utils.DateTimeUtils

/**
 * 备忘录
 */
@Entity(tableName = MyAppDB.TABLE_MATTER)
open class MatterEntity : SqlEntity() {

    @PrimaryKey
    var id: Int = 0

    var name = ""
    var remark = ""

    var startTime: Long = 0
    var endTime: Long = 0
    var circleTime: Long = 0

    var matterType = 1  //1 以外为周期
    var matterStatus: Int = 0   //事务状态 1 待完成；2 进行中；其他 已完成

    var circleType = 1      // 1 年循环；2 月循环；其他 日循环
    /**
     * The position comes from the current user when the object is built.
     */
    var position = MyApp.user.position
    var modifyTime: Long = System.currentTimeMillis()
    var schedule: String = "0%"

    /**
     * Percent signs and spaces are stripped, so "45 %" gives 45; "abc" fails to parse and gives 0.
     */
    val progress: Int
        get() {
            var pro = 0
            try {
                pro = schedule.replace("%", "").replace(" ", "").toInt()
            } catch (npe: NumberFormatException) {
            }

            return pro
        }


    /**
     * The getter ignores the backing field. Room stores this derived date, and getByDay matches
     * against it.
     */
    var timeStr: String = ""
        get() = if (matterType == 1) DateTimeUtils.formatYMD(startTime) else DateTimeUtils.formatYMD(circleTime)

}
