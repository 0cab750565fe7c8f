/*
 * Holds the Partner, Friend and Relation score entries for one match.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class CompMatchRelationType : Serializable{
    var Partner: CompMatchRelationData? = null
    var Friend: CompMatchRelationData? = null
    var Relation: CompMatchRelationData? = null

    /** The lower-case names most callers read. */
    val partner: CompMatchRelationData? @JvmName("partner") get() = Partner
    val friend: CompMatchRelationData? @JvmName("friend") get() = Friend
    val relation: CompMatchRelationData? @JvmName("relation") get() = Relation
}
