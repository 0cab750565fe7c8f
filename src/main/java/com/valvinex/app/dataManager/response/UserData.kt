package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.dataManager.Token
import java.io.Serializable

/**
 * Serializable, so Token, CountryReponse and StripeData must also be serializable or writing this
 * object fails at runtime.
 */
class UserData : Comparable<UserData>, Serializable {
    @Expose
    @SerializedName("user_id")
    var userId: Int = 0
    var id: Int? = 0

    var name: String=""
    var username: String=""
    var email: String=""
    var country: CountryReponse? = null
    var gender: String=""
    var language: Int? = 1
    var phone: String=""
    var is_main: Boolean = false
    var relation: String=""

    @Expose
    @SerializedName("date_of_birth")
    var dateOfBirth: String=""

    @Expose
    @SerializedName("time_of_birth")
    var timeOfBirth: String=""
    var difference_of_birth_time: Long? = 0

    var image: String=""

    @Expose
    @SerializedName("place_of_birth")
    var placeOfBirth: String=""
    var latitude: String=""
    var longitude: String=""
    var timezone: String=""
    @Expose
    @SerializedName("created_ts")
    var createdTs: String=""

    @Expose
    @SerializedName("updated_ts")
    var updatedTs: String=""
    var is_verified: Boolean = false
    var is_new_user: Boolean? = false
    var wallet_balance: String? = ""
    var profile_completeness: String=""
    var is_profile_editable: Boolean? = false
    var key: String? = ""
    var isSelected: Boolean? = false

    var token: Token? = null
    var main_profile: Boolean? = false
    var profile_id: Int? = 0

    var isPaid: Boolean? = false

    @Expose
    @SerializedName("is_exists")
    var isExists: Boolean = false

    @Expose
    @SerializedName("primary_login_type")
    var primaryLoginType: String=""

    @Expose
    @SerializedName("is_secondary_verified")
    var isSecondaryVerified: Boolean = false

    @Expose
    @SerializedName("stripe_data")
    var stripeData: StripeData? = null
        /**
         * Only code in this class or Gson's reflection can assign it.
         */
        private set

    var is_favourite: Boolean? = false

    var is_action: Boolean? = false

    @Expose
    @SerializedName("archived_profile_id")
    var archivedProfileId: Int = 0

    @Expose
    @SerializedName("stripe_customer")
    var stripeCustomer: String=""

    @Expose
    @SerializedName("display_screen")
    var displayScreen: String=""

    var profile_count: String=""

    /**
     * Orders ascending by profile_id; both sides must have a non-null profile_id or the !! throws.
     */
    override fun compareTo(other: UserData): Int {
        return profile_id!! - other.profile_id!!
    }

}
