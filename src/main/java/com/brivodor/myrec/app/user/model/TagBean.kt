/*
 * Mutable tag with text content and an integer type that defaults to 1.
 */
package com.brivodor.myrec.app.user.model

data class TagBean(var content: String = "", var type: Int = 1)
