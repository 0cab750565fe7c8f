/*
 * Holds one relation's score and score id, both as nullable strings.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class CompMatchRelationData : Serializable{
    var score: String? = null
    var score_id: String? = null
}
