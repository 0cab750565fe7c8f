/*
 * Wraps one nullable Token, which callers must null-check before reading.
 */
package com.valvinex.app.dataManager

data class TokenResponse(
    var token: Token?
)
