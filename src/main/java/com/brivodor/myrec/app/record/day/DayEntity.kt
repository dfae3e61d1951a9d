/*
 * Room row for one diary day, which also carries base64 images in memory that are never stored.
 * The dayString getter ignores any assigned value and always derives the date from diaryTime, so
 * the stored column follows that timestamp whenever the row is written.
 */
package com.brivodor.myrec.app.record.day

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.sql.SqlEntity
import com.brivodor.myrec.utils.DateTimeUtils
import org.jetbrains.annotations.NotNull

@Entity(tableName = "db_main_day")
class DayEntity() : SqlEntity() {

    @PrimaryKey(autoGenerate = true)
    @NotNull
    var id: Int = 0
    /**
     * 由日记时间计算出的日期字符串
     */
    @ColumnInfo(name = "dayString")
    var dayString:String = ""
        get() = DateTimeUtils.formatYMD(diaryTime)
    @ColumnInfo(name = "diaryTime")
    var diaryTime:Long = 0
    @ColumnInfo(name = "content")
    var content:String = ""
    /**
     * Defaults to the current user's position, read when the object is constructed.
     */
    @ColumnInfo(name = "position")
    var position:String = MyApp.user.position
    @ColumnInfo(name = "weather")
    var weather:String = ""
    @ColumnInfo(name = "status")
    var status:Int = 0

    @Ignore
    var base64Imges = ArrayList<String>()

    /**
     * Ignored by Room, which builds rows through the no-argument constructor.
     */
    @Ignore
    constructor(content: String,address: String):this() {
        this.content = content
        this.position = address
    }
}
