package com.dev.module_file_scan.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for ConvertHistoryEntity: inserts and deletes run in their own transactions, and reads
 * come back as Flows that run the query again whenever the table changes.
 */
public final class ConvertHistoryDao_Impl implements ConvertHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConvertHistoryEntity> __insertionAdapterOfConvertHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<ConvertHistoryEntity> __deletionAdapterOfConvertHistoryEntity;

  public ConvertHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConvertHistoryEntity = new EntityInsertionAdapter<ConvertHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indexes below: filename is 1 and so on up to
        // id at 7.
        return "INSERT OR ABORT INTO `ConvertHistoryEntity` (`filename`,`oriFormat`,`destFormat`,`oriUri`,`destPath`,`timeMillis`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConvertHistoryEntity entity) {
        // Nullable text columns are bound as SQL NULL rather than as an empty string.
        if (entity.getFilename() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilename());
        }
        if (entity.getOriFormat() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOriFormat());
        }
        if (entity.getDestFormat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDestFormat());
        }
        if (entity.getOriUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOriUri());
        }
        if (entity.getDestPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDestPath());
        }
        // timeMillis is a primitive, so it is always bound and can never be NULL.
        statement.bindLong(6, entity.getTimeMillis());
        // A null id binds NULL, which lets SQLite assign one if id is an integer primary key; OR
        // ABORT makes a duplicate id fail the insert.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfConvertHistoryEntity = new EntityDeletionOrUpdateAdapter<ConvertHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by id, so an entity whose id is null deletes nothing.
        return "DELETE FROM `ConvertHistoryEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConvertHistoryEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final ConvertHistoryEntity entity, final Continuation<? super Unit> $completion) {
    // The true argument makes Room run this inside a transaction, on a background dispatcher
    // unless a transaction is already open.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConvertHistoryEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<ConvertHistoryEntity> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per list element inside one transaction, so one
          // failure rolls back the whole list; an empty list changes nothing.
          __deletionAdapterOfConvertHistoryEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ConvertHistoryEntity>> getHistory(final String oriFormat,
      final String destFormat) {
    // A null argument binds NULL, and oriFormat=NULL is never true in SQL, so a null format gives
    // an empty list rather than the rows with null formats.
    final String _sql = "SELECT * FROM ConvertHistoryEntity WHERE oriFormat=? AND destFormat=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (oriFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oriFormat);
    }
    _argIndex = 2;
    if (destFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destFormat);
    }
    // The table name is what Room watches; any write to ConvertHistoryEntity makes this Flow query
    // again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ConvertHistoryEntity"}, new Callable<List<ConvertHistoryEntity>>() {
      @Override
      @NonNull
      public List<ConvertHistoryEntity> call() throws Exception {
        // The same _statement is run again on every emission, which is why it is released only in
        // finalize and not after the first query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfOriFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oriFormat");
          final int _cursorIndexOfDestFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "destFormat");
          final int _cursorIndexOfOriUri = CursorUtil.getColumnIndexOrThrow(_cursor, "oriUri");
          final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destPath");
          final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count; no rows gives an empty list, never null.
          final List<ConvertHistoryEntity> _result = new ArrayList<ConvertHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConvertHistoryEntity _item;
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpOriFormat;
            if (_cursor.isNull(_cursorIndexOfOriFormat)) {
              _tmpOriFormat = null;
            } else {
              _tmpOriFormat = _cursor.getString(_cursorIndexOfOriFormat);
            }
            final String _tmpDestFormat;
            if (_cursor.isNull(_cursorIndexOfDestFormat)) {
              _tmpDestFormat = null;
            } else {
              _tmpDestFormat = _cursor.getString(_cursorIndexOfDestFormat);
            }
            final String _tmpOriUri;
            if (_cursor.isNull(_cursorIndexOfOriUri)) {
              _tmpOriUri = null;
            } else {
              _tmpOriUri = _cursor.getString(_cursorIndexOfOriUri);
            }
            final String _tmpDestPath;
            if (_cursor.isNull(_cursorIndexOfDestPath)) {
              _tmpDestPath = null;
            } else {
              _tmpDestPath = _cursor.getString(_cursorIndexOfDestPath);
            }
            final long _tmpTimeMillis;
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // id is read with getInt, so stored values beyond int range would be cut to 32 bits.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ConvertHistoryEntity(_tmpFilename,_tmpOriFormat,_tmpDestFormat,_tmpOriUri,_tmpDestPath,_tmpTimeMillis,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, even when a column lookup throws because the
          // column is missing.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room's cache only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ConvertHistoryEntity> getHistoryById(final int id) {
    final String _sql = "SELECT * FROM ConvertHistoryEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ConvertHistoryEntity"}, new Callable<ConvertHistoryEntity>() {
      @Override
      @Nullable
      public ConvertHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfOriFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oriFormat");
          final int _cursorIndexOfDestFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "destFormat");
          final int _cursorIndexOfOriUri = CursorUtil.getColumnIndexOrThrow(_cursor, "oriUri");
          final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destPath");
          final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ConvertHistoryEntity _result;
          // Only the first row is read; with id unique there is at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpOriFormat;
            if (_cursor.isNull(_cursorIndexOfOriFormat)) {
              _tmpOriFormat = null;
            } else {
              _tmpOriFormat = _cursor.getString(_cursorIndexOfOriFormat);
            }
            final String _tmpDestFormat;
            if (_cursor.isNull(_cursorIndexOfDestFormat)) {
              _tmpDestFormat = null;
            } else {
              _tmpDestFormat = _cursor.getString(_cursorIndexOfDestFormat);
            }
            final String _tmpOriUri;
            if (_cursor.isNull(_cursorIndexOfOriUri)) {
              _tmpOriUri = null;
            } else {
              _tmpOriUri = _cursor.getString(_cursorIndexOfOriUri);
            }
            final String _tmpDestPath;
            if (_cursor.isNull(_cursorIndexOfDestPath)) {
              _tmpDestPath = null;
            } else {
              _tmpDestPath = _cursor.getString(_cursorIndexOfDestPath);
            }
            final long _tmpTimeMillis;
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result = new ConvertHistoryEntity(_tmpFilename,_tmpOriFormat,_tmpDestFormat,_tmpOriUri,_tmpDestPath,_tmpTimeMillis,_tmpId);
          } else {
            // A missing id emits null rather than an error, and this Flow emits again if a later
            // write adds the row.
            _result = null;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column maps to a String, long or Integer.
    return Collections.emptyList();
  }
}
