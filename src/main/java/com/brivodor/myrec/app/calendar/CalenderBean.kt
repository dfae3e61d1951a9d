/*
 * Bundles the calendar data: records per date, monthly statistics, matter entities and punch
 * records per date. Each list defaults to an empty list when it is not given.
 */
package com.brivodor.myrec.app.calendar

import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.punch.PunchBean
import com.brivodor.myrec.app.record.seek.SeekBase

data class CalenderBean(
        /** 日期对应的记录表  */
        val dateQuotaList: List<SeekDay> = ArrayList(), // 日期对应的记录表
        /** 月度统计  */
        val monQuota: List<SeekBase> = ArrayList(),
        val matterBankList: List<MatterEntity> = ArrayList(), // 事件
        /** 日期对应的打卡记录表  */
        val summaryClockList: List<PunchBean> = ArrayList() // 日期对应的打卡记录表
)
