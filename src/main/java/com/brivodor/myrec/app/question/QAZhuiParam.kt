/*
 * Builds a new QAAddParam from an existing one, copying its content type and fields and adding
 * pid.
 */
package com.brivodor.myrec.app.question

class QAZhuiParam(val pid: Int, param: QAAddParam) : QAAddParam(param.contentType) {
    init {
        this.title = param.title
        this.content = param.content
        this.contentLabel = param.contentLabel
        this.operationType = param.operationType
        this.images = param.images
    }
}
