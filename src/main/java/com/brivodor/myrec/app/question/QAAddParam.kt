/*
 * Holds a question's content type, title, body, tag types, operation type and uploaded image URLs.
 */
package com.brivodor.myrec.app.question

open class QAAddParam (public var contentType :Int) {
    public  var title = "";
    public  var content = "";
    public  var contentLabel = intArrayOf();
    public var operationType = 1; // 增删改
    // 图片数组
    public  var images = ArrayList<String>(); // 上传的图片数组对象
}
