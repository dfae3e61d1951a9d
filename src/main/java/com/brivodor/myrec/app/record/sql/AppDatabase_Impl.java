/*
 * Opens and checks the app's SQLite database through Room at schema version 6. createOpenHelper
 * gives RoomOpenHelper a delegate with three jobs: it creates the five tables in a new file, drops
 * them for destructive rebuilds, and compares each table's live shape with the expected one. The
 * same five table names feed the invalidation tracker, and clearAllTables empties them. Each of
 * the three DAO accessors builds its implementation once, on first call, and passes this database
 * instance to it.
 */
package com.brivodor.myrec.app.record.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivodor.myrec.app.record.day.DayDao;
import com.brivodor.myrec.app.record.day.DayDao_Impl;
import com.brivodor.myrec.app.record.matter.dao.MatterDao;
import com.brivodor.myrec.app.record.matter.dao.MatterDao_Impl;
import com.brivodor.myrec.app.record.note.dao.NoteDao;
import com.brivodor.myrec.app.record.note.dao.NoteDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The database Room builds for AppDatabase (found by name). Every table keys its rows by the local
 * oid (INTEGER PRIMARY KEY AUTOINCREMENT, filled through nullif(?, 0) on insert); id / itemsId hold
 * the server's ids. The tb_matter and tb_matter_item columns are those MatterDao_Impl writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until dayDao() first runs. It is volatile so that the lock-free read in the accessor sees
  // an instance that was fully assigned under the lock; the same holds for the two fields below.
  private volatile DayDao _dayDao;

  private volatile MatterDao _matterDao;

  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the schema version 6 with the file's user version to decide whether
    // migrations run. The two equal strings after the delegate are the identity hash and the
    // legacy hash, which it checks against room_master_table. A change to any table has to be
    // mirrored in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
    // clearAllTables, or the opened file and the checks disagree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs when RoomOpenHelper creates a fresh file or rebuilds after dropAllTables, and IF NOT
      // EXISTS leaves any existing table untouched. In each table oid is declared without NOT
      // NULL, so an insert that binds NULL for it (0 becomes NULL through nullif) gets a new key.
      // AUTOINCREMENT keeps that key above every key used before, even after deletes.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper writes room_master_table and the identity hash itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_main_day` (`id` INTEGER NOT NULL, `dayString` TEXT, `diaryTime` INTEGER NOT NULL, `content` TEXT, `position` TEXT, `weather` TEXT, `status` INTEGER NOT NULL, `oid` INTEGER PRIMARY KEY AUTOINCREMENT, `upload` INTEGER NOT NULL, `del` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_matter` (`id` INTEGER NOT NULL, `name` TEXT, `remark` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `matterType` INTEGER NOT NULL, `circleType` INTEGER NOT NULL, `circleTime` INTEGER NOT NULL, `position` TEXT, `modifyTime` INTEGER NOT NULL, `matterStatus` INTEGER NOT NULL, `schedule` TEXT, `timeStr` TEXT, `oid` INTEGER PRIMARY KEY AUTOINCREMENT, `upload` INTEGER NOT NULL, `del` INTEGER NOT NULL)");
        // None of these tables declares a FOREIGN KEY, so links such as matterOId here or noteId
        // below are kept only by the code that writes the rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_matter_item` (`id` INTEGER NOT NULL, `matterBankId` INTEGER NOT NULL, `matterOId` INTEGER NOT NULL, `content` TEXT, `position` TEXT, `createTime` INTEGER NOT NULL, `oid` INTEGER PRIMARY KEY AUTOINCREMENT, `upload` INTEGER NOT NULL, `del` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myrec_note` (`id` INTEGER NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `oid` INTEGER PRIMARY KEY AUTOINCREMENT, `upload` INTEGER NOT NULL, `del` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myrec_note_items` (`itemsId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `position` TEXT, `noteId` INTEGER NOT NULL, `oid` INTEGER PRIMARY KEY AUTOINCREMENT, `upload` INTEGER NOT NULL, `del` INTEGER NOT NULL)");
      }

      // RoomOpenHelper calls this before rebuilding when a destructive migration is allowed, and
      // every row of the five tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `db_main_day`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_matter`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_matter_item`");
        _db.execSQL("DROP TABLE IF EXISTS `myrec_note`");
        _db.execSQL("DROP TABLE IF EXISTS `myrec_note_items`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The builder's callbacks are run by RoomOpenHelper itself on this runtime.
      }

      // Runs after each successful open and identity check. It stores the connection for the base
      // class, then lets the invalidation tracker prepare on it to watch the tables named in
      // createInvalidationTracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // No pre- or post-migration work is done; RoomOpenHelper still runs the configured
      // migrations between these two hooks.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after creation or migration. For each table it builds the expected TableInfo, reads
      // the actual one from the file, and returns on the first mismatch, so a bad db_main_day
      // hides any problem in later tables. RoomOpenHelper then throws with the returned message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The column arguments are name, SQL type, notNull, primary key position (0 for none),
        // default value and origin. The map's size hint equals the column count.
        final HashMap<String, TableInfo.Column> _columnsDbMainDay = new HashMap<String, TableInfo.Column>(10);
        _columnsDbMainDay.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("dayString", new TableInfo.Column("dayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("diaryTime", new TableInfo.Column("diaryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // oid is the only column with a primary key position (1) and the only INTEGER column
        // allowed to be null, which matches the CREATE statement; the other four tables repeat
        // this pattern.
        _columnsDbMainDay.put("oid", new TableInfo.Column("oid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMainDay.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects no foreign keys and no indices. TableInfo.read gives back no columns when
        // db_main_day is missing, so a missing table also fails this check.
        final TableInfo _infoDbMainDay = new TableInfo("db_main_day", _columnsDbMainDay, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDbMainDay = TableInfo.read(_db, "db_main_day");
        if (! _infoDbMainDay.equals(_existingDbMainDay)) {
          // The message names the table and its entity class and then prints both shapes, so a log
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "db_main_day(com.brivodor.myrec.app.record.day.DayEntity).\n"
                  + " Expected:\n" + _infoDbMainDay + "\n"
                  + " Found:\n" + _existingDbMainDay);
        }
        // Same check for tb_matter and its sixteen columns; any added or renamed column has to
        // appear both here and in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTbMatter = new HashMap<String, TableInfo.Column>(16);
        _columnsTbMatter.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("matterType", new TableInfo.Column("matterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("circleType", new TableInfo.Column("circleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("circleTime", new TableInfo.Column("circleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("matterStatus", new TableInfo.Column("matterStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("timeStr", new TableInfo.Column("timeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("oid", new TableInfo.Column("oid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatter.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTbMatter = new TableInfo("tb_matter", _columnsTbMatter, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTbMatter = TableInfo.read(_db, "tb_matter");
        if (! _infoTbMatter.equals(_existingTbMatter)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_matter(com.brivodor.myrec.app.record.matter.model.MatterEntity).\n"
                  + " Expected:\n" + _infoTbMatter + "\n"
                  + " Found:\n" + _existingTbMatter);
        }
        // tb_matter_item has nine columns, matterOId among them, and the size hint matches that
        // count.
        final HashMap<String, TableInfo.Column> _columnsTbMatterItem = new HashMap<String, TableInfo.Column>(9);
        _columnsTbMatterItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("matterBankId", new TableInfo.Column("matterBankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("matterOId", new TableInfo.Column("matterOId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("oid", new TableInfo.Column("oid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMatterItem.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTbMatterItem = new TableInfo("tb_matter_item", _columnsTbMatterItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTbMatterItem = TableInfo.read(_db, "tb_matter_item");
        if (! _infoTbMatterItem.equals(_existingTbMatterItem)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_matter_item(com.brivodor.myrec.app.record.matter.model.MatterItemEntity).\n"
                  + " Expected:\n" + _infoTbMatterItem + "\n"
                  + " Found:\n" + _existingTbMatterItem);
        }
        // myrec_note has six columns: NoteEntity's own id, title and createTime, plus oid, upload
        // and del.
        final HashMap<String, TableInfo.Column> _columnsMyrecNote = new HashMap<String, TableInfo.Column>(6);
        _columnsMyrecNote.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNote.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNote.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNote.put("oid", new TableInfo.Column("oid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNote.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNote.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMyrecNote = new TableInfo("myrec_note", _columnsMyrecNote, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMyrecNote = TableInfo.read(_db, "myrec_note");
        if (! _infoMyrecNote.equals(_existingMyrecNote)) {
          return new RoomOpenHelper.ValidationResult(false, "myrec_note(com.brivodor.myrec.app.record.note.model.NoteEntity).\n"
                  + " Expected:\n" + _infoMyrecNote + "\n"
                  + " Found:\n" + _existingMyrecNote);
        }
        final HashMap<String, TableInfo.Column> _columnsMyrecNoteItems = new HashMap<String, TableInfo.Column>(10);
        _columnsMyrecNoteItems.put("itemsId", new TableInfo.Column("itemsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("oid", new TableInfo.Column("oid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyrecNoteItems.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMyrecNoteItems = new TableInfo("myrec_note_items", _columnsMyrecNoteItems, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMyrecNoteItems = TableInfo.read(_db, "myrec_note_items");
        if (! _infoMyrecNoteItems.equals(_existingMyrecNoteItems)) {
          return new RoomOpenHelper.ValidationResult(false, "myrec_note_items(com.brivodor.myrec.app.record.note.model.NoteItemEntity).\n"
                  + " Expected:\n" + _infoMyrecNoteItems + "\n"
                  + " Found:\n" + _existingMyrecNoteItems);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa36c5e9b7a6336e91c65ce7ca7747f2", "fa36c5e9b7a6336e91c65ce7ca7747f2");
    // The file name comes from the Room builder configuration; a null name makes the helper open
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory builds the helper but opens nothing yet; the callback above first runs on the
    // first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are told only of writes to the tables listed here. There are no FTS tables or views,
  // so both maps stay empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_main_day", "tb_matter", "tb_matter_item", "myrec_note", "myrec_note_items");
  }

  // Deletes every row of all five tables inside one transaction, so a failure rolls back all the
  // deletes. It throws on the main thread unless main-thread queries were allowed. DELETE does not
  // reset the AUTOINCREMENT counters in sqlite_sequence, so new oid values continue above the old
  // ones after a clear.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_main_day`");
      _db.execSQL("DELETE FROM `tb_matter`");
      _db.execSQL("DELETE FROM `tb_matter_item`");
      _db.execSQL("DELETE FROM `myrec_note`");
      _db.execSQL("DELETE FROM `myrec_note_items`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed DELETE, so the transaction is always closed. The
      // checkpoint then copies the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one; otherwise it shrinks the file to the remaining data.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Uses double-checked locking: the first caller builds DayDao_Impl around this database under
  // the lock, and every later call, from any thread, returns that same instance without locking.
  @Override
  public DayDao dayDao() {
    if (_dayDao != null) {
      return _dayDao;
    } else {
      synchronized(this) {
        if(_dayDao == null) {
          _dayDao = new DayDao_Impl(this);
        }
        return _dayDao;
      }
    }
  }

  // Same lazy single instance as dayDao(), here for MatterDao_Impl.
  @Override
  public MatterDao matterDao() {
    if (_matterDao != null) {
      return _matterDao;
    } else {
      synchronized(this) {
        if(_matterDao == null) {
          _matterDao = new MatterDao_Impl(this);
        }
        return _matterDao;
      }
    }
  }

  // Same again for NoteDao_Impl; all three accessors lock on this database object.
  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
