/*
 * Mutable evaluation request whose position is read from MyApp.user when it is built.
 */
package com.brivodor.myrec.app.question.detail

import com.brivodor.myrec.MyApp

class EvaParam {
    var contentId = 0
    var status = 0
    var content = ""
    var star = 5
    var images: MutableList<String> = ArrayList()
    val position = MyApp.user.position
}
