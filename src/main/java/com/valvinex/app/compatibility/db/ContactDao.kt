/*
 * Gives Room access to the locally cached ContactResponse table. It supports bulk and single
 * inserts, reads filtered by the isValvinexContact and skip flags, and a live name search. Rows
 * are keyed by phone for the partial UPDATE queries, which rewrite only the listed columns, so
 * they can change relationship or block state without reloading a full row. An UPDATE that matches
 * no phone leaves the table unchanged and inserts nothing.
 */
package com.valvinex.app.compatibility.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvinex.app.compatibility.pojo.ContactResponse

@Dao
interface ContactDao {
    /**
     * On a conflict, the existing row is replaced by the new one rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: ContactResponse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllContacts(contacts: List<ContactResponse>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContact(contact: ContactResponse)

    /**
     * Both flags must match. For example, isValvinex=true and skip=false returns only the
     * unskipped flagged contacts, sorted by name.
     */
    @Query("SELECT * FROM ContactResponse WHERE isValvinexContact = :isValvinex AND skip= :skip ORDER BY name")
    fun getContacts(isValvinex: Boolean,skip:Boolean): List<ContactResponse>

    /**
     * This query ignores skip, so it returns skipped and unskipped rows alike.
     */
    @Query("SELECT * FROM ContactResponse WHERE isValvinexContact = :isValvinex ORDER BY name")
    fun getContactsNonValvinex(isValvinex: Boolean): List<ContactResponse>

    /**
     * Returns how many rows store this exact phone, so 0 means the number is not cached yet.
     */
    @Query("SELECT COUNT(phone) FROM ContactResponse WHERE phone =:phone")
    fun getCount(phone: String): Int?

    @Query("SELECT * FROM ContactResponse WHERE isValvinexContact = :isValvinex AND skip= :skip")
    fun getValvinexContacts(isValvinex: Boolean,skip: Boolean): List<ContactResponse>


    /**
     * This filters only on skip; isValvinexContact is not checked.
     */
    @Query("SELECT * FROM ContactResponse WHERE skip= :skip")
    fun getAllValvinexContacts(skip:Boolean): List<ContactResponse>


    /**
     * Returns a list, which is empty when no row has this id.
     */
    @Query("SELECT * FROM ContactResponse Where id =:id")
    fun matchSignleContact(id:Int): List<ContactResponse>

    /**
     * Overwrites every listed column on each row whose phone matches, including id, profile
     * fields, block flags, the three relation strings, skip and updated_ts.
     */
    @Query(
        "UPDATE ContactResponse SET isValvinexContact = :isValvinex,id =:id,skip = :skip,updated_ts=:updated_ts,username=:username,email=:email,image=:image,has_blocked=:hasBlockedYou," +
                "is_blocked=:isBlockedByYou,isDivider=:isDivider,friendship=:friendship,relationship=:relationship,partnership=:partnership,age=:age,gender=:gender,connection_id=:connectionId WHERE phone =:phones"
    )
    fun updateToValvinexContact(
        phones: String,
        isValvinex: Boolean,
        id: Int,
        username: String,
        email: String,
        image: String,
        hasBlockedYou: Boolean,
        isBlockedByYou: Boolean,
        isDivider: Boolean,
        friendship: String,
        relationship: String,
        partnership: String,
        age: String,
        gender: String,
        connectionId: String,
        skip: Boolean,
        updated_ts: String
    )

    /**
     * Changes only the three relation strings and leaves block flags and profile fields as they
     * are.
     */
    @Query(
        "UPDATE ContactResponse SET friendship=:friendship,relationship=:relationship,partnership=:partnership WHERE phone =:phone"
    )
    fun updateToValvinexContactForCancelRequest(
        phone: String,
        friendship: String,
        relationship: String,
        partnership: String,
    )

    /**
     * Like the cancel-request update, but it also writes is_blocked in the same statement.
     */
    @Query(
        "UPDATE ContactResponse SET friendship=:friendship,relationship=:relationship,partnership=:partnership,is_blocked=:isBlockedByYou WHERE phone =:phone"
    )
    fun updateToValvinexContactForBlock(
        phone: String,
        friendship: String,
        relationship: String,
        partnership: String,
        isBlockedByYou: Boolean
    )

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM ContactResponse")
    fun deleteAllContacts()

    /**
     * Returns rows whose id is in sentBy and whose is_blocked equals the flag. An empty list
     * matches no rows.
     */
    @Query("SELECT * FROM ContactResponse WHERE id IN (:sentBy) AND is_blocked= :isBlockByYou")
    fun getName(sentBy:List<Int>,isBlockByYou:Boolean): List<ContactResponse>

    /**
     * The name is used as given, so the caller must add any % wildcards. SQLite LIKE ignores ASCII
     * case, and the LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM ContactResponse Where name LIKE :name AND  skip= :skip ORDER BY name")
    fun getLiveSearch(name: String,skip: Boolean): LiveData<List<ContactResponse>>

    /**
     * Sets has_blocked on the row whose id equals the given value.
     */
    @Query("UPDATE ContactResponse SET has_blocked=:hasBlockedYou WHERE id =:id")
    fun updateBlockFromPhone(id:String,hasBlockedYou:Boolean)
}
