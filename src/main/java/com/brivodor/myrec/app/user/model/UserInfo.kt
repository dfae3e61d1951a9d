/*
 * Holds the logged-in user's profile and derives two views from it: a localized gender label taken
 * from a string array resource, and the interest field parsed from JSON into integers.
 */
package com.brivodor.myrec.app.user.model

import com.brivodor.myrec.MyApp
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.JsonUtils

/**
 * 登录用户数据
 */
class UserInfo {
    var isCmngApply: Int = 0
    /** 性别，"M" 为男，其他为女 */
    var sex: String = "M"
    /** 年龄  */
    var age: String = "0"
    /** 用户id  */
    var id: Int = 0
    /** 用户昵称  */
    var username: String = ""
    /**
     * 用户手机号
     */
    var telephone: String = ""

    /** 用户头像  */
    var image: String = ""



    var industry: String = ""
    var interest: String = ""

    /** 性别 */
    val gender: String
        get() {
            val genderArrays = MyApp.instance().resources.getStringArray(R.array.user_sex)
            // Only exactly "M" picks the first entry; any other value, including empty, gets the
            // second.
            if ("M" == this.sex) {
                return genderArrays[0]
            }
            return genderArrays[1]
        }

    /** 感兴趣的标签 */
    val tagList: List<Int>
        get() {
            // An empty string returns early, so the JSON parser never sees it.
            if (interest.isEmpty()) {
                return emptyList()
            }
            return JsonUtils.toList(this.interest, Int::class.java)

        }

}
