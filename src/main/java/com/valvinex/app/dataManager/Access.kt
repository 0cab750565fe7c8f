/*
 * Mutable holder for a single access string with a non-null default.
 */
package com.valvinex.app.dataManager

class Access() {
    var access: String=""
}
