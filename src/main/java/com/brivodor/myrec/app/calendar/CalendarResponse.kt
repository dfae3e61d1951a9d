/*
 * Wraps CalendarService.getInfo for a date and type and passes it through ResponseComposer.single,
 * yielding a Single of CalenderBean for the view model to subscribe to.
 */
package com.brivodor.myrec.app.calendar

import com.brivodor.myrec.app.api.CalendarService
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Single

class CalendarResponse:BaseRespository(){
    private val _service by lazy { initService(CalendarService::class.java) }
    fun initDate(date:String, type:Int):Single<CalenderBean>{
        return _service.getInfo(date, type)
            .compose(ResponseComposer.single(CalenderBean::class.java))
    }
}
