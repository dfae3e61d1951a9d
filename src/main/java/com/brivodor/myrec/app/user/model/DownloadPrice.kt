/*
 * Holds download prices per period as strings, each defaulting to empty so absent fields still
 * construct.
 */
package com.brivodor.myrec.app.user.model

import androidx.annotation.Keep

@Keep
data class DownloadPrice(

    /*一日*/
    val datePrice: String = "",

    /*一个月*/
    val oneMonthPrice: String = "",

    /*一年*/
    val oneYearPrice: String = "",

    /*六个月*/
    val sixMonthPrice: String = "",

    /*三个月*/
    val threeMonthPrice: String = "",

    /*两个月*/
    val twoMonthPrice: String = "",

    )
