/*
 * Request body of phone numbers and emails; JvmName renames the explicit setters so they don't
 * clash with the property setters on the JVM.
 */
package com.valvinex.app.compatibility.pojo

class SyncContactRequest {
    var numbers: ArrayList<String>? = null
    @JvmName("setNumbersOf") fun setNumbers(value: ArrayList<String>?) { numbers = value }
    var emails: ArrayList<String>? = null
    @JvmName("setEmailsOf") fun setEmails(value: ArrayList<String>?) { emails = value }

}
