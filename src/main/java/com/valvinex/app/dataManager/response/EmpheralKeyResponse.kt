package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Stripe ephemeral key from users/stripe-ephemeral-key/. It is written back to JSON for the Stripe
 * SDK, so the JSON names are Stripe's.
 */
class EmpheralKeyResponse {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("object")
    @Expose
    var objectType: String? = null

    @SerializedName("associated_objects")
    @Expose
    var associatedObjects: List<AssociatedObject>? = null

    @SerializedName("created")
    @Expose
    var created: Long? = null

    @SerializedName("expires")
    @Expose
    var expires: Long? = null

    @SerializedName("livemode")
    @Expose
    var livemode: Boolean? = null

    @SerializedName("secret")
    @Expose
    var secret: String? = null

    class AssociatedObject {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("type")
        @Expose
        var type: String? = null
    }
}
