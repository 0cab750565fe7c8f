package valvinex.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts

/**
 * Stands in for the device's contacts provider (ContactsContract, authority "com.android.contacts"),
 * which Robolectric lacks. A test registers it for that authority and adds contacts as a device
 * holds them: a row in RawContacts, then that raw contact's rows in Data (StructuredName, Phone,
 * Email). Phone.CONTENT_URI and Email.CONTENT_URI list the data rows of their kind with the
 * contact's display name, taking the caller's projection, selection and sort order.
 */
class ContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)")
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = when (uri) {
            RawContacts.CONTENT_URI -> "raw_contacts"
            Data.CONTENT_URI -> "data"
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        return ContentUris.withAppendedId(uri, db.insert(table, "_id", values))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val kind = when (uri) {
            Phone.CONTENT_URI -> Phone.CONTENT_ITEM_TYPE
            Email.CONTENT_URI -> Email.CONTENT_ITEM_TYPE
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        val rows = "SELECT d._id AS _id, d.raw_contact_id AS contact_id, d.raw_contact_id AS raw_contact_id, d.mimetype AS mimetype, " +
            "d.data1 AS data1, d.data2 AS data2, d.data3 AS data3, n.data1 AS display_name FROM data d " +
            "LEFT JOIN data n ON n.raw_contact_id = d.raw_contact_id AND n.mimetype = ? WHERE d.mimetype = ?"
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM ($rows)" +
            (selection?.let { " WHERE $it" } ?: "") + (sortOrder?.let { " ORDER BY $it" } ?: "")
        return db.rawQuery(sql, arrayOf(StructuredName.CONTENT_ITEM_TYPE, kind) + selectionArgs.orEmpty())
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("The app only reads contacts")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("The app only reads contacts")
}
