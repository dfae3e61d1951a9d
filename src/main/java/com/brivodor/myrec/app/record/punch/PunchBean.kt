/*
 * A mutable punch record whose counts and times are kept as display-ready strings.
 */
package com.brivodor.myrec.app.record.punch

class PunchBean {
    var id = 0
    var index = 0
    var content = ""
    var totalCount = "0"
    var monthCount = "0"
    var earliestTime = "00:00"
    var latestTime = "00:00"
    var avgTime = "00:00"
    var imageType = 0
}
