/*
 * Builds and opens the app's SQLite database through Room's open-helper machinery: it declares
 * seven tables, checks on every open that the real schema still matches those declarations, and
 * hands out one lazily built DAO per data area. createOpenHelper wires a RoomOpenHelper delegate
 * into the configured SQLite helper factory, so table creation, destructive resets, migrations and
 * validation all run from that one callback. createInvalidationTracker names the same seven tables
 * so observers learn of writes to them. clearAllTables wipes every row in one transaction. The DAO
 * getters share this instance's monitor and keep each DAO for the life of the database object.
 */
package com.valvinex.app.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvinex.app.compatibility.db.ContactDao;
import com.valvinex.app.compatibility.db.ContactDao_Impl;
import com.valvinex.app.roomdb.dao.AreaofInterestDao;
import com.valvinex.app.roomdb.dao.AreaofInterestDao_Impl;
import com.valvinex.app.roomdb.dao.CardDao;
import com.valvinex.app.roomdb.dao.CardDao_Impl;
import com.valvinex.app.roomdb.dao.ChatDao;
import com.valvinex.app.roomdb.dao.ChatDao_Impl;
import com.valvinex.app.roomdb.dao.QuestionTemplateDao;
import com.valvinex.app.roomdb.dao.QuestionTemplateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that fills in the abstract hooks of AppDatabase: the open helper, the
 * invalidation tracker, table clearing and the five DAO accessors; all schema facts (table names,
 * column types, nullability, keys) are repeated in createAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a change to one table must be mirrored in each
 * place.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, null until first requested; volatile so a thread reading outside the
  // lock sees either null or a fully constructed DAO, never a half-built one.
  private volatile ChatDao _chatDao;

  private volatile CardDao _cardDao;

  private volatile ContactDao _contactDao;

  private volatile QuestionTemplateDao _questionTemplateDao;

  private volatile AreaofInterestDao _areaofInterestDao;

  // Called by Room while the database is being built; the returned helper does not open the file
  // yet, the first getWritableDatabase or getReadableDatabase call triggers create, migrate,
  // validate and open through the callback below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 14; when the stored version differs, RoomOpenHelper runs
    // the configured migrations or, with destructive fallback, dropAllTables then createAllTables;
    // the first hash string must equal the one written into room_master_table below, and the
    // second is an extra value RoomOpenHelper also accepts when comparing the stored identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs only for a brand new database or after dropAllTables; IF NOT EXISTS keeps it harmless
      // if a table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table constraint PRIMARY KEY(cardId) on a nullable INTEGER column still makes cardId
        // the row key; columns declared NOT NULL here must match the true flags checked in
        // onValidateSchema, for example isShown, lifeArea, cardOption, isImage, meta_data,
        // cardType and isServed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Card` (`content` TEXT, `content_hi` TEXT, `cue` TEXT, `cue_hi` TEXT, `type` INTEGER, `context` TEXT, `context_hi` TEXT, `sentiment` INTEGER, `cardId` INTEGER, `isShown` INTEGER NOT NULL, `isLast` INTEGER, `lifeArea` TEXT NOT NULL, `isfavorite` INTEGER, `updatedTs` TEXT, `cardOption` INTEGER NOT NULL, `isImage` INTEGER NOT NULL, `activeTs` TEXT, `cardColor` INTEGER, `meta_data` TEXT NOT NULL, `cardType` TEXT NOT NULL, `allowRating` INTEGER, `currentRating` REAL, `releaseDate` TEXT, `isServed` INTEGER NOT NULL, `favoriteTs` TEXT, `feedback_rating` REAL, PRIMARY KEY(`cardId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteCard` (`content` TEXT, `content_hi` TEXT, `cue` TEXT, `cue_hi` TEXT, `type` INTEGER, `life_area` TEXT NOT NULL, `context` TEXT, `context_hi` TEXT, `sentiment` INTEGER, `is_favorite` INTEGER, `card_id` INTEGER, `isShown` INTEGER, `isLast` INTEGER, `favorite_ts` TEXT, `cardOption` INTEGER NOT NULL, `cardColor` INTEGER, `meta_data` TEXT NOT NULL, PRIMARY KEY(`card_id`))");
        // int_id is filled in by SQLite when inserted as null, and AUTOINCREMENT stops ids of
        // deleted rows from being handed out again; card_id must name an existing FavouriteCard
        // row because onOpen turns foreign key checks on, and NO ACTION means deleting a
        // referenced FavouriteCard fails instead of cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteInterest` (`int_id` INTEGER PRIMARY KEY AUTOINCREMENT, `value` TEXT, `value_hi` TEXT, `id` INTEGER, `card_id` INTEGER, FOREIGN KEY(`card_id`) REFERENCES `FavouriteCard`(`card_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaofLifeResponse` (`id` INTEGER, `isSelected` INTEGER, `value` TEXT, `value_hi` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionModelList` (`id` INTEGER, `user` INTEGER, `title` TEXT, `status` INTEGER, `lastMessage` TEXT, `payment_type` INTEGER, `updatedTs` TEXT, `createdTs` TEXT, `isPaid` INTEGER, `messages` TEXT, `feedback` REAL, `paidOn` TEXT, `bubbleColor` TEXT, `userStatusMessage` TEXT, `force_closed` INTEGER NOT NULL, `paid_amount` REAL, `paymentStatus` INTEGER, `currency` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AskQuestionTemplate` (`templateId` INTEGER, `bgcolor` TEXT, `areacolor` TEXT, `image` TEXT, `areaoflife` TEXT, `questions` TEXT NOT NULL, `areaoflifeId` INTEGER, `createdTs` TEXT, PRIMARY KEY(`templateId`))");
        // contact_id is the locally assigned key, separate from the plain id column, so several
        // rows may share the same id value; skip is the only column here that rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactResponse` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `name` TEXT, `phone` TEXT, `email` TEXT, `image` TEXT, `gender` TEXT, `age` TEXT, `friendship` TEXT, `relationship` TEXT, `partnership` TEXT, `has_blocked` INTEGER, `is_blocked` INTEGER, `isValvinexContact` INTEGER, `isDivider` INTEGER, `connection_id` TEXT, `updated_ts` TEXT, `skip` INTEGER NOT NULL, `request_type` TEXT)");
        // room_master_table holds one row that records which schema built this file;
        // RoomOpenHelper reads it on open to detect a schema that changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 plus INSERT OR REPLACE keeps exactly one row, overwriting any previous
        // hash after a destructive recreate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb7bcca08621f6b0046b2e0cd31aa4f7')");
      }

      // Used for destructive migration; room_master_table is left in place because
      // createAllTables, which RoomOpenHelper runs next, replaces its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Card`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteCard`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteInterest`");
        _db.execSQL("DROP TABLE IF EXISTS `AreaofLifeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionModelList`");
        _db.execSQL("DROP TABLE IF EXISTS `AskQuestionTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactResponse`");
        // Registered RoomDatabase.Callback objects are told only after all seven tables are gone,
        // so a callback sees an empty schema; mCallbacks is null when the builder received no
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables for a new database, letting registered callbacks seed data
      // into the freshly made tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open after any create or migration and validation, so mDatabase is only set
      // once the schema is known to match.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default and per connection, so it has to be
        // switched on for every open or the FavouriteInterest to FavouriteCard reference would not
        // be checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection; it must run before callbacks so
        // writes made inside onOpen callbacks are also reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's FTS content sync triggers before migrations run so they cannot interfere
      // with table changes; nothing is done after migration in onPostMigrate.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file; tables are checked in a fixed order and the first mismatch is returned, so
      // later tables are not reported, and a false result makes RoomOpenHelper throw
      // IllegalStateException with the message built here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is the column count, 26 for Card; each Column takes name, declared
        // type, not-null flag, primary key position (0 means not part of the key) and default
        // value.
        final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(26);
        _columnsCard.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("content_hi", new TableInfo.Column("content_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cue", new TableInfo.Column("cue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cue_hi", new TableInfo.Column("cue_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("context_hi", new TableInfo.Column("context_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("sentiment", new TableInfo.Column("sentiment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks cardId as the first and only primary key column, matching PRIMARY
        // KEY(cardId) in createAllTables.
        _columnsCard.put("cardId", new TableInfo.Column("cardId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // true means NOT NULL; if the file's column allowed null, for example because a migration
        // created it as plain INTEGER, TableInfo.equals would be false and opening would fail.
        _columnsCard.put("isShown", new TableInfo.Column("isShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isLast", new TableInfo.Column("isLast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("lifeArea", new TableInfo.Column("lifeArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isfavorite", new TableInfo.Column("isfavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("updatedTs", new TableInfo.Column("updatedTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardOption", new TableInfo.Column("cardOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isImage", new TableInfo.Column("isImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("activeTs", new TableInfo.Column("activeTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardColor", new TableInfo.Column("cardColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("meta_data", new TableInfo.Column("meta_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("allowRating", new TableInfo.Column("allowRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("currentRating", new TableInfo.Column("currentRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isServed", new TableInfo.Column("isServed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("favoriteTs", new TableInfo.Column("favoriteTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("feedback_rating", new TableInfo.Column("feedback_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Card has no foreign keys or indices, so empty sets are expected; an index added by hand
        // to the file would therefore also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCard = new TableInfo("Card", _columnsCard, _foreignKeysCard, _indicesCard);
        final TableInfo _existingCard = TableInfo.read(_db, "Card");
        if (!_infoCard.equals(_existingCard)) {
          // The message names the table and its entity class and prints both shapes, so a failed
          // open shows, say, 25 found columns against 26 expected when feedback_rating is absent.
          return new RoomOpenHelper.ValidationResult(false, "Card(com.valvinex.app.dataManager.response.Card).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteCard = new HashMap<String, TableInfo.Column>(17);
        _columnsFavouriteCard.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("content_hi", new TableInfo.Column("content_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("cue", new TableInfo.Column("cue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("cue_hi", new TableInfo.Column("cue_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("life_area", new TableInfo.Column("life_area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("context_hi", new TableInfo.Column("context_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("sentiment", new TableInfo.Column("sentiment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("card_id", new TableInfo.Column("card_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("isShown", new TableInfo.Column("isShown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("isLast", new TableInfo.Column("isLast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("favorite_ts", new TableInfo.Column("favorite_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("cardOption", new TableInfo.Column("cardOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("cardColor", new TableInfo.Column("cardColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCard.put("meta_data", new TableInfo.Column("meta_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteCard = new TableInfo("FavouriteCard", _columnsFavouriteCard, _foreignKeysFavouriteCard, _indicesFavouriteCard);
        final TableInfo _existingFavouriteCard = TableInfo.read(_db, "FavouriteCard");
        if (!_infoFavouriteCard.equals(_existingFavouriteCard)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteCard(com.valvinex.app.dataManager.response.FavouriteCard).\n"
                  + " Expected:\n" + _infoFavouriteCard + "\n"
                  + " Found:\n" + _existingFavouriteCard);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteInterest = new HashMap<String, TableInfo.Column>(5);
        _columnsFavouriteInterest.put("int_id", new TableInfo.Column("int_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteInterest.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteInterest.put("value_hi", new TableInfo.Column("value_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteInterest.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteInterest.put("card_id", new TableInfo.Column("card_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteInterest = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key must list the same parent table, update and delete actions and column
        // pairs as the FOREIGN KEY clause in createAllTables, since foreign keys are part of the
        // comparison.
        _foreignKeysFavouriteInterest.add(new TableInfo.ForeignKey("FavouriteCard", "NO ACTION", "NO ACTION", Arrays.asList("card_id"), Arrays.asList("card_id")));
        final HashSet<TableInfo.Index> _indicesFavouriteInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteInterest = new TableInfo("FavouriteInterest", _columnsFavouriteInterest, _foreignKeysFavouriteInterest, _indicesFavouriteInterest);
        final TableInfo _existingFavouriteInterest = TableInfo.read(_db, "FavouriteInterest");
        if (!_infoFavouriteInterest.equals(_existingFavouriteInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteInterest(com.valvinex.app.dataManager.response.FavouriteInterest).\n"
                  + " Expected:\n" + _infoFavouriteInterest + "\n"
                  + " Found:\n" + _existingFavouriteInterest);
        }
        final HashMap<String, TableInfo.Column> _columnsAreaofLifeResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsAreaofLifeResponse.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaofLifeResponse.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaofLifeResponse.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaofLifeResponse.put("value_hi", new TableInfo.Column("value_hi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaofLifeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaofLifeResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaofLifeResponse = new TableInfo("AreaofLifeResponse", _columnsAreaofLifeResponse, _foreignKeysAreaofLifeResponse, _indicesAreaofLifeResponse);
        final TableInfo _existingAreaofLifeResponse = TableInfo.read(_db, "AreaofLifeResponse");
        if (!_infoAreaofLifeResponse.equals(_existingAreaofLifeResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaofLifeResponse(com.valvinex.app.dataManager.response.AreaofLifeResponse).\n"
                  + " Expected:\n" + _infoAreaofLifeResponse + "\n"
                  + " Found:\n" + _existingAreaofLifeResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionModelList = new HashMap<String, TableInfo.Column>(18);
        _columnsQuestionModelList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("updatedTs", new TableInfo.Column("updatedTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("createdTs", new TableInfo.Column("createdTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("feedback", new TableInfo.Column("feedback", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("paidOn", new TableInfo.Column("paidOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("bubbleColor", new TableInfo.Column("bubbleColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("userStatusMessage", new TableInfo.Column("userStatusMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("force_closed", new TableInfo.Column("force_closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("paid_amount", new TableInfo.Column("paid_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionModelList.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionModelList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionModelList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionModelList = new TableInfo("QuestionModelList", _columnsQuestionModelList, _foreignKeysQuestionModelList, _indicesQuestionModelList);
        final TableInfo _existingQuestionModelList = TableInfo.read(_db, "QuestionModelList");
        if (!_infoQuestionModelList.equals(_existingQuestionModelList)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionModelList(com.valvinex.app.dataManager.response.chatMessage.QuestionModelList).\n"
                  + " Expected:\n" + _infoQuestionModelList + "\n"
                  + " Found:\n" + _existingQuestionModelList);
        }
        final HashMap<String, TableInfo.Column> _columnsAskQuestionTemplate = new HashMap<String, TableInfo.Column>(8);
        // templateId is the key column; questions is the only NOT NULL column of
        // AskQuestionTemplate, matching its declaration in createAllTables.
        _columnsAskQuestionTemplate.put("templateId", new TableInfo.Column("templateId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("bgcolor", new TableInfo.Column("bgcolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("areacolor", new TableInfo.Column("areacolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("areaoflife", new TableInfo.Column("areaoflife", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("areaoflifeId", new TableInfo.Column("areaoflifeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskQuestionTemplate.put("createdTs", new TableInfo.Column("createdTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAskQuestionTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAskQuestionTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAskQuestionTemplate = new TableInfo("AskQuestionTemplate", _columnsAskQuestionTemplate, _foreignKeysAskQuestionTemplate, _indicesAskQuestionTemplate);
        final TableInfo _existingAskQuestionTemplate = TableInfo.read(_db, "AskQuestionTemplate");
        if (!_infoAskQuestionTemplate.equals(_existingAskQuestionTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "AskQuestionTemplate(com.valvinex.app.dataManager.response.AskQuestionTemplate).\n"
                  + " Expected:\n" + _infoAskQuestionTemplate + "\n"
                  + " Found:\n" + _existingAskQuestionTemplate);
        }
        final HashMap<String, TableInfo.Column> _columnsContactResponse = new HashMap<String, TableInfo.Column>(20);
        _columnsContactResponse.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("friendship", new TableInfo.Column("friendship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("partnership", new TableInfo.Column("partnership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("has_blocked", new TableInfo.Column("has_blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("isValvinexContact", new TableInfo.Column("isValvinexContact", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("isDivider", new TableInfo.Column("isDivider", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("connection_id", new TableInfo.Column("connection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("updated_ts", new TableInfo.Column("updated_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("skip", new TableInfo.Column("skip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactResponse.put("request_type", new TableInfo.Column("request_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactResponse = new TableInfo("ContactResponse", _columnsContactResponse, _foreignKeysContactResponse, _indicesContactResponse);
        final TableInfo _existingContactResponse = TableInfo.read(_db, "ContactResponse");
        if (!_infoContactResponse.equals(_existingContactResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactResponse(com.valvinex.app.compatibility.pojo.ContactResponse).\n"
                  + " Expected:\n" + _infoContactResponse + "\n"
                  + " Found:\n" + _existingContactResponse);
        }
        // Reached only when all seven tables matched, letting RoomOpenHelper go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bb7bcca08621f6b0046b2e0cd31aa4f7", "2ea5b886d2ad0e32725b0c5a24bf49a7");
    // The database file name comes from the Room builder configuration; the callback built above
    // is what the helper invokes on create, upgrade, downgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Delegates to whatever helper factory the configuration carries, so the same schema logic
    // runs whichever SQLite implementation is plugged in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of queries on these seven tables are notified when any of them change; the empty
  // maps mean no FTS shadow tables and no views are tracked.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Card","FavouriteCard","FavouriteInterest","AreaofLifeResponse","QuestionModelList","AskQuestionTemplate","ContactResponse");
  }

  // Deletes all rows from every table while keeping the schema and room_master_table intact, then
  // compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main thread queries were allowed, because the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys needs the SQLite that ships with Android 5.0 and later; older releases
    // get enforcement switched off for the duration instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so on older releases it has to be
      // turned off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferring the checks to commit lets rows be deleted in any order within the transaction,
      // since by commit every referencing and referenced row is gone.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Card`");
      // FavouriteInterest rows are removed before the FavouriteCard rows they reference, which
      // also keeps the order valid where checks are switched off rather than deferred.
      _db.execSQL("DELETE FROM `FavouriteInterest`");
      _db.execSQL("DELETE FROM `FavouriteCard`");
      _db.execSQL("DELETE FROM `AreaofLifeResponse`");
      _db.execSQL("DELETE FROM `QuestionModelList`");
      _db.execSQL("DELETE FROM `AskQuestionTemplate`");
      _db.execSQL("DELETE FROM `ContactResponse`");
      // Without this mark endTransaction rolls back and no rows are removed; any exception from a
      // DELETE skips it.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded; the deferral set above lapses
      // with the transaction, so only the older path must restore foreign_keys by hand.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still holding
      // an outer one that this method joined.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each accessor uses double-checked locking: the unlocked read returns the cached DAO quickly,
  // and the locked second check ensures only one instance is built even when two threads race on
  // first use.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      // All five getters lock this same object, so building one DAO briefly blocks first-time
      // creation of the others, while later calls never take the lock.
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public CardDao cardDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  @Override
  public com.valvinex.app.compatibility.db.ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public QuestionTemplateDao questionTemplateDao() {
    if (_questionTemplateDao != null) {
      return _questionTemplateDao;
    } else {
      synchronized(this) {
        if(_questionTemplateDao == null) {
          _questionTemplateDao = new QuestionTemplateDao_Impl(this);
        }
        return _questionTemplateDao;
      }
    }
  }

  @Override
  public AreaofInterestDao areaofInterestDao() {
    if (_areaofInterestDao != null) {
      return _areaofInterestDao;
    } else {
      synchronized(this) {
        if(_areaofInterestDao == null) {
          _areaofInterestDao = new AreaofInterestDao_Impl(this);
        }
        return _areaofInterestDao;
      }
    }
  }
}
