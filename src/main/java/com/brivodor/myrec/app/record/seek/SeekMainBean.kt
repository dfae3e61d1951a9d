/*
 * Binds a seek's chosen quota level to a label for display. Setting quotaLevel notifies observers.
 * getQuotaString then reads the matching label from the remark JSON, so the shown text follows the
 * level.
 */
package com.brivodor.myrec.app.record.seek

import androidx.databinding.BaseObservable
import com.brivodor.myrec.utils.JsonUtils

class SeekMainBean : BaseObservable() {
    var id : Int = 0
    var name:String = ""

    var quotaLevel:Int = 0
        set(value) {
            field = value
            // notifyChange refreshes every bound property, so bindings that use getQuotaString
            // update too.
            notifyChange()
        }
    /**
     * Changing remark sends no notification, so bound labels refresh only when quotaLevel is set.
     */
    var remark:String = ""

    fun getQuotaString() :String{
        // For example, quotaLevel 3 returns level3. A level of 0 or 11 returns an empty string
        // without parsing remark.
        return when(quotaLevel){
            1 ->{
                getLevels().level1
            }
            2 ->{
                getLevels().level2
            }
            3 ->{
                getLevels().level3
            }
            4 ->{
                getLevels().level4
            }
            5 ->{
                getLevels().level5
            }
            6 ->{
                getLevels().level6
            }
            7 ->{
                getLevels().level7
            }
            8 ->{
                getLevels().level8
            }
            9 ->{
                getLevels().level9
            }
            10 ->{
                getLevels().level10
            }
            else->{
                ""
            }
        }
    }

    private fun getLevels():SeekLevel{
        // Parses remark again on every call; no parsed result is kept.
        return JsonUtils.toBean(remark,SeekLevel::class.java)
    }
}
