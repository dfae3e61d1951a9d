/*
 * Base for repositories: builds Retrofit service proxies from HttpManager's instance and hands out
 * fresh HttpParam maps.
 */
package com.brivodor.myrec.http

open class BaseRespository {
    protected fun <T> initService(clz: Class<T>): T {
        return HttpManager.getRetrofit().create(clz)
    }

    protected fun newParam(): HttpParam {
        return HttpParam()
    }
}
