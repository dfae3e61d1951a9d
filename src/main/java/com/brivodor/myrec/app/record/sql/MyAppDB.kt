/*
 * Strings match the two matter tables created in AppDatabase_Impl.
 */
package com.brivodor.myrec.app.record.sql

// 表名常量（可用于注解）
object MyAppDB {
    const val TABLE_MATTER = "tb_matter"
    const val TABLE_MATTER_ITEM = "tb_matter_item"
}
