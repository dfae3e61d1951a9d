/*
 * Contract for reporting errors, messages and loading state to the user.
 */
package com.brivodor.myrec.base

interface IShow {

    fun showError(throwable: Throwable)

    fun showMsg(msg: String)

    fun showLoading(isShow: Boolean)

}
