/*
 * Holds one user or profile record that Gson fills from JSON through the implicit no-arg
 * constructor, so keys missing from the JSON keep the defaults set here. Java serialization and
 * sorting are both supported: instances implement Serializable, and lists of them sort by
 * profile_id. For Java serialization to succeed, the nested values (country, token, stripeData)
 * must be serializable too.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.dataManager.Token
import java.io.Serializable

class UserData : Comparable<UserData>, Serializable {
    @Expose
    @SerializedName("user_id")
    var userId: Int = 0
    var id: Int? = 0
    @JvmName("getIdOf") fun getId() = id

    var name: String=""
    var username: String=""
    @JvmName("getUsernameOf") fun getUsername() = username
    var email: String=""
    @JvmName("getEmailOf") fun getEmail() = email
    var country: CountryReponse? = null
    var gender: String=""
    var language: Int? = 1
    var phone: String=""
    @JvmName("getPhoneOf") fun getPhone() = phone
    var is_main: Boolean = false
    @JvmName("is_mainOf") fun is_main() = is_main
    @JvmName("set_mainOf") fun set_main(value: Boolean) { is_main = value }
    var relation: String=""

    @Expose
    @SerializedName("date_of_birth")
    var dateOfBirth: String=""

    @Expose
    @SerializedName("time_of_birth")
    var timeOfBirth: String=""
    var difference_of_birth_time: Long? = 0
    @JvmName("setDifference_of_birth_timeOf") fun setDifference_of_birth_time(value: Long?) { difference_of_birth_time = value }

    var image: String=""
    @JvmName("getImageOf") fun getImage() = image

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
    @JvmName("set_verifiedOf") fun set_verified(value: Boolean) { is_verified = value }
    var is_new_user: Boolean? = false
    var wallet_balance: String? = ""
    var profile_completeness: String=""
    @JvmName("getProfile_completenessOf") fun getProfile_completeness() = profile_completeness
    @JvmName("setProfile_completenessOf") fun setProfile_completeness(value: String) { profile_completeness = value }
    var is_profile_editable: Boolean? = false
    var key: String? = ""
    var isSelected: Boolean? = false
    @JvmName("setSelectedOf") fun setSelected(value: Boolean?) { isSelected = value }

    var token: Token? = null
    var main_profile: Boolean? = false
    var profile_id: Int? = 0

    var isPaid: Boolean? = false
    @JvmName("setPaidOf") fun setPaid(value: Boolean?) { isPaid = value }

    @Expose
    @SerializedName("is_exists")
    var isExists: Boolean = false
    /**
     * Has no backing field, so it adds no JSON key and reads and writes isExists directly. Its
     * setter is renamed because isExists already generates setExists.
     */
    var exists get() = isExists; @JvmName("existsOf") set(value) { isExists = value }

    @Expose
    @SerializedName("primary_login_type")
    var primaryLoginType: String=""

    @Expose
    @SerializedName("is_secondary_verified")
    var isSecondaryVerified: Boolean = false
    @JvmName("isSecondaryVerifiedOf") fun isSecondaryVerified() = isSecondaryVerified
    @JvmName("setSecondaryVerifiedOf") fun setSecondaryVerified(value: Boolean) { isSecondaryVerified = value }
    var secondaryVerified get() = isSecondaryVerified; @JvmName("secondaryVerifiedOf") set(value) { isSecondaryVerified = value }

    /**
     * The setter is private, so outside this class the value only arrives through deserialization,
     * which Gson performs by reflection.
     */
    @Expose
    @SerializedName("stripe_data")
    var stripeData: StripeData? = null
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
    @JvmName("getProfile_countOf") fun getProfile_count() = profile_count

    /**
     * Orders by profile_id ascending by subtraction: 3 against 5 gives -2, so the first sorts
     * earlier. Both profile_id values must be non-null or the !! throws.
     */
    override fun compareTo(other: UserData): Int {
        return profile_id!! - other.profile_id!!
    }

}
