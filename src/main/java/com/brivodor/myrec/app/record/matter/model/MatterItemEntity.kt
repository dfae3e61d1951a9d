/*
 * Room entity for one note under a matter, with a position and creation time that default when it
 * is built.
 */
package com.brivodor.myrec.app.record.matter.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.sql.MyAppDB
import com.brivodor.myrec.app.record.sql.SqlEntity

/**
 * 备忘录项
 */
@Entity(tableName = MyAppDB.TABLE_MATTER_ITEM)
class MatterItemEntity : SqlEntity {

    @PrimaryKey
    var id:Int = 0

    var matterBankId: Int = 0

    var matterOId:Long = 0
    var content = ""
    var position = MyApp.user.position

    var createTime: Long = System.currentTimeMillis()

    constructor()

    /**
     * The given matterId is stored in matterBankId; matterOId stays 0.
     */
    constructor(matterId: Int, content: String) {
        this.matterBankId = matterId
        this.content = content
    }
}
