/*
 * Holds an image as a local file, a URL, or both; either may be null.
 */
package com.brivodor.myrec.ui.dialog

import java.io.File

class ImageBean {
    var imgFile: File? = null
    var imgUrl: String? = null
}
