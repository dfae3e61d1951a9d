package com.brivodor.myrec.app.record.seek

/**
 * The remark saved for one month; monName is that month as yyyy-MM.
 */
class SeekRemark {
    var monName: String = ""
    var remark: String = ""
}
