/*
 * Runs single-statement writes on the cached tables. Each write is a SharedSQLiteStatement built
 * once in the constructor by the statement helper. The parameterless drops go through
 * execute(statement), which asserts the thread state and acquires the statement.
 * updateFavouriteCard acquires and binds its statement itself before handing over to
 * execute(statement, _stmt), which wraps the run in a transaction and releases the statement.
 * Every call is its own transaction, so emptying several tables one after another is not atomic
 * across them.
 */
package com.valvinex.app.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO implementation for the card cache: the favourite flag of one card, and emptying the
 * cached tables on logout.
 */
@SuppressWarnings("unchecked")
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavouriteCard;

  private final SharedSQLiteStatement __preparedStmtOfDropFavouriteCard;

  private final SharedSQLiteStatement __preparedStmtOfDropCard;

  private final SharedSQLiteStatement __preparedStmtOfDropFavouriteInterest;

  private final SharedSQLiteStatement __preparedStmtOfDropAllMessageResponse;

  private final SharedSQLiteStatement __preparedStmtOfDropAreaofLifeResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCards;

  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateFavouriteCard = statement(__db, "UPDATE Card SET isfavorite = ? WHERE cardId = ?");
    this.__preparedStmtOfDropFavouriteCard = statement(__db, "Delete from FavouriteCard");
    this.__preparedStmtOfDropCard = statement(__db, "Delete from Card");
    this.__preparedStmtOfDropFavouriteInterest = statement(__db, "Delete from FavouriteInterest");
    this.__preparedStmtOfDropAllMessageResponse = statement(__db, "Delete from QuestionModelList");
    this.__preparedStmtOfDropAreaofLifeResponse = statement(__db, "Delete from AreaofLifeResponse");
    this.__preparedStmtOfDeleteAllCards = statement(__db, "DELETE FROM Card");
  }

  /**
   * The SQL string is captured by the anonymous subclass and returned whenever the shared
   * statement needs to compile it.
   */
  private static SharedSQLiteStatement statement(RoomDatabase db, final String query) {
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return query;
      }
    };
  }

  /**
   * Runs one shared statement in its own transaction and returns it to the pool afterwards, also
   * when it throws.
   */
  private void execute(SharedSQLiteStatement statement, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only when executeUpdateDelete returns, so a throwing statement rolls its
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    execute(statement, statement.acquire());
  }

  @Override
  public void updateFavouriteCard(final int cardId, final boolean isFavourite) {
    // The caller must not be inside a suspending transaction. The statement is bound here because
    // execute(statement, _stmt) runs it exactly as handed over.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavouriteCard.acquire();
    // isFavourite is stored as 1 or 0. A cardId with no matching row changes nothing.
    _stmt.bindLong(1, isFavourite ? 1 : 0);
    _stmt.bindLong(2, cardId);
    execute(__preparedStmtOfUpdateFavouriteCard, _stmt);
  }

  @Override
  public void dropFavouriteCard() {
    // Each drop deletes every row of its table with no WHERE clause, so an already empty table is
    // simply left empty.
    execute(__preparedStmtOfDropFavouriteCard);
  }

  @Override
  public void dropCard() {
    execute(__preparedStmtOfDropCard);
  }

  @Override
  public void dropFavouriteInterest() {
    execute(__preparedStmtOfDropFavouriteInterest);
  }

  @Override
  public void dropAllMessageResponse() {
    execute(__preparedStmtOfDropAllMessageResponse);
  }

  @Override
  public void dropAreaofLifeResponse() {
    execute(__preparedStmtOfDropAreaofLifeResponse);
  }

  @Override
  public void deleteAllCards() {
    execute(__preparedStmtOfDeleteAllCards);
  }
}
