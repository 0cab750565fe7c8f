/*
 * RequestStatusResponse maps one request-status reply into a data class whose properties are fixed
 * at construction.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without calling this constructor, so a missing key can leave a
 * non-null-typed property null.
 */
data class RequestStatusResponse(
    @SerializedName("Friend")
    val friend: Friend,
    @SerializedName("Partner")
    val partner: Partner,
    @SerializedName("Relation")
    val relation: Relation,
    @SerializedName("request_types")
    val requestTypes: List<Int>,
    @SerializedName("sent_to")
    val sentTo: Int
)
