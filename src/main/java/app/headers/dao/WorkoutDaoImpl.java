/*
 * Implements the workout data access on a Room database. Writes run inside a database transaction,
 * and reads run with a cancellation signal. Each is wrapped in a Callable and handed to
 * CoroutinesRoom.execute, so callers receive a suspended result. Adapters and shared statements
 * are built once in the constructor and reused on every call. Rows in OmmmHeader and OmmmItem are
 * linked by ownerId. Items are returned sorted by orderId and headers by ownerId descending.
 */
package app.headers.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.headers.model.Header;
import app.headers.model.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class WorkoutDaoImpl implements WorkoutDao {
  // Every adapter, shared statement and query in this class is bound to this database, which also
  // owns the transactions opened below.
  private final RoomDatabase __db;

  // Insertion adapters compile their INSERT once and rebind it for each entity passed in.
  private final EntityInsertionAdapter<Header> __insertionAdapterOfHeader;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  // Deletion adapters match rows by key columns only. For headers that is ownerId; for items it is
  // ownerId plus orderId.
  private final EntityDeletionOrUpdateAdapter<Header> __deletionAdapterOfHeader;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  // Shared statements are acquired and released around each use, so one compiled statement serves
  // repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsByOwner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsNotInHeader;

  public WorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeader = new EntityInsertionAdapter<Header>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means inserting a header whose key already exists overwrites that row instead
        // of failing, so re-inserting the same header is an update.
        return "INSERT OR REPLACE INTO `OmmmHeader` (`ownerId`,`name`,`repeat`,`lastSelectedTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Header value) {
        bindHeader(stmt, value);
      }

      // Binds positions 1 to 4 in the same order as the column list in createQuery. Reordering
      // either side would put values in the wrong columns.
      protected void bindHeader(SupportSQLiteStatement stmt, Header value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // SQLite has no boolean type, so repeat is stored as 1 or 0 and read back with a nonzero
        // test in getAllHeaders.
        final int _tmp = value.isRepeat() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // getDuration is written to the lastSelectedTime column, and getAllHeaders reads that
        // column back into the fourth Header constructor argument.
        stmt.bindLong(4, value.getDuration());
      }
    };
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OmmmItem` (`ownerId`,`orderId`,`name`,`chimeName`,`chimeUri`,`durationSeconds`,`repeat`,`autoPlayNext`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Item value) {
        bindItem(stmt, value);
      }

      // Binds positions 1 to 8 in column order. Null strings are bound as SQL NULL because
      // bindString does not take null.
      protected void bindItem(SupportSQLiteStatement stmt, Item value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChimeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChimeName());
        }
        if (value.getChimeUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChimeUri());
        }
        // getPlayCount is stored in durationSeconds and getTotalCount in repeat. getItemsByOwner
        // reads those same columns back into the same constructor slots, so the round trip is
        // symmetric.
        stmt.bindLong(6, value.getPlayCount());
        stmt.bindLong(7, value.getTotalCount());
        final int _tmp = value.isPlayNext() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfHeader = new EntityDeletionOrUpdateAdapter<Header>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `OmmmHeader` WHERE `ownerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Header value) {
        bindHeaderOwnerId(stmt, value);
      }

      protected void bindHeaderOwnerId(SupportSQLiteStatement stmt, Header value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        // Matches one item by its owner and its position within that owner's list.
        return "DELETE FROM `OmmmItem` WHERE `ownerId` = ? AND `orderId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Item value) {
        bindItemKeys(stmt, value);
      }

      protected void bindItemKeys(SupportSQLiteStatement stmt, Item value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
      }
    };
    this.__preparedStmtOfDeleteItemsByOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item of one owner in a single statement, however many rows it has.
        final String _query = "DELETE FROM OmmmItem WHERE ownerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsNotInHeader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes items whose ownerId has no matching header row.
        final String _query = "DELETE FROM OmmmItem WHERE ownerId NOT IN (SELECT DISTINCT ownerId FROM OmmmHeader)";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list.
   */
  public static <T> List<T> emptyList() {
    // Returns the shared immutable empty list from Collections, so adding to it throws.
    return Collections.emptyList();
  }

  @Override
  public Object deleteHeader(final Header header, Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction, which is why each write method
    // below opens its own transaction inside.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back. The finally block guarantees the transaction is always closed.
        __db.beginTransaction();
        try {
          __deletionAdapterOfHeader.handle(header);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItemsByOwner(final long ownerId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts. The outer finally returns
        // it to the pool even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsByOwner.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ownerId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItemsByOwner.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHeader(final Header header, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the adapter uses OR REPLACE, a header whose key already exists is overwritten
          // rather than rejected.
          __insertionAdapterOfHeader.insert(header);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertItems(final List<Item> list, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are inserted with one compiled statement inside one transaction. A
          // failure on any item rolls back the whole list, and an empty list commits nothing.
          __insertionAdapterOfItem.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsByOwner(final long ownerId, Continuation<? super List<Item>> $completion) {
    // Sorting by orderId ascending returns an owner's items in their stored sequence, for example
    // indices 0, 1, 2 for a three-item list.
    final String _sql = "SELECT * FROM OmmmItem WHERE ownerId=? ORDER BY orderId ASC";
    // The second argument is the number of bind parameters, here the single ownerId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // The statement is prepared outside the callable, and the cancellation signal lets Room abort
    // the running query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        // The cursor is opened with no cancellation signal of its own and outside a Room-managed
        // transaction, because the outer execute call already handles cancellation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // immediately instead of failing row by row.
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "chimeName");
          final int _cursorIndexOfChimeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "chimeUri");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfIsPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
          // The list is presized to the row count, and an owner with no items yields an empty list
          // rather than null.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item _item;
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChimeName;
            if (_cursor.isNull(_cursorIndexOfChimeName)) {
              _tmpChimeName = null;
            } else {
              _tmpChimeName = _cursor.getString(_cursorIndexOfChimeName);
            }
            final String _tmpChimeUri;
            if (_cursor.isNull(_cursorIndexOfChimeUri)) {
              _tmpChimeUri = null;
            } else {
              _tmpChimeUri = _cursor.getString(_cursorIndexOfChimeUri);
            }
            final int _tmpPlayCount;
            _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final boolean _tmpIsPlayNext;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPlayNext);
            // Any nonzero stored value is read as true, matching the 1 or 0 written by bindItem.
            _tmpIsPlayNext = _tmp != 0;
            _item = new Item(_tmpOwnerId,_tmpIndex,_tmpName,_tmpChimeName,_tmpChimeUri,_tmpPlayCount,_tmpTotalCount,_tmpIsPlayNext);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to the pool. Both happen
          // even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHeaders(Continuation<? super List<Header>> $completion) {
    // Descending ownerId puts the highest id first; for example, ids 1101, 1301 and 1205 come back
    // as 1301, 1205, 1101.
    final String _sql = "SELECT * FROM OmmmHeader ORDER BY ownerId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Header>>() {
      @Override
      public List<Header> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // With no header rows, the loop never runs and an empty list is returned.
          final List<Header> _result = new ArrayList<Header>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Header _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsRepeat;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepeat);
            // The repeat flag is decoded with the same nonzero test used for items.
            _tmpIsRepeat = _tmp != 0;
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item = new Header(_tmpId,_tmpName,_tmpIsRepeat,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItemsByOwners(final List<Long> ownerIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built per call because its length depends on the input. Three ids give
        // DELETE FROM OmmmItem WHERE ownerId in (?,?,?).
        _stringBuilder.append("DELETE FROM OmmmItem WHERE ownerId in (");
        final int _inputSize = ownerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled directly on the database, not taken from the shared pool,
        // since its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ownerIds) {
          // Placeholders are bound 1 to n in list order. A null element binds NULL, and ownerId IN
          // (NULL) matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens, and only the execution
        // is inside it, so a failure rolls back the delete.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countHeaders(Continuation<? super Integer> $completion) {
    // COUNT over ownerId counts header rows with a non-null ownerId. The query always yields
    // exactly one row.
    final String _sql = "SELECT COUNT (ownerId) FROM OmmmHeader";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the first row. A NULL cell or an empty cursor makes
          // the result null instead of throwing.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
