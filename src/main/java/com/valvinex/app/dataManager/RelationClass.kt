/*
 * Relation option with an id, label, sequence and gender that sorts ascending by sequence.
 */
package com.valvinex.app.dataManager

data class RelationClass(
    var id: Int?,
    var value: String?,
    var sequence: Int?,
    var gender: Int?
) : Comparable<RelationClass> {
    override fun compareTo(other: RelationClass): Int {
        // Both sequences must be non-null, or this throws.
        return sequence!! - other.sequence!!
    }
}
