/*
 * Request body that carries only the id and content of an item.
 */
package com.brivodor.myrec.app.record.matter.model

class MatterItemUpdateParam {
    var content = ""
    var id = 0

    companion object {
        fun formEntity(itemEntity: MatterItemEntity): MatterItemUpdateParam {
            return MatterItemUpdateParam().apply {
                content = itemEntity.content
                id = itemEntity.id
            }
        }
    }
}
