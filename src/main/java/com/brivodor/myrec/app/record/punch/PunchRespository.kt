/*
 * Wraps the punch-item calls of PunchService as RxJava Singles, each composed with
 * ResponseComposer. The list query and the move-up call yield the user's PunchBean list, while
 * add, delete and update yield the plain HttpResp. Calls keyed on the user read MyApp.user.userId
 * when they are made, and callers share one instance through get().
 */
package com.brivodor.myrec.app.record.punch

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.api.PunchService
import com.brivodor.myrec.http.BaseRespository
import com.brivodor.myrec.http.HttpResp
import com.brivodor.myrec.http.ResponseComposer
import io.reactivex.Single

/**
 * description: 打卡相关接口
 *
 */
internal class PunchRespository : BaseRespository() {


    /**
     *  打卡服务
     */
    private val _service: PunchService by lazy {
        // Built on first use through the inherited initService, so creating the repository does no
        // service setup.
        initService(PunchService::class.java)
    }


    /**
     * 查询用户所有打卡项
     */
    fun getPunch(): Single<List<PunchBean>> = _service.initPunchList(MyApp.user.userId)
        .compose(ResponseComposer.singleListData(PunchBean::class.java))


    /**
     * 添加打卡项
     */
    fun add(title: String, icon: Int = 0): Single<HttpResp> = _service.add(newParam().add("content", title).add("imageType", icon))
        .compose(ResponseComposer.single())


    /**
     * 上移打卡项，返回最新列表
     */
    fun upPunch(id: Int): Single<List<PunchBean>> = _service.up(MyApp.user.userId, id)
        .compose(ResponseComposer.singleListData(PunchBean::class.java))


    /**
     * 删除打卡项
     */
    fun deletePunch(id: Int): Single<HttpResp> = _service.delete(id).compose(ResponseComposer.single())


    /**
     * 更新打卡项
     */
    fun updatePunch(punch: PunchBean): Single<HttpResp> = _service.update(newParam().add("id", punch.id).add("content", punch.content).add("imageType", punch.imageType))
        .compose(ResponseComposer.single())


    companion object {

        // Kotlin's default lazy is already synchronized, so this single instance is created once
        // even if calls to get() overlap.
        private val instance: PunchRespository by lazy { PunchRespository() }

        @Synchronized
        fun get(): PunchRespository {
            return instance
        }
    }
}
