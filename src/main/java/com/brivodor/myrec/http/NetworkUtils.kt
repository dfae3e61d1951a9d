/*
 * Checks the active network through the app's ConnectivityManager; with no active network the
 * result is false.
 */
package com.brivodor.myrec.http

import android.content.Context
import android.net.ConnectivityManager
import com.brivodor.myrec.MyApp

object NetworkUtils {

    /**
     * 是否连接网络
     */
    @JvmStatic
    fun isConnected(): Boolean {
        val cm = MyApp.instance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
