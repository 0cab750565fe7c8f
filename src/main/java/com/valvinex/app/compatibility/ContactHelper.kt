package com.valvinex.app.compatibility

import android.content.Context
import android.provider.ContactsContract
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.PreferenceHelper

object ContactHelper {

    /**
     * The device's contacts with a phone number, read through the ContentResolver and sorted by
     * name. Spaces, dashes, brackets and the user's country code are taken out of each number (the
     * form the app's accounts hold), and a number held by several contacts comes back once.
     * Needs READ_CONTACTS; without a contacts provider the list is empty.
     */
    fun getContactListNew(context: Context): ArrayList<ContactResponse> {
        val contacts = ArrayList<ContactResponse>()
        val phones = HashSet<String>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val phone = cursor.getString(1)?.replace(Regex("[\\s()-]"), "")?.removePrefix(PreferenceHelper.getInstance().countryCode)
                if (phone.isNullOrEmpty() || !phones.add(phone)) continue
                val contact = ContactResponse()
                contact.name = cursor.getString(0) ?: phone
                contact.phone = phone
                contacts.add(contact)
            }
        }
        return contacts
    }
}
