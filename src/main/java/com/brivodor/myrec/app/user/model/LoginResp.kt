/*
 * Holds the login token, which is empty when none is given.
 */
package com.brivodor.myrec.app.user.model

import androidx.annotation.Keep

@Keep
data class LoginResp(
    var token: String = "",
)
