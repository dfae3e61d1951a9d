/*
 * Implements IShow for an AbsActivity by logging messages and showing them as toasts.
 */
package com.brivodor.myrec.base

import android.util.Log

import com.brivodor.myrec.base.activitys.AbsActivity
import com.brivodor.myrec.utils.Logg
import com.brivodor.myrec.utils.ToastUtils

import java.net.UnknownHostException

class ShowDelegate(private val activity: AbsActivity) : IShow {


    override fun showError(throwable: Throwable) {
        Logg.d("======> Error ${throwable.localizedMessage}")
        // Unknown-host errors are only logged and get no toast. Any other error toasts its
        // message, or an empty string if it has none.
        if(throwable is UnknownHostException){
        }else{
            showMsg(throwable.localizedMessage ?: "")
        }
    }

    override fun showMsg(msg: String) {
        Log.d("App","MSg::::${msg}")
        ToastUtils.show(activity,msg)
    }

    override fun showLoading(isShow: Boolean) {

    }
}
