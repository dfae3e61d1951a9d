/*
 * Request body for a diary day that converts to and from DayEntity. The timestamp is formatted
 * into a string on the way out, and toEntity parses it back into a stamp.
 */
package com.brivodor.myrec.app.record.day

import com.brivodor.myrec.utils.DateTimeUtils

class DayParam() {
    var content = ""
    var position = ""
    var diaryTime = ""
    var images = ArrayList<String>()

    constructor(day:DayEntity): this(){
        this.content = day.content
        this.position = day.position
        // Shares the entity's image list instead of copying it, unlike the list constructor below.
        this.images =  day.base64Imges
        this.diaryTime = DateTimeUtils.getTime(day.diaryTime)
    }

    constructor(content: String,imags:List<String>):this(){
        this.content = content
        this.images = ArrayList(imags)
    }

    constructor(content: String):this(){
        this.content = content
    }

    fun toEntity() :DayEntity{
        val entity = DayEntity()
        entity.content = this.content
        entity.position = this.position
        entity.diaryTime = DateTimeUtils.stampFromTime(this.diaryTime)
        for (item in this.images)
        {
            entity.base64Imges.add(item)
        }
        // Called on every entity built from a param, before it is returned.
        entity.waitUp()
        return entity
    }


}
