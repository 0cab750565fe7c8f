/*
 * Stores and reads question templates in the AskQuestionTemplate table of a Room database. The
 * constructor builds one reusable insert adapter and one shared delete statement, both tied to the
 * same database. Each write method wraps its statement in a transaction that is committed only
 * after the statement finishes. A template's question list is turned into a single text column on
 * insert and back into a list of Question objects on read, through the same converter instance.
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

import com.valvinex.app.dataManager.response.AskQuestionTemplate;
import com.valvinex.app.dataManager.response.Question;
import com.valvinex.app.roomdb.converter.TemplateQuestionListConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QuestionTemplateDao_Impl implements QuestionTemplateDao {
  private final RoomDatabase __db;

  /**
   * Binds each template into the insert statement and is reused for every row when a whole list is
   * inserted.
   */
  private final EntityInsertionAdapter<AskQuestionTemplate> __insertionAdapterOfAskQuestionTemplate;

  /**
   * Delete-all statement reused across calls; each use must acquire it and release it afterwards
   * so it can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestionTemplate;

  /**
   * One converter serves both directions, so the text written by fromStringList must stay readable
   * by toLifeArea.
   */
  private final TemplateQuestionListConverter __templateQuestionListConverter = new TemplateQuestionListConverter();

  public QuestionTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAskQuestionTemplate = new EntityInsertionAdapter<AskQuestionTemplate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose templateId already exists overwrite the stored one instead
        // of failing. Placeholders 1 to 8 follow this column order, which the bind calls below
        // must match.
        return "INSERT OR REPLACE INTO `AskQuestionTemplate` (`templateId`,`bgcolor`,`areacolor`,`image`,`areaoflife`,`questions`,`areaoflifeId`,`createdTs`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AskQuestionTemplate value) {
        // Each nullable field is bound as SQL NULL when absent, because unboxing a null Integer
        // for bindLong would throw. templateId and areaoflifeId are stored as integers and the
        // rest as text.
        if (value.getTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTemplateId());
        }
        if (value.getBgcolor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBgcolor());
        }
        if (value.getAreacolor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAreacolor());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getAreaoflife() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAreaoflife());
        }
        // The whole question list becomes one text value; if the converter returns null, column 6
        // is stored as NULL.
        final String _tmp = __templateQuestionListConverter.fromStringList(value.getQuestions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAreaoflifeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAreaoflifeId());
        }
        if (value.getCreatedTs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedTs());
        }
      }
    };
    this.__preparedStmtOfDeleteAllQuestionTemplate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AskQuestionTemplate";
        return _query;
      }
    };
  }

  @Override
  public void insertAllQuestionTemplate(final List<AskQuestionTemplate> templates) {
    // All rows of the list share one transaction. If one insert throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back, leaving none of the list stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAskQuestionTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllQuestionTemplate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestionTemplate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuestionTemplate.release(_stmt);
    }
  }

  @Override
  public List<AskQuestionTemplate> getAllQuestionTemplate() {
    // Reads seven columns by name; createdTs is not among them.
    final String _sql = "SELECT templateId, bgcolor, areacolor, image, areaoflife, questions,areaoflifeId FROM AskQuestionTemplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in finally, even if reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop; a column missing from the result
      // throws here instead of yielding wrong values.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgcolor");
      final int _cursorIndexOfAreacolor = CursorUtil.getColumnIndexOrThrow(_cursor, "areacolor");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAreaoflife = CursorUtil.getColumnIndexOrThrow(_cursor, "areaoflife");
      final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
      final int _cursorIndexOfAreaoflifeId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaoflifeId");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<AskQuestionTemplate> _result = new ArrayList<AskQuestionTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AskQuestionTemplate _item;
        final Integer _tmpTemplateId;
        // isNull is checked first because getInt has no way to return null, and the Integer field
        // must stay null for a NULL column.
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
        }
        final String _tmpBgcolor;
        _tmpBgcolor = _cursor.getString(_cursorIndexOfBgcolor);
        final String _tmpAreacolor;
        _tmpAreacolor = _cursor.getString(_cursorIndexOfAreacolor);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpAreaoflife;
        _tmpAreaoflife = _cursor.getString(_cursorIndexOfAreaoflife);
        final List<Question> _tmpQuestions;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestions);
        // The raw text, which can be null for a NULL column, goes back through the converter to
        // rebuild the list.
        _tmpQuestions = __templateQuestionListConverter.toLifeArea(_tmp);
        final Integer _tmpAreaoflifeId;
        if (_cursor.isNull(_cursorIndexOfAreaoflifeId)) {
          _tmpAreaoflifeId = null;
        } else {
          _tmpAreaoflifeId = _cursor.getInt(_cursorIndexOfAreaoflifeId);
        }
        // The eighth constructor argument is createdTs, passed as null because the query does not
        // read that column.
        _item = new AskQuestionTemplate(_tmpTemplateId,_tmpBgcolor,_tmpAreacolor,_tmpImage,_tmpAreaoflife,_tmpQuestions,_tmpAreaoflifeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
