/*
 * Pairs a tag with an integer selection flag that starts at 0.
 */
package com.brivodor.myrec.app.user.model

data class TagWrap(
        var isSelected: Int = 0,
        var tag: TagBean
)
