/*
 * Room database for the day, matter and note tables, built once per process and reached through
 * getInstance. The first caller builds it from the MyApp.instance() context, and later callers get
 * the same object.
 */
package com.brivodor.myrec.app.record.sql

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivodor.myrec.MyApp
import com.brivodor.myrec.app.record.day.DayDao
import com.brivodor.myrec.app.record.day.DayEntity
import com.brivodor.myrec.app.record.matter.dao.MatterDao
import com.brivodor.myrec.app.record.matter.model.MatterEntity
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity
import com.brivodor.myrec.app.record.note.dao.NoteDao
import com.brivodor.myrec.app.record.note.model.NoteEntity
import com.brivodor.myrec.app.record.note.model.NoteItemEntity

//数据库类
@Database(entities = [(DayEntity::class), (MatterEntity::class), (MatterItemEntity::class), (NoteEntity::class), (NoteItemEntity::class)], exportSchema = false, version = 6)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each DAO; callers reach tables only through these.
     */
    abstract fun dayDao(): DayDao
    abstract fun matterDao(): MatterDao
    abstract fun noteDao(): NoteDao

    companion object {
        private const val DATABASE_NAME = "record.db"

        /**
         * Volatile, so a thread that reads a non-null instance never sees a half-built database.
         */
        @Volatile
        private var instance: AppDatabase? = null

        public fun getInstance(): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Checked again inside the lock so that two threads that both passed the outer
                    // check build only one database.
                    if (instance == null) {
                        instance = buildDatabase(MyApp.instance())
                    }
                }
            }
            // Cannot be null here, since both branches above leave instance set.
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // A database of an older version is rebuilt empty, as no migration is kept.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
