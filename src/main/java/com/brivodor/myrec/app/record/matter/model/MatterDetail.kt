/*
 * Adds an item list and a display time string to a MatterEntity.
 */
package com.brivodor.myrec.app.record.matter.model

import com.brivodor.myrec.utils.AppDateUtils
import com.brivodor.myrec.utils.JsonUtils

/**
 * 备忘录详情
 */
class MatterDetail : MatterEntity() {
    var itemsList = ArrayList<MatterItemEntity>()

    fun showTimeStr(): String = if (matterType == 1) AppDateUtils.timeTo(startTime, endTime) else AppDateUtils.formatYMD(circleTime)


    companion object {
        fun copy(entity: MatterEntity): MatterDetail {
            // Copies the entity through a JSON round trip, so the new itemsList starts empty.
            return JsonUtils.toBean(JsonUtils.toJson(entity), MatterDetail::class.java)
        }
    }
}
