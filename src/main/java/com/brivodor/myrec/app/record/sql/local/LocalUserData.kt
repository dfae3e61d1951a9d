package com.brivodor.myrec.app.record.sql.local

import com.tencent.mmkv.MMKV
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.user.model.UserInfo
import com.brivodor.myrec.utils.JsonUtils
import io.reactivex.Single

/**
 * 本地用户数据
 * 存入本地的用户数据包括：
 * 1. 自己的个人信息
 */
class LocalUserData private constructor() {
    private val TAG_USER = "user_cahce"

    /**
     * 用户数据本地缓存
     */
    fun setUserCache(data: UserInfo) {
        // Keyed by the user's own id (MyApp.user.userId is still 0 on the first fetch after a
        // login), so each account keeps its own cached copy.
        MMKV.mmkvWithID(TAG_USER).putString("${data.id}", JsonUtils.toJson(data))
    }

    fun getUserCache(): Single<UserInfo> {
        val data = MMKV.mmkvWithID(TAG_USER).getString("${MyApp.user.userId}", "")
        // With no cached entry an empty UserInfo is emitted instead of an error, so subscribers
        // always get a value.
        if (!data.isNullOrEmpty()) {
            return Single.just<UserInfo>(JsonUtils.toBean(data, UserInfo::class.java))
        } else
            return Single.just<UserInfo>(UserInfo())
    }


    companion object {
        /**
         * lazy is synchronized by default, so only one instance is created.
         */
        private val instance: LocalUserData by lazy { LocalUserData() }
        fun get(): LocalUserData = instance
    }

}
