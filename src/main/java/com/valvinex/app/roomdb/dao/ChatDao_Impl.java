/*
 * Persists and reads the question threads in the QuestionModelList table. Writes use the insertion
 * adapter, an INSERT OR REPLACE of all eighteen columns, or one of two shared statements, each
 * inside its own transaction. The read is a LiveData backed by Room's InvalidationTracker, so
 * observers get a fresh list after writes to the table. The message list crosses the column
 * boundary through MessageTypeConverter: fromStringList on write, toLifeArea on read. Nullable
 * boxed fields go through the bindLong, bindString and getInt helpers, so a null property is
 * stored as SQL NULL and read back as null.
 */
package com.valvinex.app.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvinex.app.dataManager.response.chatMessage.Message;
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList;
import com.valvinex.app.roomdb.converter.MessageTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for QuestionModelList rows (the question threads). The messages list is
 * kept in a single text column through MessageTypeConverter.
 */
@SuppressWarnings("unchecked")
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionModelList> __insertionAdapterOfQuestionModelList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestion;

  /**
   * One converter instance serves the insert binding, updateMessages and the LiveData read.
   */
  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionModelList = new EntityInsertionAdapter<QuestionModelList>(__db) {
      @Override
      public String createQuery() {
        // The eighteen placeholders map to bind indexes 1 to 18 in this column order.
        return "INSERT OR REPLACE INTO `QuestionModelList` (`id`,`user`,`title`,`status`,`lastMessage`,`payment_type`,`updatedTs`,`createdTs`,`isPaid`,`messages`,`feedback`,`paidOn`,`bubbleColor`,`userStatusMessage`,`force_closed`,`paid_amount`,`paymentStatus`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionModelList value) {
        // Bind indexes must follow the column order of createQuery. Shifting one index writes
        // values into the wrong columns without any error.
        bindLong(stmt, 1, value.getId());
        bindLong(stmt, 2, value.getUser());
        bindString(stmt, 3, value.getTitle());
        bindLong(stmt, 4, value.getStatus());
        bindString(stmt, 5, value.getLastMessage());
        bindLong(stmt, 6, value.getPayment_type());
        bindString(stmt, 7, value.getUpdatedTs());
        bindString(stmt, 8, value.getCreatedTs());
        // isPaid keeps three states: null stays NULL, otherwise true is 1 and false is 0.
        if (value.isPaid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isPaid() ? 1 : 0);
        }
        // The whole message list becomes one text value. A null result from the converter is bound
        // as NULL by the helper.
        bindString(stmt, 10, __messageTypeConverter.fromStringList(value.getMessages()));
        if (value.getFeedback() == null) {
          stmt.bindNull(11);
        } else {
          // feedback and paid_amount are stored as REAL and may be NULL.
          stmt.bindDouble(11, value.getFeedback());
        }
        bindString(stmt, 12, value.getPaidOn());
        bindString(stmt, 13, value.getBubbleColor());
        bindString(stmt, 14, value.getUserStatusMessage());
        // force_closed is a non-null Boolean, so it is always written as 1 or 0.
        stmt.bindLong(15, value.getForce_closed() ? 1 : 0);
        if (value.getPaid_amount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPaid_amount());
        }
        bindLong(stmt, 17, value.getPaymentStatus());
        bindString(stmt, 18, value.getCurrency());
      }
    };
    this.__preparedStmtOfUpdateMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE QuestionModelList SET messages = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM QuestionModelList WHERE id = ?";
      }
    };
  }

  /**
   * Binds NULL for a null Integer instead of unboxing it, which would throw.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * Same null handling as bindLong, for text columns.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAllChat(final QuestionModelList chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thread with an existing id is replaced in full, including its messages column.
      __insertionAdapterOfQuestionModelList.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllChats(final List<QuestionModelList> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All threads go in one transaction, so a failure part way leaves none of the batch written.
      __insertionAdapterOfQuestionModelList.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessages(final int id, final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    // Only the messages column of thread id is rewritten; every other column stays as stored. An
    // id with no row changes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessages.acquire();
    bindString(_stmt, 1, __messageTypeConverter.fromStringList(messages));
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessages.release(_stmt);
    }
  }

  @Override
  public void deleteQuestion(final int chatId) {
    __db.assertNotSuspendingTransaction();
    // Removes the thread row together with its stored messages. An unknown chatId deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestion.acquire();
    _stmt.bindLong(1, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestion.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuestionModelList>> getAllLiveChats() {
    // Only these fourteen columns are read. payment_type, paid_amount, paymentStatus and currency
    // stay as a new QuestionModelList has them.
    final String _sql = "SELECT id,user,title,status,lastMessage,updatedTs,isPaid,messages,feedback, paidOn, bubbleColor,userStatusMessage,force_closed,createdTs FROM QuestionModelList";
    // The query is acquired once and reused for every re-run of the LiveData's computation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time the LiveData is active and the table has been written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionModelList"}, false, new Callable<List<QuestionModelList>>() {
      @Override
      public List<QuestionModelList> call() throws Exception {
        // Runs each time the LiveData recomputes, on Room's query executor rather than the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing from the select above, so the select and these lookups
          // must change together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTs");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfPaidOn = CursorUtil.getColumnIndexOrThrow(_cursor, "paidOn");
          final int _cursorIndexOfBubbleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleColor");
          final int _cursorIndexOfUserStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatusMessage");
          final int _cursorIndexOfForceClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "force_closed");
          final int _cursorIndexOfCreatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTs");
          final List<QuestionModelList> _result = new ArrayList<QuestionModelList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionModelList _item = new QuestionModelList();
            _item.setId(getInt(_cursor, _cursorIndexOfId));
            _item.setUser(getInt(_cursor, _cursorIndexOfUser));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setStatus(getInt(_cursor, _cursorIndexOfStatus));
            _item.setLastMessage(_cursor.getString(_cursorIndexOfLastMessage));
            _item.setUpdatedTs(_cursor.getString(_cursorIndexOfUpdatedTs));
            final Integer _tmpIsPaid = getInt(_cursor, _cursorIndexOfIsPaid);
            // NULL reads as null, 0 as false, and any other number as true.
            _item.setPaid(_tmpIsPaid == null ? null : _tmpIsPaid != 0);
            // toLifeArea turns the stored text back into the message list that fromStringList
            // wrote.
            _item.setMessages(__messageTypeConverter.toLifeArea(_cursor.getString(_cursorIndexOfMessages)));
            // Checks isNull first so a missing rating reads as null rather than 0.
            _item.setFeedback(_cursor.isNull(_cursorIndexOfFeedback) ? null : _cursor.getFloat(_cursorIndexOfFeedback));
            _item.setPaidOn(_cursor.getString(_cursorIndexOfPaidOn));
            _item.setBubbleColor(_cursor.getString(_cursorIndexOfBubbleColor));
            _item.setUserStatusMessage(_cursor.getString(_cursorIndexOfUserStatusMessage));
            _item.setForce_closed(_cursor.getInt(_cursorIndexOfForceClosed) != 0);
            _item.setCreatedTs(_cursor.getString(_cursorIndexOfCreatedTs));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for the next
          // recomputation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this Callable is garbage-collected, since every
        // recomputation needs it.
        _statement.release();
      }
    });
  }

  /**
   * Checks isNull first, so a NULL column becomes null instead of whatever getInt returns for
   * NULL.
   */
  private static Integer getInt(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }
}
