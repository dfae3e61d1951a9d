/*
 * Implements NoteDao on Room for two tables, notes and their items. Each table has an insertion
 * adapter, an update adapter and a shared delete-all statement. Every write runs in its own
 * transaction inside a Completable, or inside a Single for insert, which also yields the new
 * rowid, and nothing runs until subscribed. Reads bind their arguments when the method is called
 * and pass the statement to __queryNotes or __queryItems, which run it on each subscription. Items
 * point at a note through noteId, and getWait compares that with the note's id, not its oid.
 */
package com.brivodor.myrec.app.record.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivodor.myrec.app.record.note.model.NoteEntity;
import com.brivodor.myrec.app.record.note.model.NoteItemEntity;
import com.brivodor.myrec.utils.DateTimeUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for myrec_note and myrec_note_items, written like MatterDao_Impl: rows are keyed by
 * the local oid (nullif(?, 0) on insert; updates WHERE oid=?), id / itemsId are the server's ids,
 * live rows have del=0 and rows waiting for upload have upload=1. The @Query texts in NoteDao name
 * columns no entity has (day, delete_flag, create_time, id_flag, state, note_id), so every query
 * here is written against the entities' columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  // Used by insert and insertAll; with INSERT OR ABORT a constraint clash fails the statement
  // instead of replacing the row.
  private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  private final EntityInsertionAdapter<NoteItemEntity> __insertionAdapterOfNoteItemEntity;

  // Update adapters rewrite every column of the row whose oid equals the entity's.
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

  private final EntityDeletionOrUpdateAdapter<NoteItemEntity> __updateAdapterOfNoteItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItmes;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, ABORT undoes this statement and throws, which fails the
        // returned Single or Completable and rolls back its transaction.
        return "INSERT OR ABORT INTO `myrec_note` (`id`,`title`,`createTime`,`oid`,`upload`,`del`) VALUES (?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
        // Binds follow the column list in createQuery; oid at 4 passes through nullif, so 0 is
        // stored as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getOid());
        stmt.bindLong(5, value.getUpload());
        stmt.bindLong(6, value.getDel());
      }
    };
    this.__insertionAdapterOfNoteItemEntity = new EntityInsertionAdapter<NoteItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `myrec_note_items` (`itemsId`,`status`,`content`,`createTime`,`modifyTime`,`position`,`noteId`,`oid`,`upload`,`del`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItemEntity value) {
        // Ten columns: noteId at 7 ties the item to a note, and oid at 8 goes through nullif like
        // the note's.
        stmt.bindLong(1, value.getItemsId());
        stmt.bindLong(2, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getModifyTime());
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        stmt.bindLong(7, value.getNoteId());
        stmt.bindLong(8, value.getOid());
        stmt.bindLong(9, value.getUpload());
        stmt.bindLong(10, value.getDel());
      }
    };
    // The oid both sets itself and selects the row, so an update never moves a row to another oid.
    this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `myrec_note` SET `id` = ?,`title` = ?,`createTime` = ?,`oid` = ?,`upload` = ?,`del` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCreateTime());
        // Position 4 writes oid back with its own value; position 7 binds the same oid again for
        // the WHERE clause.
        stmt.bindLong(4, value.getOid());
        stmt.bindLong(5, value.getUpload());
        stmt.bindLong(6, value.getDel());
        // An oid found in no row updates nothing and raises no error.
        stmt.bindLong(7, value.getOid());
      }
    };
    this.__updateAdapterOfNoteItemEntity = new EntityDeletionOrUpdateAdapter<NoteItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `myrec_note_items` SET `itemsId` = ?,`status` = ?,`content` = ?,`createTime` = ?,`modifyTime` = ?,`position` = ?,`noteId` = ?,`oid` = ?,`upload` = ?,`del` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItemEntity value) {
        stmt.bindLong(1, value.getItemsId());
        stmt.bindLong(2, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getModifyTime());
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        stmt.bindLong(7, value.getNoteId());
        stmt.bindLong(8, value.getOid());
        stmt.bindLong(9, value.getUpload());
        stmt.bindLong(10, value.getDel());
        // The 11th placeholder is the WHERE oid, after the ten SET columns.
        stmt.bindLong(11, value.getOid());
      }
    };
    // Removes every note but leaves myrec_note_items untouched; deleteItmes clears those, so
    // emptying both tables needs both calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM myrec_note";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItmes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM myrec_note_items";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final NoteEntity entity) {
    // A Single rather than a Completable, so the caller receives the new row's rowid.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid SQLite reports for the inserted row.
          final Long _result = __insertionAdapterOfNoteEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<? extends NoteEntity> record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is one transaction: an ABORT on any note rolls back the notes inserted
          // before it.
          __insertionAdapterOfNoteEntity.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final NoteEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of changed rows, which is dropped, so an update that matched
          // nothing still completes.
          __updateAdapterOfNoteEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertItem(final NoteItemEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Same pattern as insert, without returning the rowid.
          __insertionAdapterOfNoteItemEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertItems(final List<? extends NoteItemEntity> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All items or none: a conflict on any item rolls back the ones inserted before it.
          __insertionAdapterOfNoteItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateItem(final NoteItemEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with notes, an item whose oid matches no row completes without changing anything.
          __updateAdapterOfNoteItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // is returned even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteItmes() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Clears only the items table; the notes stay.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItmes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteItmes.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<NoteEntity>> getByDay(final String day) {
    // No day column: the live notes created on that day (yyyy-MM-dd, local time), newest first.
    final long _dayStart = DateTimeUtils.stampFromData(day);
    // The end is the start moved forward by one calendar day, in the default time zone.
    final Calendar _dayEnd = Calendar.getInstance();
    _dayEnd.setTimeInMillis(_dayStart);
    // Adding a calendar day instead of a fixed 86,400,000 ms keeps the end at the next local
    // midnight on a 23- or 25-hour daylight-saving day.
    _dayEnd.add(Calendar.DAY_OF_MONTH, 1);
    // Half-open range: a note stamped exactly at the next midnight falls on the next day, never on
    // both.
    final String _sql = "SELECT * FROM myrec_note WHERE del=0 AND createTime >= ? AND createTime < ? ORDER BY createTime DESC";
    // Two placeholders: the day's start and the next day's start.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, _dayStart);
    _statement.bindLong(2, _dayEnd.getTimeInMillis());
    return __queryNotes(_statement);
  }

  @Override
  public Single<List<NoteEntity>> getWait() {
    // Waiting notes are marked upload=1 (waitUp()/delete()); deleted ones included, as in the @Query.
    // With them the notes of items waiting for upload: the worker sends those only after their note.
    final String _sql = "SELECT * FROM myrec_note WHERE upload=1 OR id IN (SELECT noteId FROM myrec_note_items WHERE upload=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryNotes(_statement);
  }

  @Override
  public Single<List<NoteEntity>> getAll() {
    // delete_flag / create_time of the @Query are del / createTime here.
    final String _sql = "SELECT * FROM myrec_note WHERE del=0 ORDER BY createTime DESC";
    // No placeholders; the newest live note comes first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryNotes(_statement);
  }

  @Override
  public Single<List<NoteItemEntity>> getItemsAll() {
    // Unlike the @Query: soft-deleted items left out, oldest first (the note list shows the last item).
    final String _sql = "SELECT * FROM myrec_note_items WHERE del=0 ORDER BY createTime ASC";
    // No placeholders; items of every note come back in one list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryItems(_statement);
  }

  @Override
  public Single<List<NoteItemEntity>> getItemsWait() {
    // Waiting items are marked upload=1 (waitUp()/delete()), deleted ones included, as in the @Query.
    final String _sql = "SELECT * FROM myrec_note_items WHERE upload=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryItems(_statement);
  }

  @Override
  public Single<List<NoteItemEntity>> getItemsWaitByNoteId(final int noteId) {
    // Unlike the @Query (live items): the note's items waiting for upload, which SqlUploadWorker sends.
    final String _sql = "SELECT * FROM myrec_note_items WHERE upload=1 AND noteId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int is widened to a long for binding.
    _statement.bindLong(1, noteId);
    return __queryItems(_statement);
  }

  // Runs the bound query on each subscription and reads every row into a NoteEntity.
  private Single<List<NoteEntity>> __queryNotes(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      public List<NoteEntity> call() throws Exception {
        // Runs on each subscription; false means the cursor is not copied, and null means there is
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the query must return all six, as SELECT * on
          // myrec_note does; a missing one fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // No rows gives an empty list, never null.
          final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteEntity _item;
            _item = new NoteEntity();
            // id is read as an int, while createTime and oid are read as longs.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on success and on error alike.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since each subscription reruns the same
        // bound statement.
        _statement.release();
      }
    });
  }

  // Runs the bound query on each subscription and reads every row into a NoteItemEntity.
  private Single<List<NoteItemEntity>> __queryItems(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<NoteItemEntity>>() {
      @Override
      public List<NoteItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All ten item columns must be present, or the Single fails.
          final int _cursorIndexOfItemsId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final List<NoteItemEntity> _result = new ArrayList<NoteItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteItemEntity _item;
            _item = new NoteItemEntity();
            // itemsId, status and noteId are read as ints; createTime, modifyTime and oid as
            // longs.
            _item.setItemsId(_cursor.getInt(_cursorIndexOfItemsId));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setNoteId(_cursor.getInt(_cursorIndexOfNoteId));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on success and on error alike.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, not after each run, for the same reason as in
        // __queryNotes.
        _statement.release();
      }
    });
  }
}
