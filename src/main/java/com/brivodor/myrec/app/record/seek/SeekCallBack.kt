/*
 * Reports a position together with its new progress value.
 */
package com.brivodor.myrec.app.record.seek

interface SeekCallBack{
    fun onProgressChanged(pos:Int,progress:Int)
}
