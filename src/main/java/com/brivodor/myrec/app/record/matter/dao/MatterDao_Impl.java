/*
 * Stores matter records and their item records in two SQLite tables, tb_matter and tb_matter_item,
 * and reads them back through Room. Every operation is wrapped in an RxJava Single or Completable,
 * so the database is only touched when a subscriber subscribes, and each new subscription runs the
 * work again. The constructor builds one reusable statement holder per write, and the write
 * methods run those holders inside a begin/success/end transaction on the shared __db. Reads bind
 * their arguments when the method is called; on subscription they open a cursor, resolve the
 * column indexes once, copy each row into a new entity through its setters, and close the cursor.
 * Updates and item deletes find rows by the oid column, while the queries filter on id,
 * matterBankId, matterOId, timeStr, upload or del.
 */
package com.brivodor.myrec.app.record.matter.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivodor.myrec.app.record.matter.model.MatterEntity;
import com.brivodor.myrec.app.record.matter.model.MatterItemEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MatterDao on top of one RoomDatabase. All writes are atomic per call: a failure
 * anywhere inside a call's transaction rolls back every row that call touched.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatterDao_Impl implements MatterDao {
  // Database shared by every adapter, prepared statement and query in this class. All transactions
  // begin and end on it, and all cursors are opened against it.
  private final RoomDatabase __db;

  // Inserts one or many tb_matter rows. The statement comes from createQuery and is reused across
  // calls rather than rebuilt for each entity.
  private final EntityInsertionAdapter<MatterEntity> __insertionAdapterOfMatterEntity;

  // Inserts tb_matter_item rows. The insertItem method uses it for a whole list at once.
  private final EntityInsertionAdapter<MatterItemEntity> __insertionAdapterOfMatterItemEntity;

  // Deletes tb_matter_item rows whose oid matches the entity's oid. No other field of the entity
  // takes part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<MatterItemEntity> __deletionAdapterOfMatterItemEntity;

  // Rewrites every tb_matter column of the row whose oid equals the entity's oid. It is used by
  // updateMatter.
  private final EntityDeletionOrUpdateAdapter<MatterEntity> __updateAdapterOfMatterEntity;

  // Rewrites every tb_matter_item column of the row whose oid equals the entity's oid. It is used
  // by updateItem.
  private final EntityDeletionOrUpdateAdapter<MatterItemEntity> __updateAdapterOfMatterItemEntity;

  // Holds the bulk delete used by deleteAllMatter. It must be acquired before use and released
  // afterwards so that the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMatter;

  // Builds all write helpers up front but runs no SQL. Each helper keeps only a reference to __db
  // until its statement is first needed.
  public MatterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatterEntity = new EntityInsertionAdapter<MatterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row (for example a duplicate unique key) fail the statement
        // with an exception rather than replace or skip it. The fourteenth placeholder is wrapped
        // in nullif(?, 0), so an oid of 0 is stored as SQL NULL instead of 0. Any other oid, such
        // as 42, is stored as given.
        return "INSERT OR ABORT INTO `tb_matter` (`id`,`name`,`remark`,`startTime`,`endTime`,`matterType`,`circleType`,`circleTime`,`position`,`modifyTime`,`matterStatus`,`schedule`,`timeStr`,`oid`,`upload`,`del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterEntity value) {
        // Binding order must match the column list in createQuery: parameter 1 is id, 2 is name,
        // and so on up to 16 for del. Moving a column in the query without moving its bind would
        // write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // String fields may be null, so they are bound explicitly as SQL NULL. The numeric getters
        // are bound directly with bindLong, which also widens int values such as matterType.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getMatterType());
        stmt.bindLong(7, value.getCircleType());
        stmt.bindLong(8, value.getCircleTime());
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        stmt.bindLong(10, value.getModifyTime());
        stmt.bindLong(11, value.getMatterStatus());
        if (value.getSchedule() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSchedule());
        }
        if (value.getTimeStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimeStr());
        }
        // This value passes through nullif in the query, so 0 here ends up as NULL in the oid
        // column.
        stmt.bindLong(14, value.getOid());
        stmt.bindLong(15, value.getUpload());
        stmt.bindLong(16, value.getDel());
      }
    };
    this.__insertionAdapterOfMatterItemEntity = new EntityInsertionAdapter<MatterItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the tb_matter insert: OR ABORT on conflict, and nullif turns an oid of 0
        // (the seventh placeholder) into NULL.
        return "INSERT OR ABORT INTO `tb_matter_item` (`id`,`matterBankId`,`matterOId`,`content`,`position`,`createTime`,`oid`,`upload`,`del`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterItemEntity value) {
        // Nine binds, in the same order as the nine columns named in the item insert query.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatterBankId());
        stmt.bindLong(3, value.getMatterOId());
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
        stmt.bindLong(6, value.getCreateTime());
        // Bound as a plain long; the query's nullif then decides whether 0 becomes NULL.
        stmt.bindLong(7, value.getOid());
        stmt.bindLong(8, value.getUpload());
        stmt.bindLong(9, value.getDel());
      }
    };
    this.__deletionAdapterOfMatterItemEntity = new EntityDeletionOrUpdateAdapter<MatterItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the oid column identifies the row. An entity whose oid matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `tb_matter_item` WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterItemEntity value) {
        // The single placeholder receives the entity's oid; id, matterBankId and the other fields
        // are ignored for deletion.
        stmt.bindLong(1, value.getOid());
      }
    };
    this.__updateAdapterOfMatterEntity = new EntityDeletionOrUpdateAdapter<MatterEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns, including oid itself, and selects the row with WHERE oid = ?.
        // Since parameter 14 and parameter 17 are both bound from getOid, the oid column keeps its
        // value. OR ABORT fails the statement if the new values break a constraint.
        return "UPDATE OR ABORT `tb_matter` SET `id` = ?,`name` = ?,`remark` = ?,`startTime` = ?,`endTime` = ?,`matterType` = ?,`circleType` = ?,`circleTime` = ?,`position` = ?,`modifyTime` = ?,`matterStatus` = ?,`schedule` = ?,`timeStr` = ?,`oid` = ?,`upload` = ?,`del` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterEntity value) {
        // Parameters 1 to 16 follow the SET list in createQuery, and parameter 17 is the WHERE key
        // bound at the end.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getMatterType());
        stmt.bindLong(7, value.getCircleType());
        stmt.bindLong(8, value.getCircleTime());
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        stmt.bindLong(10, value.getModifyTime());
        stmt.bindLong(11, value.getMatterStatus());
        if (value.getSchedule() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSchedule());
        }
        if (value.getTimeStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimeStr());
        }
        stmt.bindLong(14, value.getOid());
        stmt.bindLong(15, value.getUpload());
        stmt.bindLong(16, value.getDel());
        // The seventeenth parameter is the WHERE oid = ? key. An entity with oid 7 updates only
        // the row whose oid is 7, and updates nothing if no such row exists.
        stmt.bindLong(17, value.getOid());
      }
    };
    this.__updateAdapterOfMatterItemEntity = new EntityDeletionOrUpdateAdapter<MatterItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all nine item columns and locates the row by its current oid. Unlike the insert,
        // the update has no nullif, so an oid of 0 here is matched literally against 0.
        return "UPDATE OR ABORT `tb_matter_item` SET `id` = ?,`matterBankId` = ?,`matterOId` = ?,`content` = ?,`position` = ?,`createTime` = ?,`oid` = ?,`upload` = ?,`del` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterItemEntity value) {
        // Parameters 1 to 9 follow the SET list, and the tenth, bound last, is the lookup key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatterBankId());
        stmt.bindLong(3, value.getMatterOId());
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
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getOid());
        stmt.bindLong(8, value.getUpload());
        stmt.bindLong(9, value.getDel());
        // Bound from the same getter as parameter 7, so the row found by oid keeps that oid after
        // the update.
        stmt.bindLong(10, value.getOid());
      }
    };
    this.__preparedStmtOfDeleteAllMatter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of tb_matter and has no WHERE clause. Rows in tb_matter_item are not
        // touched by this statement.
        final String _query = "DELETE FROM tb_matter";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertMatter(final MatterEntity record) {
    // The insert runs only when the Single is subscribed. It emits the new row's id as returned by
    // insertAndReturnId, or errors if the insert aborts.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert so that a failure can be rolled back as a
        // unit. The finally block guarantees endTransaction runs even when the insert throws.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMatterEntity.insertAndReturnId(record);
          // Marks the work to be committed. If an exception skips this line, endTransaction rolls
          // the transaction back instead of committing it.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable inserMatters(final List<? extends MatterEntity> record) {
    // Completes once every entity in the list is inserted. Because all inserts share one
    // transaction, a conflict on the third of five entities also undoes the first two, and the
    // Completable errors. An empty list commits a transaction with no rows.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the shared insert statement once per element, in list order.
          __insertionAdapterOfMatterEntity.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertItem(final List<MatterItemEntity> items) {
    // Same transactional pattern as inserMatters, applied to tb_matter_item. Either all items are
    // inserted or, after any failure, none are.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatterItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteItems(final List<MatterItemEntity> record) {
    // Deletes each item by oid inside one transaction. Items whose oid matches no row are skipped
    // silently, and a failure rolls back deletions already made in this call.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per element. The number of rows affected is computed by the
          // adapter but not returned to the caller.
          __deletionAdapterOfMatterItemEntity.handleMultiple(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateMatter(final MatterEntity record) {
    // Completes normally whether or not a row with this oid exists, because the affected-row count
    // from handle is discarded.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes the oid-keyed UPDATE for this one entity inside the open transaction.
          __updateAdapterOfMatterEntity.handle(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateItem(final MatterItemEntity item) {
    // Same as updateMatter but for a single tb_matter_item row. It completes normally even when
    // nothing matched the oid.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the item UPDATE, which rewrites all nine columns of the matching row.
          __updateAdapterOfMatterItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllMatter() {
    // Empties tb_matter on each subscription. Subscribing twice simply runs the delete twice, and
    // the second run finds nothing to remove.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction opens. The finally block releases it
        // only after endTransaction, so it stays in use for the whole delete, even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMatter.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of removed rows, which is dropped; callers only
          // learn that the delete succeeded or failed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllMatter.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<MatterEntity> getMatter(final int id) {
    // Looks up by the id column, unlike the writes, which match rows by oid.
    final String _sql = "SELECT * FROM tb_matter WHERE id=?";
    // Takes a pooled query object sized for one argument. It is bound immediately, so the id is
    // fixed at the time getMatter is called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<MatterEntity>() {
      @Override
      public MatterEntity call() throws Exception {
        // Runs the query directly against __db. false means the cursor is used as returned rather
        // than copied first, and null means no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All sixteen column indexes are resolved once, before any row is read. A missing column
          // throws here and the Single reports it as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfMatterType = CursorUtil.getColumnIndexOrThrow(_cursor, "matterType");
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfCircleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "circleTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfMatterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStatus");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final MatterEntity _result;
          // Only the first row is converted. If several rows share the same id, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new MatterEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _result.setMatterType(_cursor.getInt(_cursorIndexOfMatterType));
            _result.setCircleType(_cursor.getInt(_cursorIndexOfCircleType));
            _result.setCircleTime(_cursor.getLong(_cursorIndexOfCircleTime));
            _result.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _result.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
            _result.setMatterStatus(_cursor.getInt(_cursorIndexOfMatterStatus));
            _result.setSchedule(_cursor.getString(_cursorIndexOfSchedule));
            _result.setTimeStr(_cursor.getString(_cursorIndexOfTimeStr));
            _result.setOid(_cursor.getLong(_cursorIndexOfOid));
            _result.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _result.setDel(_cursor.getInt(_cursorIndexOfDel));
          } else {
            _result = null;
          }
          // An id with no row produces an EmptyResultSetException, which reaches the subscriber as
          // onError instead of a null value. The message includes the SQL text for tracing.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled query is returned to its pool only when this callable is garbage-collected.
      // Keeping it until then lets every re-subscription of the same Single run the query again
      // with the bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterEntity>> getMatterAll() {
    // Returns only rows whose del is 0, newest first by modifyTime. For example, rows with
    // modifyTime 300, 100 and 200 come back in the order 300, 200, 100.
    final String _sql = "SELECT * FROM tb_matter WHERE del=0 ORDER BY modifyTime DESC";
    // Zero arguments are needed, so nothing is bound before the Single is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MatterEntity>>() {
      @Override
      public List<MatterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfMatterType = CursorUtil.getColumnIndexOrThrow(_cursor, "matterType");
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfCircleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "circleTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfMatterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStatus");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // getCount presizes the list so that adding every row never grows it. A query with no
          // matches yields an empty list rather than an error.
          final List<MatterEntity> _result = new ArrayList<MatterEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every matching row, including the first, is
          // visited once, in the order the SQL returns them.
          while(_cursor.moveToNext()) {
            final MatterEntity _item;
            _item = new MatterEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setMatterType(_cursor.getInt(_cursorIndexOfMatterType));
            _item.setCircleType(_cursor.getInt(_cursorIndexOfCircleType));
            _item.setCircleTime(_cursor.getLong(_cursorIndexOfCircleTime));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
            _item.setMatterStatus(_cursor.getInt(_cursorIndexOfMatterStatus));
            _item.setSchedule(_cursor.getString(_cursorIndexOfSchedule));
            _item.setTimeStr(_cursor.getString(_cursorIndexOfTimeStr));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterEntity>> getMatterWait() {
    // Returns every matter row with upload equal to 1. Unlike getMatterAll there is no del filter
    // and no ORDER BY, so rows with del set to a non-zero value are included and the order is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM tb_matter WHERE upload=1";
    // No argument slots are reserved because the filter value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MatterEntity>>() {
      @Override
      public List<MatterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfMatterType = CursorUtil.getColumnIndexOrThrow(_cursor, "matterType");
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfCircleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "circleTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfMatterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStatus");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // An empty table or no row with upload equal to 1 produces an empty list rather than an
          // error.
          final List<MatterEntity> _result = new ArrayList<MatterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterEntity _item;
            _item = new MatterEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setMatterType(_cursor.getInt(_cursorIndexOfMatterType));
            _item.setCircleType(_cursor.getInt(_cursorIndexOfCircleType));
            _item.setCircleTime(_cursor.getLong(_cursorIndexOfCircleTime));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
            _item.setMatterStatus(_cursor.getInt(_cursorIndexOfMatterStatus));
            _item.setSchedule(_cursor.getString(_cursorIndexOfSchedule));
            _item.setTimeStr(_cursor.getString(_cursorIndexOfTimeStr));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterEntity>> getByDay(final String day) {
    // Matches timeStr exactly, as a string comparison. The day argument must therefore be in the
    // same textual form that was stored.
    final String _sql = "SELECT * FROM tb_matter WHERE timeStr=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day is bound as SQL NULL. Because timeStr=NULL is never true in SQL, that case
    // returns an empty list instead of the rows whose timeStr is NULL.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    return RxRoom.createSingle(new Callable<List<MatterEntity>>() {
      @Override
      public List<MatterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfMatterType = CursorUtil.getColumnIndexOrThrow(_cursor, "matterType");
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfCircleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "circleTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfMatterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matterStatus");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // One MatterEntity is built per matching row. No del filter is applied, so rows with del
          // set to a non-zero value are returned too.
          final List<MatterEntity> _result = new ArrayList<MatterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterEntity _item;
            _item = new MatterEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setMatterType(_cursor.getInt(_cursorIndexOfMatterType));
            _item.setCircleType(_cursor.getInt(_cursorIndexOfCircleType));
            _item.setCircleTime(_cursor.getLong(_cursorIndexOfCircleTime));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
            _item.setMatterStatus(_cursor.getInt(_cursorIndexOfMatterStatus));
            _item.setSchedule(_cursor.getString(_cursorIndexOfSchedule));
            _item.setTimeStr(_cursor.getString(_cursorIndexOfTimeStr));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterItemEntity>> getItems(final int matterBankId) {
    // Selects the non-deleted items of one matterBankId, oldest first by createTime. For example,
    // items created at 5, 1 and 3 are returned as 1, 3, 5.
    final String _sql = "SELECT * FROM tb_matter_item WHERE matterBankId =? AND del=0 ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long when bound, and this happens when getItems is called.
    _statement.bindLong(_argIndex, matterBankId);
    return RxRoom.createSingle(new Callable<List<MatterItemEntity>>() {
      @Override
      public List<MatterItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Nine item columns are resolved once for the whole cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatterBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterBankId");
          final int _cursorIndexOfMatterOId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterOId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // An id with no items yields an empty list, never an EmptyResultSetException as in
          // getMatter.
          final List<MatterItemEntity> _result = new ArrayList<MatterItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterItemEntity _item;
            _item = new MatterItemEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMatterBankId(_cursor.getInt(_cursorIndexOfMatterBankId));
            // matterOId and oid are read as long, while id and matterBankId are read as int,
            // mirroring the setter types used here.
            _item.setMatterOId(_cursor.getLong(_cursorIndexOfMatterOId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterItemEntity>> getItemsWait() {
    // Returns all items whose upload is 1, across every matter, with no del filter and no
    // ordering.
    final String _sql = "SELECT * FROM tb_matter_item WHERE upload=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MatterItemEntity>>() {
      @Override
      public List<MatterItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatterBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterBankId");
          final int _cursorIndexOfMatterOId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterOId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // The result list may be empty when no item has upload equal to 1.
          final List<MatterItemEntity> _result = new ArrayList<MatterItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterItemEntity _item;
            _item = new MatterItemEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMatterBankId(_cursor.getInt(_cursorIndexOfMatterBankId));
            _item.setMatterOId(_cursor.getLong(_cursorIndexOfMatterOId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterItemEntity>> getItemsWaitByMatterId(final int matterId) {
    // Despite the parameter name matterId, the filter is on matterBankId, combined with upload
    // equal to 1. No del filter is applied.
    final String _sql = "SELECT * FROM tb_matter_item WHERE upload=1 AND matterBankId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound when getItemsWaitByMatterId is called, so later changes to the caller's variable have
    // no effect on this Single.
    _statement.bindLong(_argIndex, matterId);
    return RxRoom.createSingle(new Callable<List<MatterItemEntity>>() {
      @Override
      public List<MatterItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatterBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterBankId");
          final int _cursorIndexOfMatterOId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterOId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // Returns an empty list when the matterBankId has no items with upload equal to 1.
          final List<MatterItemEntity> _result = new ArrayList<MatterItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterItemEntity _item;
            _item = new MatterItemEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMatterBankId(_cursor.getInt(_cursorIndexOfMatterBankId));
            _item.setMatterOId(_cursor.getLong(_cursorIndexOfMatterOId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatterItemEntity>> getItemsWaitByMatterOId(final int matterOId) {
    // Filters on the matterOId column together with upload equal to 1, returning matching items in
    // no fixed order.
    final String _sql = "SELECT * FROM tb_matter_item WHERE upload=1 AND matterOId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to a long for the bind. Values of matterOId beyond the int
    // range therefore cannot be passed through this method.
    _statement.bindLong(_argIndex, matterOId);
    return RxRoom.createSingle(new Callable<List<MatterItemEntity>>() {
      @Override
      public List<MatterItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatterBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterBankId");
          final int _cursorIndexOfMatterOId = CursorUtil.getColumnIndexOrThrow(_cursor, "matterOId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          // An empty list results when no item has this matterOId with upload equal to 1.
          final List<MatterItemEntity> _result = new ArrayList<MatterItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatterItemEntity _item;
            _item = new MatterItemEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMatterBankId(_cursor.getInt(_cursorIndexOfMatterBankId));
            _item.setMatterOId(_cursor.getLong(_cursorIndexOfMatterOId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setOid(_cursor.getLong(_cursorIndexOfOid));
            _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
            _item.setDel(_cursor.getInt(_cursorIndexOfDel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other queries, the pooled statement goes back to the pool only when this
      // callable is reclaimed by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
