/*
 * Defines the edit, delete and match actions on a CompMatchResult row. Each action passes the
 * row's position so the implementer can update that item.
 */
package com.valvinex.app.compatibility.callback

import com.valvinex.app.dataManager.response.CompMatchResult

interface MatchCompCallbacks {
    fun onEditComp(position: Int, compMatchResult: CompMatchResult)
    fun onDeleteComp(position: Int, compMatchResult: CompMatchResult)
    fun onMatch(position: Int, compMatchResult: CompMatchResult)
}
