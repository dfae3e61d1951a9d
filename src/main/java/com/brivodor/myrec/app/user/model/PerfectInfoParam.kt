/*
 * Carries editable profile fields; copy fills them from a UserInfo.
 */
package com.brivodor.myrec.app.user.model

import androidx.annotation.Keep

@Keep
class PerfectInfoParam {
    var username: String = ""
    var image: String = ""
    var sex: String = ""
    var age: String = ""
    var industry: String = ""
    var interest: List<Int> = emptyList()

    /**userinfo拷贝一份到当前对象*/
    fun copy(info: UserInfo) {
        this.username = info.username
        this.image = info.image
        this.sex = info.sex
        this.age = info.age
        this.industry = info.industry
        this.interest = info.tagList
    }
}
