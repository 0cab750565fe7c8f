/*
 * Holds one page of match results, with previous, next and count kept as nullable strings.
 */
package com.valvinex.app.dataManager.response

class CompMatchResponse {
    var previous: String? = null
    var next: String? = null
    var count: String? = null
    var results: List<CompMatchResult>? = null
}
