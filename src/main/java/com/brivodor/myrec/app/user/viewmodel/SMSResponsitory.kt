/*
 * Wraps SMSService to send a verification SMS. The single lazily built instance sends the phone as
 * the telephone parameter and reduces the response to its success flag.
 */
package com.brivodor.myrec.app.user.viewmodel

import com.brivodor.myrec.app.api.SMSService
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Single

class SMSResponsitory private constructor() : BaseRespository() {
    private val _service: SMSService by lazy { initService(SMSService::class.java) }

    fun send(phone: String): Single<Boolean> {
        return _service.sendSms(newParam().add("telephone", phone))
            .compose(ResponseComposer.single())
            .map { resp -> resp.seccess }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so the instance is built only once. get just returns
         * it.
         */
        private val instance: SMSResponsitory by lazy { SMSResponsitory() }

        @Synchronized
        fun get(): SMSResponsitory {
            return instance
        }
    }

}
