/*
 * Carries a seek record whose remark is JSON text of level labels; copy builds a SeekParam from
 * it.
 */
package com.brivodor.myrec.app.record.seek

import com.brivodor.myrec.utils.JsonUtils

open class SeekBase {
    var id : Int = 0
    var name:String = ""
    var quotaType:Int= 1
    var remark:String = ""

    fun getLevels():SeekLevel{
        return JsonUtils.toBean(remark,SeekLevel::class.java)
    }

    fun copy() : SeekParam{
        val d = SeekParam()
        d.id = this.id
        d.name = this.name
        d.quotaType = this.quotaType
        // The JSON remark is stored parsed, as a SeekLevel.
        d.remark = getLevels()
        return d
    }

}
