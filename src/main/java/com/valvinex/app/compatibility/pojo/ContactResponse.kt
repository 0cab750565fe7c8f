/*
 * Holds one contact both as a record parsed by Gson from the server and as a Room table row, so
 * the same object carries data from the network into the local database. Several properties are
 * aliases over one stored field, giving Kotlin and Java callers other names to reach the same
 * value without adding columns.
 */
package com.valvinex.app.compatibility.pojo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.compatibility.db.RelationTypeConverter

import java.io.Serializable

@Entity
class ContactResponse: Serializable {

    /**
     * A null value lets Room generate the key when the row is inserted, so new contacts need no
     * local id assigned beforehand.
     */
    @PrimaryKey(autoGenerate = true)
    var contact_id: Int?=null
    var id: Int?=null
    /**
     * The JVM name getIdOf avoids a clash with the getter the id property already compiles to, so
     * Java callers see this as getIdOf while Kotlin calls getId().
     */
    @JvmName("getIdOf") fun getId() = id
    /**
     * Gives the numeric id as text, for example 42 becomes "42", and gives null when id is null.
     */
    val userId get() = id?.toString()
    var image: String?=null
    var username:String?=null
    var name: String?=null
    @JvmName("getNameOf") fun getName() = name
    @JvmName("setNameOf") fun setName(value: String?) { name = value }
    var phone: String?=null
    @JvmName("getPhoneOf") fun getPhone() = phone
    var email: String?=null

    /**
     * relationship, partnership and friendship all use this converter, so Room reads and writes
     * all three RelationType columns through it.
     */
    @TypeConverters(RelationTypeConverter::class)
    var relationship: RelationType ?=null

    /**
     * The JSON key and the column share the name is_blocked while the Kotlin property has its own
     * name; it starts as false, whereas hasBlockedYou starts as null.
     */
    @SerializedName("is_blocked")
    @ColumnInfo(name = "is_blocked")
    var isBlockedByYou : Boolean?=false
    @JvmName("setBlockedByYouOf") fun setBlockedByYou(value: Boolean?) { isBlockedByYou = value }
    /**
     * Has no backing field, so it adds no column and only reads and writes isBlockedByYou;
     * valvinexContact and divider work the same way over their is-prefixed fields.
     */
    var blockedByYou get() = isBlockedByYou; @JvmName("blockedByYouOf") set(value) { isBlockedByYou = value }

    var isValvinexContact: Boolean?=false
    var valvinexContact get() = isValvinexContact; @JvmName("valvinexContactOf") set(value) { isValvinexContact = value }
    var isDivider: Boolean?=false
    @JvmName("setDividerOf") fun setDivider(value: Boolean?) { isDivider = value }
    var divider get() = isDivider; @JvmName("dividerOf") set(value) { isDivider = value }

    @TypeConverters(RelationTypeConverter::class)
    var partnership: RelationType?=null
    @TypeConverters(RelationTypeConverter::class)
    var friendship: RelationType?=null

    var gender: String?=null
    var age : String ?=null
    var request_type: String?=null
    var skip: Boolean = false


    /**
     * The JSON key and the column are both connection_id, and _id below gives the same value under
     * another name.
     */
    @SerializedName("connection_id")
    @ColumnInfo(name = "connection_id")
    var connectionId: String? = null
    @JvmName("getConnectionIdOf") fun getConnectionId() = connectionId
    /** The match id the score screen is opened with: the connection between the user and this contact. */
    val _id get() = connectionId

    @SerializedName("has_blocked")
    @ColumnInfo(name = "has_blocked")
    var hasBlockedYou: Boolean?=null

    @Expose
    @SerializedName("updated_ts")
    @ColumnInfo(name = "updated_ts")
    var updatedTs: String? = "2010-04-27T10:53:29.394451Z"


}
