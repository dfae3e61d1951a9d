/*
 * Implements DayDao on Room. Each write is wrapped in a Completable that does nothing until
 * subscribed and then runs in its own transaction. Inserts go through one insertion adapter, and
 * deletes go through two shared statements that are acquired and released around each run. Each
 * read binds its arguments into a RoomSQLiteQuery when the method is called. It then hands the
 * query to __queryDays, which maps the rows to DayEntity objects.
 */
package com.brivodor.myrec.app.record.day;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for db_main_day, written like MatterDao_Impl: rows are keyed by the local oid
 * (nullif(?, 0) on insert), id is the server's id, and a row waiting for upload has upload=1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DayDao_Impl implements DayDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both write the same column list with the same bindings.
  private final EntityInsertionAdapter<DayEntity> __insertionAdapterOfDayEntity;

  // Shared statements are compiled once; each run acquires one, binds it, and releases it in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayEntity = new EntityInsertionAdapter<DayEntity>(__db) {
      // Because of nullif, an entity whose oid is 0 writes NULL into oid rather than 0.
      @Override
      public String createQuery() {
        // REPLACE as DayDao declares; a conflict can only come from the same oid.
        return "INSERT OR REPLACE INTO `db_main_day` (`id`,`dayString`,`diaryTime`,`content`,`position`,`weather`,`status`,`oid`,`upload`,`del`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayEntity value) {
        // Indexes 1 to 10 follow the column list in createQuery, so moving a column there means
        // renumbering every bind here.
        stmt.bindLong(1, value.getId());
        // dayString is stored as its getter computes it from diaryTime.
        if (value.getDayString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayString());
        }
        stmt.bindLong(3, value.getDiaryTime());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeather());
        }
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getOid());
        stmt.bindLong(9, value.getUpload());
        stmt.bindLong(10, value.getDel());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_main_day WHERE dayString = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_main_day";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final DayEntity record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction ends in finally. If the insert throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back, and the error reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayEntity.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<DayEntity> record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction for the whole list: a row that fails rolls back every row written before
        // it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayEntity.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String day) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound on each run, since the day differs between calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null day binds NULL, and dayString = NULL is never true in SQL, so nothing is deleted.
        if (day == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, day);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement can be
          // acquired again.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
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
  public Single<List<DayEntity>> getByDay(final String day) {
    // Adds ORDER BY oid DESC: the diary written last for the day comes first (HomeRespository takes [0]).
    final String _sql = "SELECT * FROM db_main_day WHERE dayString = ? ORDER BY oid DESC";
    // The second argument is the number of placeholders: one, for the day.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, which matches no row, so the Single yields an empty list.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // The day is bound now, when getByDay is called, so every subscription to the returned Single
    // reruns the query with that same day.
    return __queryDays(_statement);
  }

  @Override
  public Single<List<DayEntity>> getAll() {
    final String _sql = "SELECT * FROM db_main_day";
    // No placeholders: every row, in whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryDays(_statement);
  }

  @Override
  public Single<List<DayEntity>> getAllWait() {
    // The @Query reads status = 2, which nothing sets; SqlEntity.waitUp() marks a waiting diary upload=1.
    final String _sql = "SELECT * FROM db_main_day WHERE upload=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryDays(_statement);
  }

  // Runs the bound query on each subscription and reads every row into a DayEntity.
  private Single<List<DayEntity>> __queryDays(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<DayEntity>>() {
      @Override
      public List<DayEntity> call() throws Exception {
        // false means the cursor is not copied into memory; null means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the Single if a column is absent, so each query passed
          // here must return all nine columns, as SELECT * does.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryTime");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // Sized to the row count; no rows gives an empty list, never null.
          final List<DayEntity> _result = new ArrayList<DayEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DayEntity _item;
            _item = new DayEntity();
            // dayString is not read back: its getter always derives it from diaryTime.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDiaryTime(_cursor.getLong(_cursorIndexOfDiaryTime));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setWeather(_cursor.getString(_cursorIndexOfWeather));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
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
        // Released only when the Callable is collected rather than after a run, because each new
        // subscription executes the same bound statement again.
        _statement.release();
      }
    });
  }
}
