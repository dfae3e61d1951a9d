/*
 * Request item that SeekRespository.addOrUpdate sends in a list; quotaType defaults to 1.
 */
package com.brivodor.myrec.app.record.seek

class SeekParam {
    var id: Int = 0
    var name: String = ""
    var quotaType: Int = 1
    var remark = SeekLevel()
}
