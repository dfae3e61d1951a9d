/*
 * Immutable holder for contact details; every field defaults to an empty string.
 */
package com.brivodor.myrec.app.user.model

data class ServiceInfo(
        val platEmail: String = "",
        val platPhone: String = "",
        val servicePhone: String = "",
        val wechat: String = ""
)
