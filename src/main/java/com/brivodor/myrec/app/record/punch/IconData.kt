/*
 * Pairs two icon values with a mutable checked flag for one icon choice.
 */
package com.brivodor.myrec.app.record.punch

data class IconData(val icon0:Int,val icon1:Int,var isChecked:Boolean = false)
