/*
 * Stores and reads ContactResponse rows in the ContactResponse table and implements ContactDao on
 * top of a RoomDatabase. Writes take one of three routes: an insertion adapter and an update
 * adapter that bind all twenty mapped columns from one object, or shared prepared statements that
 * change a few columns on rows matched by phone or id. Every write method opens its own
 * transaction around its statement and ends it in a finally block. Every read builds a
 * RoomSQLiteQuery, runs it through DBUtil and, for the list queries, maps each cursor row into a
 * new ContactResponse. The friendship, relationship and partnership lists pass through one shared
 * RelationTypeConverter on the way in and out, and getLiveSearch returns a LiveData that re-runs
 * its query when the table changes.
 */
package com.valvinex.app.compatibility.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvinex.app.compatibility.pojo.ContactResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor or at declaration, so one instance stays bound
 * to one database for its whole life and keeps no per-call state beyond the reusable statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // Database that every statement, transaction and query here runs against. It also supplies the
  // invalidation tracker that getLiveSearch uses to re-query after writes.
  private final RoomDatabase __db;

  // Binds all twenty columns of a ContactResponse to an INSERT OR REPLACE. Both insertContact and
  // insertAllContacts use it, so they follow the same conflict rule.
  private final EntityInsertionAdapter<ContactResponse> __insertionAdapterOfContactResponse;

  // One converter instance used in both directions: fromStringList when the adapters bind the
  // three relation lists, and toLifeArea when the read methods decode those columns. Whatever one
  // side writes has to be text the other side can read back.
  private final RelationTypeConverter __relationTypeConverter = new RelationTypeConverter();

  // Writes every mapped column of an existing row, which it finds by the object's own contact_id.
  // Only updateContact uses it.
  private final EntityDeletionOrUpdateAdapter<ContactResponse> __updateAdapterOfContactResponse;

  // Holds the compiled bulk update that updateToValvinexContact runs. acquire hands out the cached
  // statement and release returns it, so a method has to release it or later acquire calls cannot
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToValvinexContact;

  // Holds the single-column update that updateBlockFromPhone runs, using the same acquire and
  // release protocol as the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockFromPhone;

  // Holds the unconditional delete that deleteAllContacts runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

  // Holds the three-column relation update that updateToValvinexContactForCancelRequest runs by
  // phone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToValvinexContactForCancelRequest;

  // Holds the relation-plus-is_blocked update that updateToValvinexContactForBlock runs by phone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToValvinexContactForBlock;

  // Only builds the adapters and statement holders. Each createQuery is called lazily when its
  // statement is first acquired, so constructing the DAO compiles no SQL and does not touch the
  // database.
  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter captures __db so that its statements are compiled against the same
    // database the transactions below are opened on.
    this.__insertionAdapterOfContactResponse = new EntityInsertionAdapter<ContactResponse>(__db) {
      // The twenty column names are listed in the same order as the bind calls below, so
      // placeholder n is always filled by bind position n. Adding a column means extending the
      // list and the binding at the same position. OR REPLACE means that a row clashing with an
      // existing one on a unique or primary key replaces that row, where a plain INSERT would
      // fail.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContactResponse` (`contact_id`,`id`,`username`,`name`,`phone`,`email`,`image`,`gender`,`age`,`friendship`,`relationship`,`partnership`,`has_blocked`,`is_blocked`,`isValvinexContact`,`isDivider`,`connection_id`,`updated_ts`,`skip`,`request_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each object before the statement runs. Every nullable getter is checked first,
      // so a null field is bound as SQL NULL instead of failing when it is unboxed or bound as a
      // string.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactResponse value) {
        // contact_id is bound like any other column. With OR REPLACE, whatever value it holds
        // decides whether an existing row with the same key is replaced.
        if (value.getContact_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContact_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAge());
        }
        // Each relation list is turned into one string by the converter. When the converter
        // returns null the column is stored as NULL, so the read side sees NULL text and passes it
        // to toLifeArea.
        final String _tmp;
        _tmp = __relationTypeConverter.fromStringList(value.getFriendship());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __relationTypeConverter.fromStringList(value.getRelationship());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __relationTypeConverter.fromStringList(value.getPartnership());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Nullable Boolean flags are stored in three states: 1 for true, 0 for false and NULL when
        // unset. The read methods restore exactly these three states, so for example
        // isBlockedByYou false is bound as 0 at position 14 and comes back as false.
        final Integer _tmp_3;
        if (value.getHasBlockedYou() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasBlockedYou() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isBlockedByYou() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isBlockedByYou() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // The same three-state encoding applies to isValvinexContact. A row stored with NULL here
        // never matches the isValvinexContact = ? filters in the read methods, because the bound
        // value is always 0 or 1.
        final Integer _tmp_5;
        if (value.isValvinexContact() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isValvinexContact() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isDivider() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isDivider() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        // connection_id and updated_ts are stored as plain strings. updated_ts is not parsed here,
        // so any ordering or comparison on it is text-based.
        if (value.getConnectionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConnectionId());
        }
        if (value.getUpdatedTs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedTs());
        }
        // skip is bound without a null check, always as 0 or 1, so this adapter never writes NULL
        // into the skip column.
        final int _tmp_7;
        _tmp_7 = value.getSkip() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        // request_type is the last insert column, so its index of 20 also equals the placeholder
        // count in the INSERT.
        if (value.getRequest_type() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRequest_type());
        }
      }
    };
    // The update adapter binds positions 1 to 20 exactly as the insertion adapter does and adds
    // the key for the WHERE clause at position 21.
    this.__updateAdapterOfContactResponse = new EntityDeletionOrUpdateAdapter<ContactResponse>(__db) {
      // With UPDATE OR REPLACE, if the new values clash with another row's unique key, that other
      // row is removed so the update can go ahead. The SET list keeps the insert's column order,
      // and the WHERE key is a twenty-first placeholder.
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ContactResponse` SET `contact_id` = ?,`id` = ?,`username` = ?,`name` = ?,`phone` = ?,`email` = ?,`image` = ?,`gender` = ?,`age` = ?,`friendship` = ?,`relationship` = ?,`partnership` = ?,`has_blocked` = ?,`is_blocked` = ?,`isValvinexContact` = ?,`isDivider` = ?,`connection_id` = ?,`updated_ts` = ?,`skip` = ?,`request_type` = ? WHERE `contact_id` = ?";
      }

      // The null checks and conversions below repeat the insertion adapter's, so a value written
      // by either path reads back the same way.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactResponse value) {
        if (value.getContact_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContact_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAge());
        }
        final String _tmp;
        _tmp = __relationTypeConverter.fromStringList(value.getFriendship());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __relationTypeConverter.fromStringList(value.getRelationship());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __relationTypeConverter.fromStringList(value.getPartnership());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getHasBlockedYou() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasBlockedYou() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isBlockedByYou() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isBlockedByYou() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isValvinexContact() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isValvinexContact() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isDivider() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isDivider() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getConnectionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConnectionId());
        }
        if (value.getUpdatedTs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedTs());
        }
        final int _tmp_7;
        _tmp_7 = value.getSkip() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getRequest_type() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRequest_type());
        }
        // contact_id is both the first SET value and the WHERE key, so this update can never move
        // a row to a different contact_id. If contact_id is null, WHERE contact_id = NULL is never
        // true in SQL, so no row changes and no error is raised.
        if (value.getContact_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getContact_id());
        }
      }
    };
    // Seventeen placeholders: sixteen SET values and the phone in the WHERE clause.
    // updateToValvinexContact fills all of them before it executes the statement.
    this.__preparedStmtOfUpdateToValvinexContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here differs from the parameter order of updateToValvinexContact,
        // and the binding in that method follows this SQL: isValvinexContact is 1, id is 2, skip is
        // 3 and so on, up to phone at 17. Rows are matched by phone, so every row sharing that
        // phone is updated, and none is updated when there is no match or phone is null. name,
        // contact_id and request_type are never touched.
        final String _query = "UPDATE ContactResponse SET isValvinexContact = ?,id =?,skip = ?,updated_ts=?,username=?,email=?,image=?,has_blocked=?,is_blocked=?,isDivider=?,friendship=?,relationship=?,partnership=?,age=?,gender=?,connection_id=? WHERE phone =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlockFromPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContactResponse SET has_blocked=? WHERE id =?";
        return _query;
      }
    };
    // There is no WHERE clause, so every row in the table is removed, whatever its
    // isValvinexContact, isDivider or skip values.
    this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContactResponse";
        return _query;
      }
    };
    // Only the three relation columns change. Block flags, isValvinexContact and skip on the
    // matched rows keep their values.
    this.__preparedStmtOfUpdateToValvinexContactForCancelRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContactResponse SET friendship=?,relationship=?,partnership=? WHERE phone =?";
        return _query;
      }
    };
    // Works like the cancel-request statement but also sets is_blocked. has_blocked is left
    // unchanged.
    this.__preparedStmtOfUpdateToValvinexContactForBlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContactResponse SET friendship=?,relationship=?,partnership=?,is_blocked=? WHERE phone =?";
        return _query;
      }
    };
  }

  // All objects in the list are inserted inside one transaction, so if any insert throws, none of
  // the batch is kept. An empty list opens and commits a transaction that writes nothing. Because
  // the insert uses OR REPLACE and runs through the list in order, two entries that clash on a key
  // leave only the later one in the table.
  @Override
  public void insertAllContacts(final List<ContactResponse> contactList) {
    // Throws if this thread carries the context of a suspending transaction that it does not hold.
    // The check runs before any database work, and every method in this class makes it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactResponse.insert(contactList);
      // Without this call endTransaction would roll back. The call is skipped when insert throws,
      // so a failure discards the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, and it commits or rolls back depending on whether it was
      // marked successful.
      __db.endTransaction();
    }
  }

  // Single-object form of insertAllContacts with the same replace-on-conflict rule. The one
  // statement still runs inside an explicit transaction so that it commits as one unit.
  @Override
  public void insertContact(final ContactResponse contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactResponse.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all twenty columns of the row whose contact_id matches the object's. Fields that are
  // null in the object overwrite the stored values with NULL, so passing a partly filled object
  // erases the columns it leaves empty.
  @Override
  public void updateContact(final ContactResponse contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is discarded here, so updating
      // a contact_id with no row does nothing and reports nothing.
      __updateAdapterOfContactResponse.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites sixteen columns on every row whose phone equals the argument, in one transaction.
  // The primitive parameters (isValvinexContact, id, hasBlocked, isBlocked, isDivider and skip)
  // are always written as values and never as NULL. String parameters that are null write NULL
  // into their columns.
  @Override
  public void updateToValvinexContact(final String phone, final boolean isValvinexContact,
      final int id, final String username, final String email, final String image,
      final boolean hasBlocked, final boolean isBlocked, final boolean isDivider,
      final String friendship, final String relationship, final String partnership,
      final String age, final String gender, final String connectionId, final boolean skip,
      final String updatedTs) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is handed back by release in the finally block after
    // execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToValvinexContact.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false 0, the same encoding the adapters use, so a row set to true here is
    // found by getContacts(true, ...).
    _tmp = isValvinexContact ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // id is a primitive int here, so it is bound as a number and can never be NULL, unlike the
    // nullable id the adapters bind.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = skip ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    if (updatedTs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedTs);
    }
    _argIndex = 5;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 6;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 7;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 8;
    final int _tmp_2;
    _tmp_2 = hasBlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 9;
    final int _tmp_3;
    _tmp_3 = isBlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 10;
    final int _tmp_4;
    _tmp_4 = isDivider ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_4);
    // friendship, relationship and partnership are written as raw strings, while the read methods
    // decode these columns with toLifeArea. Callers must therefore pass text that toLifeArea can
    // read back, such as a value earlier produced by fromStringList.
    _argIndex = 11;
    if (friendship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendship);
    }
    _argIndex = 12;
    if (relationship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, relationship);
    }
    _argIndex = 13;
    if (partnership == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnership);
    }
    _argIndex = 14;
    if (age == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, age);
    }
    _argIndex = 15;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 16;
    if (connectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, connectionId);
    }
    _argIndex = 17;
    // A null phone is bound as NULL, and phone = NULL is never true in SQL, so the update then
    // changes no row.
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    // The transaction opens only after all seventeen values are bound. executeUpdateDelete returns
    // the number of changed rows, which is ignored, so a phone that matches nothing is not an
    // error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction inside finally, so it goes back for reuse
      // even when execution throws.
      __preparedStmtOfUpdateToValvinexContact.release(_stmt);
    }
  }

  @Override
  public void updateBlockFromPhone(final String phone, final boolean isBlocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockFromPhone.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isBlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    // Runs in its own transaction, and the statement is released in finally whether the update
    // succeeds or throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBlockFromPhone.release(_stmt);
    }
  }

  // Clears the table in one transaction. Nothing is cached on this object, so after this call the
  // list reads return empty lists and getCount returns 0.
  @Override
  public void deleteAllContacts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so callers cannot tell an empty table from a
      // full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContacts.release(_stmt);
    }
  }

  // Sets the three relation columns on every row sharing this phone, and null arguments store
  // NULL. The raw-string rule described for updateToValvinexContact applies here as well.
  @Override
  public void updateToValvinexContactForCancelRequest(final String phone, final String friendship,
      final String relationship, final String partnership) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToValvinexContactForCancelRequest.acquire();
    int _argIndex = 1;
    if (friendship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendship);
    }
    _argIndex = 2;
    if (relationship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, relationship);
    }
    _argIndex = 3;
    if (partnership == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnership);
    }
    _argIndex = 4;
    // A null phone never matches in phone = ?, so the call then updates nothing.
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToValvinexContactForCancelRequest.release(_stmt);
    }
  }

  // Works like updateToValvinexContactForCancelRequest and also sets is_blocked to 1 or 0. For
  // example, phone "12345" with isBlocked true binds the three relation strings at 1 to 3, 1 at 4
  // and "12345" at 5.
  @Override
  public void updateToValvinexContactForBlock(final String phone, final String friendship,
      final String relationship, final String partnership, final boolean isBlocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToValvinexContactForBlock.acquire();
    int _argIndex = 1;
    if (friendship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendship);
    }
    _argIndex = 2;
    if (relationship == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, relationship);
    }
    _argIndex = 3;
    if (partnership == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnership);
    }
    _argIndex = 4;
    // Only is_blocked is written here. has_blocked on the same rows keeps whatever it held before.
    final int _tmp;
    _tmp = isBlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToValvinexContactForBlock.release(_stmt);
    }
  }

  // Counts rows whose phone equals the argument. An aggregate query always yields one row, so the
  // result is the count, and it is 0 when nothing matches. A null phone also gives 0, because
  // phone = NULL is never true and COUNT(phone) skips NULL values.
  @Override
  public Integer getCount(final String phone) {
    // The count is of matching rows, not of distinct contacts, so the same phone stored on three
    // rows gives 3.
    final String _sql = "SELECT COUNT(phone) FROM ContactResponse WHERE phone =?";
    // acquire takes a query object sized for one argument. It is released in finally together with
    // closing the cursor, so both are freed even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor is not first copied into
    // memory, and null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst positions the cursor on the single result row before column 0 is read.
      if(_cursor.moveToFirst()) {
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

  // Returns the rows whose id is in userId and whose is_blocked flag equals isBlocked. The SQL is
  // assembled on each call because the number of placeholders depends on the list size. For userId
  // [4, 9] and true it reads "SELECT * FROM ContactResponse WHERE id IN (?,?) AND is_blocked= ?",
  // with 4 and 9 bound at 1 and 2 and 1 bound at 3.
  @Override
  public List<ContactResponse> getName(final List<Integer> userId, final boolean isBlocked) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ContactResponse WHERE id IN (");
    // An empty userId gives IN (), which SQLite accepts and treats as matching no row, so the
    // result is an empty list. A null userId throws NullPointerException here.
    final int _inputSize = userId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("is_blocked");
    _stringBuilder.append("= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id plus one for the flag. The count has to match the placeholders in the
    // string exactly, or binding would go to the wrong positions.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : userId) {
      // A null element is bound as NULL. id IN (NULL) is never true, so that entry matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag placeholder comes after every id, so its index is the list size plus 1. Setting it
    // directly keeps the index correct whatever the loop left in _argIndex.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isBlocked ? 1 : 0;
    // Rows whose is_blocked is NULL match neither true nor false, because comparing NULL with a
    // value is never true.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a table missing any of these twenty columns fails here rather
      // than partway through a row.
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      // The list capacity is set to the cursor's row count so that it does not resize while rows
      // are added.
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResponse _item_1;
        _item_1 = new ContactResponse();
        final Integer _tmpContact_id;
        // contact_id and id are checked for NULL first because getInt returns a primitive. The
        // check keeps an unset id as null in the object instead of a number.
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item_1.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item_1.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item_1.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item_1.setAge(_tmpAge);
        // Stored text is decoded back into the relation lists by the converter, the reverse of
        // fromStringList in the adapters.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFriendship);
        _item_1.setFriendship(__relationTypeConverter.toLifeArea(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRelationship);
        _item_1.setRelationship(__relationTypeConverter.toLifeArea(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPartnership);
        _item_1.setPartnership(__relationTypeConverter.toLifeArea(_tmp_3));
        // A NULL column stays null, 0 becomes false and any other integer becomes true, so a
        // stored 2 would read as true.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_4 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_4 != 0;
        }
        _item_1.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_5 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_5 != 0;
        }
        _item_1.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_6 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_6 != 0;
        }
        _item_1.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_7 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_7 != 0;
        }
        _item_1.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item_1.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item_1.setUpdatedTs(_tmpUpdatedTs);
        // skip is read with getInt and no NULL check, unlike the other flags, which matches the
        // adapters always writing it as 0 or 1.
        final boolean _tmpSkip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_8 != 0;
        _item_1.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item_1.setRequest_type(_tmpRequest_type);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose id equals the argument, as a list and in no guaranteed order. An id
  // with no row gives an empty list, never null.
  @Override
  public List<ContactResponse> matchSignleContact(final int id) {
    final String _sql = "SELECT * FROM ContactResponse Where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive int, so it is bound directly without a null branch. A row whose id column
    // is NULL can therefore never match.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      // The result list is created before the loop, so even a query with no rows returns a list,
      // only an empty one.
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends once the rows are used up.
      while(_cursor.moveToNext()) {
        final ContactResponse _item;
        _item = new ContactResponse();
        final Integer _tmpContact_id;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFriendship);
        _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPartnership);
        _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_2));
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_3 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_3 != 0;
        }
        _item.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_4 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_4 != 0;
        }
        _item.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_5 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_5 != 0;
        }
        _item.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_6 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_6 != 0;
        }
        _item.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item.setUpdatedTs(_tmpUpdatedTs);
        final boolean _tmpSkip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_7 != 0;
        _item.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequest_type(_tmpRequest_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both flags and sorts by name. Both flags are bound as 1 or 0, so rows with NULL in
  // isValvinexContact are never returned.
  @Override
  public List<ContactResponse> getContacts(final boolean isValvinex, final boolean skip) {
    // ORDER BY name uses SQLite's default binary comparison, so uppercase sorts before lowercase
    // ("Zoe" comes before "adam"), and NULL names come first because NULL sorts lowest.
    final String _sql = "SELECT * FROM ContactResponse WHERE isValvinexContact = ? AND skip= ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isValvinex ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = skip ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the statement released in finally, even when mapping a row throws,
    // for example because of a missing column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResponse _item;
        _item = new ContactResponse();
        final Integer _tmpContact_id;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFriendship);
        // Any exception thrown by toLifeArea while a row is mapped leaves the method without a
        // result, after finally has closed the cursor.
        _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPartnership);
        _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_4));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_5 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_5 != 0;
        }
        _item.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_6 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_6 != 0;
        }
        _item.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_7 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_7 != 0;
        }
        _item.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_8 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_8 != 0;
        }
        _item.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item.setUpdatedTs(_tmpUpdatedTs);
        final boolean _tmpSkip;
        // Only the skip flag is read through a plain int here, and the boolean field is set from
        // it by comparing with 0.
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_9 != 0;
        _item.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequest_type(_tmpRequest_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getContacts but has no ORDER BY, so rows come back in whatever order
  // SQLite scans them.
  @Override
  public List<ContactResponse> getValvinexContacts(final boolean isValvinex, final boolean skip) {
    // Both placeholders are bound as 1 or 0. With isValvinex false and skip false, this returns
    // only rows stored with 0 in both columns.
    final String _sql = "SELECT * FROM ContactResponse WHERE isValvinexContact = ? AND skip= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isValvinex ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = skip ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      // The mapping below is the same as in the other list queries, so a column added to the
      // entity has to be read in every one of them.
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResponse _item;
        _item = new ContactResponse();
        final Integer _tmpContact_id;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFriendship);
        _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPartnership);
        _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_4));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_5 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_5 != 0;
        }
        _item.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_6 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_6 != 0;
        }
        _item.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_7 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_7 != 0;
        }
        _item.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_8 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_8 != 0;
        }
        _item.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item.setUpdatedTs(_tmpUpdatedTs);
        // skip is restored from its integer form, 0 to false and anything else to true.
        final boolean _tmpSkip;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_9 != 0;
        _item.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequest_type(_tmpRequest_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sorted by name in the same binary order as getContacts. With isValvinex false it returns every
  // row stored with 0 in isValvinexContact.
  @Override
  public List<ContactResponse> getContactsNonValvinex(final boolean isValvinex) {
    // Filters on isValvinexContact only. Rows are returned whatever their skip value.
    final String _sql = "SELECT * FROM ContactResponse WHERE isValvinexContact = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isValvinex ? 1 : 0;
    // Only one placeholder exists, so the argument count given to acquire above is 1.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResponse _item;
        _item = new ContactResponse();
        final Integer _tmpContact_id;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFriendship);
        _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPartnership);
        _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_3));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_4 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_4 != 0;
        }
        _item.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_5 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_5 != 0;
        }
        _item.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_6 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_6 != 0;
        }
        _item.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_7 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_7 != 0;
        }
        _item.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item.setUpdatedTs(_tmpUpdatedTs);
        final boolean _tmpSkip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_8 != 0;
        _item.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequest_type(_tmpRequest_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has no ORDER BY, so the order of the rows is not fixed, as in getValvinexContacts.
  @Override
  public List<ContactResponse> getAllValvinexContacts(final boolean skip) {
    // Filters on skip alone, so rows with either isValvinexContact value are returned.
    final String _sql = "SELECT * FROM ContactResponse WHERE skip= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = skip ? 1 : 0;
    // skip true becomes 1 and false becomes 0, the same encoding the adapters write.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
      final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
      final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
      final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactResponse _item;
        _item = new ContactResponse();
        final Integer _tmpContact_id;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContact_id = null;
        } else {
          _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContact_id(_tmpContact_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFriendship);
        _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPartnership);
        _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_3));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
        }
        final Boolean _tmpHasBlockedYou;
        if(_tmp_4 == null) {
          _tmpHasBlockedYou = null;
        } else {
          _tmpHasBlockedYou = _tmp_4 != 0;
        }
        _item.setHasBlockedYou(_tmpHasBlockedYou);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBlockedByYou);
        }
        final Boolean _tmpBlockedByYou;
        if(_tmp_5 == null) {
          _tmpBlockedByYou = null;
        } else {
          _tmpBlockedByYou = _tmp_5 != 0;
        }
        _item.setBlockedByYou(_tmpBlockedByYou);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfValvinexContact);
        }
        final Boolean _tmpValvinexContact;
        if(_tmp_6 == null) {
          _tmpValvinexContact = null;
        } else {
          _tmpValvinexContact = _tmp_6 != 0;
        }
        _item.setValvinexContact(_tmpValvinexContact);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDivider)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDivider);
        }
        final Boolean _tmpDivider;
        if(_tmp_7 == null) {
          _tmpDivider = null;
        } else {
          _tmpDivider = _tmp_7 != 0;
        }
        _item.setDivider(_tmpDivider);
        final String _tmpConnectionId;
        _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
        _item.setConnectionId(_tmpConnectionId);
        final String _tmpUpdatedTs;
        _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
        _item.setUpdatedTs(_tmpUpdatedTs);
        final boolean _tmpSkip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_8 != 0;
        _item.setSkip(_tmpSkip);
        final String _tmpRequest_type;
        _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
        _item.setRequest_type(_tmpRequest_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the query once and returns a LiveData that runs it off the calling thread while the
  // LiveData is observed. The query runs again after writes to the ContactResponse table, and each
  // run delivers a fresh list. Whether a given write actually changes the result is not checked.
  @Override
  public LiveData<List<ContactResponse>> getLiveSearch(final String name, final boolean skip) {
    // name goes straight into LIKE, so the caller supplies the wildcards. "%an%" matches "Dana",
    // and "ANNA" as well because SQLite's LIKE ignores ASCII case by default, while "an" alone
    // matches only a name equal to "an" in any case. A null name matches nothing.
    final String _sql = "SELECT * FROM ContactResponse Where name LIKE ? AND  skip= ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = skip ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The table-name array is what the invalidation tracker watches for this LiveData. false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContactResponse"}, false, new Callable<List<ContactResponse>>() {
      @Override
      public List<ContactResponse> call() throws Exception {
        // Every run reuses the same bound _statement, so the search arguments are fixed for the
        // life of this LiveData, and a new search needs a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfFriendship = CursorUtil.getColumnIndexOrThrow(_cursor, "friendship");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfPartnership = CursorUtil.getColumnIndexOrThrow(_cursor, "partnership");
          final int _cursorIndexOfHasBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "has_blocked");
          final int _cursorIndexOfBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
          final int _cursorIndexOfValvinexContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isValvinexContact");
          final int _cursorIndexOfDivider = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivider");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfUpdatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
          // A new list is built on every run, so observers never receive a list that a later run
          // changes.
          final List<ContactResponse> _result = new ArrayList<ContactResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactResponse _item;
            _item = new ContactResponse();
            final Integer _tmpContact_id;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContact_id = null;
            } else {
              _tmpContact_id = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContact_id(_tmpContact_id);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpAge;
            _tmpAge = _cursor.getString(_cursorIndexOfAge);
            _item.setAge(_tmpAge);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFriendship);
            _item.setFriendship(__relationTypeConverter.toLifeArea(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRelationship);
            _item.setRelationship(__relationTypeConverter.toLifeArea(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPartnership);
            _item.setPartnership(__relationTypeConverter.toLifeArea(_tmp_2));
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHasBlockedYou)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedYou);
            }
            final Boolean _tmpHasBlockedYou;
            if(_tmp_3 == null) {
              _tmpHasBlockedYou = null;
            } else {
              _tmpHasBlockedYou = _tmp_3 != 0;
            }
            _item.setHasBlockedYou(_tmpHasBlockedYou);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBlockedByYou)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfBlockedByYou);
            }
            final Boolean _tmpBlockedByYou;
            if(_tmp_4 == null) {
              _tmpBlockedByYou = null;
            } else {
              _tmpBlockedByYou = _tmp_4 != 0;
            }
            _item.setBlockedByYou(_tmpBlockedByYou);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfValvinexContact)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfValvinexContact);
            }
            final Boolean _tmpValvinexContact;
            if(_tmp_5 == null) {
              _tmpValvinexContact = null;
            } else {
              _tmpValvinexContact = _tmp_5 != 0;
            }
            _item.setValvinexContact(_tmpValvinexContact);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDivider)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDivider);
            }
            final Boolean _tmpDivider;
            if(_tmp_6 == null) {
              _tmpDivider = null;
            } else {
              _tmpDivider = _tmp_6 != 0;
            }
            _item.setDivider(_tmpDivider);
            final String _tmpConnectionId;
            _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
            _item.setConnectionId(_tmpConnectionId);
            final String _tmpUpdatedTs;
            _tmpUpdatedTs = _cursor.getString(_cursorIndexOfUpdatedTs);
            _item.setUpdatedTs(_tmpUpdatedTs);
            final boolean _tmpSkip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSkip);
            _tmpSkip = _tmp_7 != 0;
            _item.setSkip(_tmpSkip);
            final String _tmpRequest_type;
            _tmpRequest_type = _cursor.getString(_cursorIndexOfRequestType);
            _item.setRequest_type(_tmpRequest_type);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to outlive the runs
          // because the LiveData may query again.
          _cursor.close();
        }
      }

      // The statement is released when the Callable is garbage-collected, because no point is
      // known after which the LiveData stops querying.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
