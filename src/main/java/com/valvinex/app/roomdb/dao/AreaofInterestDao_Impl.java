/*
 * Caches the areas of life in the AreaofLifeResponse table. Writes go through one insertion
 * adapter or one shared update statement, each run inside its own transaction. Both reads build a
 * RoomSQLiteQuery and pass it to the private query helper. That helper maps cursor rows back to
 * objects, then closes the cursor and releases the statement. Every public path asserts it is not
 * inside a suspending transaction before touching the database.
 */
package com.valvinex.app.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvinex.app.dataManager.response.AreaofLifeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for AreaofLifeResponse rows. isSelected is stored as 0/1; a NULL reads
 * back as not selected.
 */
@SuppressWarnings("unchecked")
public final class AreaofInterestDao_Impl implements AreaofInterestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AreaofLifeResponse> __insertionAdapterOfAreaofLifeResponse;

  private final SharedSQLiteStatement __preparedStmtOfUpdateArea;

  public AreaofInterestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaofLifeResponse = new EntityInsertionAdapter<AreaofLifeResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row whose id already exists in full, so re-inserting a
        // fetched list overwrites any stored isSelected with the incoming value.
        return "INSERT OR REPLACE INTO `AreaofLifeResponse` (`id`,`isSelected`,`value`,`value_hi`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaofLifeResponse value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIsSelected() ? 1 : 0);
        // value is non-null on the Kotlin side, so it is bound without a null branch; value_hi may
        // be null and becomes SQL NULL.
        stmt.bindString(3, value.getValue());
        if (value.getValue_hi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue_hi());
        }
      }
    };
    this.__preparedStmtOfUpdateArea = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AreaofLifeResponse SET isSelected = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertAllArea(final List<AreaofLifeResponse> cards) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so a failing row also rolls back the rows before it.
    // An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaofLifeResponse.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateArea(final boolean isSelected, final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArea.acquire();
    _stmt.bindLong(1, isSelected ? 1 : 0);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // An id with no row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateArea.release(_stmt);
    }
  }

  @Override
  public List<AreaofLifeResponse> getAllAreas() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, isSelected,value,value_hi FROM AreaofLifeResponse", 0);
    return query(_statement);
  }

  @Override
  public List<AreaofLifeResponse> getAllSelectedAreas(final boolean isSelected) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, isSelected,value,value_hi FROM AreaofLifeResponse WHERE isSelected = ?", 1);
    // Passing false binds 0 and lists the unselected areas instead.
    _statement.bindLong(1, isSelected ? 1 : 0);
    return query(_statement);
  }

  private List<AreaofLifeResponse> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfValueHi = CursorUtil.getColumnIndexOrThrow(_cursor, "value_hi");
      // The list is pre-sized to the cursor's row count.
      final List<AreaofLifeResponse> _result = new ArrayList<AreaofLifeResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaofLifeResponse _item = new AreaofLifeResponse();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSelected(!_cursor.isNull(_cursorIndexOfIsSelected) && _cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        _item.setValue_hi(_cursor.getString(_cursorIndexOfValueHi));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in finally, also when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
