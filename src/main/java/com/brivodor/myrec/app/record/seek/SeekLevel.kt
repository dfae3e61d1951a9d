/*
 * Holds ten level labels parsed from remark JSON, one for each quotaLevel from 1 to 10.
 */
package com.brivodor.myrec.app.record.seek

class SeekLevel{
    var level1 : String = ""
    var level2 : String = ""
    var level3 : String = ""
    var level4 : String = ""
    var level5 : String = ""
    var level6 : String = ""
    var level7 : String = ""
    var level8 : String = ""
    var level9 : String = ""
    var level10 : String = ""

}
