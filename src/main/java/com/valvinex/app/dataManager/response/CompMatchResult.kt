/*
 * Describes one match entry: a numeric id, an app-user flag, the connection and its relation
 * scores.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class CompMatchResult  : Serializable {
    var id: Int? = null
    var is_app_user: Boolean? = null
    var connection: CompMatchConnection? = null
    var relation_type: CompMatchRelationType? = null
}
