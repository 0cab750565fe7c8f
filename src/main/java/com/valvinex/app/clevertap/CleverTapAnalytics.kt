/*
 * Sends app activity and user data to CleverTap. Each extension on CleverTapAPI builds a HashMap
 * of properties and hands it to pushEvent, pushProfile or onUserLogin on the receiver. Many event
 * maps start from Constant.commonMap(), and several functions read the current user, country,
 * currency or child wallet from PreferenceHelper instead of taking them as arguments. Profile
 * setters pass raw values through the getUserProfileValue helpers near the end, which replace null
 * or empty input with Constant's not-set values. The profile builders catch their own exceptions
 * and drop the whole update on bad data, while event functions that call toInt let
 * NumberFormatException reach the caller.
 */
package com.valvinex.app.clevertap

import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Currency
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.ADDED_NEW_CHILD_PROFILE
import com.valvinex.app.firebase.analytics.STATUS
import org.json.JSONException
import java.util.Locale
import java.util.TimeZone

/**
 * These extensions handle the clevertap events,user props, attributes logs.
 */

///summary For Log user events
fun CleverTapAPI.viewIntroScreen(number: String) {
    // The screen number is built into the event name, so each intro screen is its own event. For
    // number "2" the name is Constant.viewed + " - 2 Intro Screen". No properties are attached.
    this.pushEvent(Constant.viewed + " - " + number + " Intro Screen")
}

fun CleverTapAPI.viewWelcomeScreen() {
    // Fixed-name event with no properties. The name comes from Constant, so renaming it there
    // renames the event everywhere it is sent.
    this.pushEvent(Constant.viewed_Welcome_Screen)
}

fun CleverTapAPI.viewSplash() {
    this.pushEvent(Constant.viewed_Splash_Screen)
}

fun CleverTapAPI.viewVersionCheckScreen() {
    this.pushEvent(Constant.viewed_Version_Check_Screen)
}

fun CleverTapAPI.viewCoachMark(coachMarkType: String, action: String) {
    // The coach mark type becomes part of the event name. For example, type "Home" gives
    // Constant.viewed + " - Home CoachMark". The user's action travels as the only property, under
    // Constant.action. The map is a fresh HashMap rather than commonMap, so no common properties
    // go with it.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.action] = action
    this.pushEvent(Constant.viewed + " - " + coachMarkType + " CoachMark", eventProperty)
}

fun CleverTapAPI.viewedFavourite() {
    // The favourite and add-profile coach marks each have their own fixed event name, unlike
    // viewCoachMark, which builds the name from its argument.
    this.pushEvent(Constant.viewed_Favourite_Coachmark)
}

fun CleverTapAPI.viewedAddProfile() {
    this.pushEvent(Constant.viewed_Add_Profile_Coachmark)
}

fun CleverTapAPI.login(user: UserData) {
    // The login event is pushed first, then setUsersParent sends the parent's profile attributes.
    // setUsersParent catches its own exceptions, so bad profile data cannot stop the event, which
    // has already been sent.
    val eventProperty = Constant.commonMap()
    this.pushEvent(Constant.LOGIN, eventProperty)
    this.setUsersParent(user)
}

fun CleverTapAPI.signUp(userId: String, user: UserData, deviceId: String) {
    // Starts from the common property map and adds the user id, a fixed "Android" device type and
    // a device id. The device id is read from ConfigBuildType using BaseApplication.instance.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["user_id"] = userId
    eventProperty[Constant.DEVICE_TYPE] = "Android"
    eventProperty[Constant.DEVICE_ID] =
        ConfigBuildType.getInstance().getDevcieId(BaseApplication.instance)

    // Unlike login, this method pushes the profile before the sign-up event. setUsersParent
    // swallows its own failures, so the event is still sent when the profile cannot be built.
    this.setUsersParent(user)
    this.pushEvent(Constant.signUp, eventProperty)
}

///summary For Log user details
fun CleverTapAPI.setLastLogin(last_login_date: String) {
    // This and the setters after it each send a one-key profile update. The value goes through
    // getUserProfileValueString, so an empty string is stored as Constant.not_set rather than as
    // an empty attribute. For example, setLastLogin("") stores not_set under last_login_date.
    val profileUpdate: HashMap<String, Any> = HashMap()
    profileUpdate["last_login_date"] = getUserProfileValueString(last_login_date)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setFirstLaunch(First_launch_screen: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // The key keeps the capitalised spelling First_launch_screen. Keys are written exactly as
    // given, so anything reading the attribute must use the same spelling.
    profileUpdate["First_launch_screen"] = getUserProfileValueString(First_launch_screen)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setAge(age: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Age is stored as text, not as a number, because getUserProfileValueString returns non-empty
    // input unchanged: "27" stays the string "27".
    profileUpdate["age"] = getUserProfileValueString(age)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setCountry(counrty: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Stored under the lower-case key "country". The parameter spelling does not affect the key.
    profileUpdate["country"] = getUserProfileValueString(counrty)
    this.pushProfile(profileUpdate)

}

fun CleverTapAPI.setCurrency(currency: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // The key "Currency" is capitalised. setUsersChild writes the same key from the stored
    // country's currency name.
    profileUpdate["Currency"] = getUserProfileValueString(currency)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setRevenuesCurrency(revenues_currency: String) {
    val to_total_revenues: HashMap<String, Any> = HashMap()
    // Same one-key pattern under revenues_currency. Only the local variable name differs from the
    // neighbouring setters.
    to_total_revenues["revenues_currency"] = getUserProfileValueString(revenues_currency)
    this.pushProfile(to_total_revenues)
}

fun CleverTapAPI.setTotalRevenues(Total_revenues: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Revenue is sent as the caller's string, not parsed into a number. It becomes
    // Constant.not_set when empty.
    profileUpdate["total_revenues"] = getUserProfileValueString(Total_revenues)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setCardFavCount(Cards_fav_count: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Count values such as "3" are stored as strings under Cards_fav_count. No numeric conversion
    // happens here.
    profileUpdate["Cards_fav_count"] = getUserProfileValueString(Cards_fav_count)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setQuestionAsked(questionAsked: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Stored as text under questions_asked. An empty count becomes Constant.not_set, not zero.
    profileUpdate["questions_asked"] = getUserProfileValueString(questionAsked)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setPremiumSessions(Premium_sessions_booked: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Stored under premium_sessions_booked, in lower case, although the parameter is capitalised.
    profileUpdate["premium_sessions_booked"] = getUserProfileValueString(Premium_sessions_booked)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setReferandEarnCount(Refer_n_earn_count: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Stored under Refer_n_earn_count, exactly as spelled.
    profileUpdate["Refer_n_earn_count"] = getUserProfileValueString(Refer_n_earn_count)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setLastTransactionDate(Last_transaction_date: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // The transaction date is stored as given, with no reformatting. Compare setFirstQuestionDate,
    // which converts its input first.
    profileUpdate["Last_transaction_date"] = getUserProfileValueString(Last_transaction_date)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setSignUpdate(sign_up_date: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // The sign-up date goes under sign_up_date unchanged.
    profileUpdate["sign_up_date"] = getUserProfileValueString(sign_up_date)
    this.pushProfile(profileUpdate)
}


fun CleverTapAPI.setFirstQuestionDate(firstQuestionDate: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // The incoming date first goes through Utils.getTimeStampForViewSchedule with the pattern
    // "dd/MM/yyyy", so callers must supply day/month/year text such as "05/03/2021". Whatever that
    // helper returns is then stored, and a null or empty result becomes Constant.not_set.
    profileUpdate["first_question_date"] = getUserProfileValueString(
        Utils.getTimeStampForViewSchedule(
            firstQuestionDate,
            "dd/MM/yyyy"
        )
    )
    this.pushProfile(profileUpdate)

}

fun CleverTapAPI.setTotalStarPointsEarned(total_star_points_earned: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Stored under Total_star_points_earned, with a capital T, as a string.
    profileUpdate["Total_star_points_earned"] = getUserProfileValueString(total_star_points_earned)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setTotalStarPointsRedeemed(Total_star_points_redeemed: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Redeemed points follow the same text-valued pattern under Total_star_points_redeemed.
    profileUpdate["Total_star_points_redeemed"] = getUserProfileValueString(Total_star_points_redeemed)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.isPhoneVerified(Is_phone_verified: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Verification flags are stored as whatever string the caller passes, not as booleans, because
    // they go through getUserProfileValueString.
    profileUpdate["Is_phone_verified"] = getUserProfileValueString(Is_phone_verified)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.isEmailVerified(Is_email_verified: String) {
    val profileUpdate: HashMap<String, Any> = HashMap()
    // Same as isPhoneVerified, under Is_email_verified. Despite the "is" prefix, this function
    // returns nothing.
    profileUpdate["Is_email_verified"] = getUserProfileValueString(Is_email_verified)
    this.pushProfile(profileUpdate)
}

fun CleverTapAPI.setUsersParent(user: UserData) {
    // Everything runs inside one try block. The !! on profile_id, difference_of_birth_time and
    // wallet_balance throws when any of them is null, and getUserProfileValueInt throws
    // NumberFormatException on non-numeric text. In either case the stack trace is printed and no
    // profile update is sent at all.
    try {
        val profileUpdate: HashMap<String, Any> = HashMap()

        // profile_id becomes the CleverTap identity, so it must be non-null. The map's value type
        // is Any, which cannot hold null.
        profileUpdate[Constant.identity] = user.profile_id!!
        profileUpdate[Constant.profile_Type] = Constant.parent_Profile
        // The username field is stored as the phone attribute.
        profileUpdate[Constant.phone] = user.username
        // Email is attached only when is_verified is true, so an unverified user's update carries
        // no email key.
        if (user.is_verified) {
            profileUpdate[Constant.email] = user.email
        }
        // Any language other than the Hindi id, including null, is reported with the English tag.
        // For example, a null language gives LANGUAGE_TAG_ENGLISH.
        if (user.language == null || user.language != Constant.LANGUAGE_ID_HINDI) {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_ENGLISH
        } else {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_HINDI
        }
        // gender is a string compared with the text form of the integer GENDER_MALE. Any other
        // value, including null or empty, maps to Constant.female.
        if (user.gender == Constant.GENDER_MALE.toString()) {
            profileUpdate[Constant.GENDER] = Constant.male
        } else {
            profileUpdate[Constant.GENDER] = Constant.female
        }
        profileUpdate[Constant.name] = user.name
        // Birth details and the photo are optional. A null or empty value is replaced by
        // Constant.not_set, so the map never receives null.
        profileUpdate[Constant.DOB] = getUserProfileValueString(user.dateOfBirth)
        profileUpdate[Constant.TOB] = getUserProfileValueString(user.timeOfBirth)
        profileUpdate[Constant.POB] = getUserProfileValueString(user.placeOfBirth)
        profileUpdate[Constant.photo] = getUserProfileValueString(user.image)
        // difference_of_birth_time is required. A null here throws inside the try, and the catch
        // below cancels the whole update.
        profileUpdate[Constant.DBT] = user.difference_of_birth_time!!
        profileUpdate[Constant.latitude] = getUserProfileValueString(user.latitude)
        profileUpdate[Constant.longitude] = getUserProfileValueString(user.longitude)
        // The parent's timezone comes from the device's default zone id, such as "Europe/London",
        // not from the user record. setUsersChild uses user.timezone instead.
        val currentTimeZone = TimeZone.getDefault().id.toString()
        profileUpdate[Constant.timezone] = currentTimeZone
        // wallet_balance must be non-null and either empty or a whole number. "150" becomes 150
        // and "" becomes Constant.not_set_int, but "15.5" throws NumberFormatException, which
        // aborts the push.
        profileUpdate[Constant.wallet_Balance] = getUserProfileValueInt(user.wallet_balance!!)
        profileUpdate[Constant.profile_Completeness] =
            getUserProfileValueInt(user.profile_completeness)
        // A null is_profile_editable is sent as Constant.not_set_boolean.
        profileUpdate[Constant.is_Profile_Editable] =
            getUserProfileValueBoolean(user.is_profile_editable)

        // Make and model come from android.os.Build, so they describe the phone running the app,
        // not the user.
        val manufacturer = Build.MANUFACTURER
        profileUpdate["Phone_Make"] = manufacturer

        val model = Build.MODEL
        profileUpdate["Phone_Model"] = model

        // Sent with pushProfile, which updates the current CleverTap profile. setUserLoginParent
        // sends a similar map through onUserLogin instead.
        this.pushProfile(profileUpdate)

    } catch (e: Exception) {
        // Any exception from the block above, including NullPointerException from !!, is printed
        // and swallowed. Callers get no signal that the update was skipped.
        e.printStackTrace()
    }
}

fun CleverTapAPI.setUsersChild(user: UserData, parentUserId: String) {
    // Builds a child profile much like setUsersParent, but tags it with Constant.child_Profile and
    // links it to the parent through parent_User_ID. parentUserId must be a decimal integer: "42"
    // is sent as the number 42, while "abc" throws NumberFormatException inside the try, so
    // nothing is pushed.
    try {
        val profileUpdate: HashMap<String, Any> = HashMap()
        profileUpdate[Constant.identity] = user.profile_id!!
        profileUpdate[Constant.profile_Type] = Constant.child_Profile
        profileUpdate[Constant.parent_User_ID] = parentUserId.toInt()
        // Same language rule as the parent: only the Hindi id produces the Hindi tag.
        if (user.language == null || user.language != Constant.LANGUAGE_ID_HINDI) {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_ENGLISH
        } else {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_HINDI
        }
        if (user.gender == Constant.GENDER_MALE.toString()) {
            profileUpdate[Constant.GENDER] = Constant.male
        } else {
            profileUpdate[Constant.GENDER] = Constant.female
        }
        // No phone or email keys are written for a child profile, unlike the parent builders.
        profileUpdate[Constant.name] = user.name
        profileUpdate[Constant.DOB] = getUserProfileValueString(user.dateOfBirth)
        profileUpdate[Constant.TOB] = getUserProfileValueString(user.timeOfBirth)
        profileUpdate[Constant.POB] = getUserProfileValueString(user.placeOfBirth)
        profileUpdate[Constant.photo] = getUserProfileValueString(user.image)
        profileUpdate[Constant.DBT] = user.difference_of_birth_time!!
        profileUpdate[Constant.latitude] = getUserProfileValueString(user.latitude)
        profileUpdate[Constant.longitude] = getUserProfileValueString(user.longitude)
        // The child's timezone comes from the stored user.timezone. It falls back to not_set when
        // that is null or empty.
        profileUpdate[Constant.timezone] = getUserProfileValueString(user.timezone)
        profileUpdate[Constant.wallet_Balance] = getUserProfileValueInt(user.wallet_balance!!)
        profileUpdate[Constant.profile_Completeness] =
            getUserProfileValueInt(user.profile_completeness)
        profileUpdate[Constant.is_Profile_Editable] =
            getUserProfileValueBoolean(user.is_profile_editable)

        // Currency is read from the country saved in PreferenceHelper, not from the child record.
        // A missing currency trips the !! and, being inside the try, cancels the whole child
        // update. The currency's name is stored, not its code, whereas firstPayment uses the code.
        val currencycountry = PreferenceHelper.getInstance().country.currency!!
        profileUpdate["Currency"] = getUserProfileValueString(currencycountry.name)


        val manufacturer: String = Build.MANUFACTURER
        profileUpdate["Phone_Make"] = manufacturer

        val model: String = Build.MODEL
        profileUpdate["Phone_Model"] = model

        // Any exception in the steps above is caught before this line, so pushProfile receives
        // either the complete map or nothing.
        this.pushProfile(profileUpdate)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CleverTapAPI.setUserLoginParent(user: UserData) {
    // Builds the same parent map as setUsersParent, minus the Phone_Make and Phone_Model keys. It
    // passes the map to onUserLogin, the CleverTap call for identifying a user at login, instead
    // of pushProfile. A null profile_id, difference_of_birth_time or wallet_balance, or a
    // non-numeric wallet, is caught below and nothing is sent.
    try {
        val profileUpdate: HashMap<String, Any> = HashMap()

        profileUpdate[Constant.identity] = user.profile_id!!
        profileUpdate[Constant.profile_Type] = Constant.parent_Profile
        profileUpdate[Constant.phone] = user.username
        // As in setUsersParent, email is included only for verified users.
        if (user.is_verified) {
            profileUpdate[Constant.email] = user.email
        }

        if (user.language == null || user.language != Constant.LANGUAGE_ID_HINDI) {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_ENGLISH
        } else {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_HINDI
        }
        if (user.gender == Constant.GENDER_MALE.toString()) {
            profileUpdate[Constant.GENDER] = Constant.male
        } else {
            profileUpdate[Constant.GENDER] = Constant.female
        }
        profileUpdate[Constant.name] = user.name
        profileUpdate[Constant.DOB] = getUserProfileValueString(user.dateOfBirth)
        profileUpdate[Constant.TOB] = getUserProfileValueString(user.timeOfBirth)
        profileUpdate[Constant.POB] = getUserProfileValueString(user.placeOfBirth)
        profileUpdate[Constant.photo] = getUserProfileValueString(user.image)
        profileUpdate[Constant.DBT] = user.difference_of_birth_time!!
        profileUpdate[Constant.latitude] = getUserProfileValueString(user.latitude)
        profileUpdate[Constant.longitude] = getUserProfileValueString(user.longitude)
        // The device timezone id is wrapped in getUserProfileValueString here, while
        // setUsersParent stores it directly. For any non-empty id, both store the same string.
        profileUpdate[Constant.timezone] =
            getUserProfileValueString(TimeZone.getDefault().id.toString())
        profileUpdate[Constant.wallet_Balance] = getUserProfileValueInt(user.wallet_balance!!)
        profileUpdate[Constant.profile_Completeness] =
            getUserProfileValueInt(user.profile_completeness)
        profileUpdate[Constant.is_Profile_Editable] =
            getUserProfileValueBoolean(user.is_profile_editable)

        // onUserLogin reads the identity from this map, so profile_id decides which CleverTap user
        // the login is attributed to.
        onUserLogin(profileUpdate)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CleverTapAPI.setUserLoginChild(user: UserData, parentUserId: String) {
    // Child counterpart of setUserLoginParent. It adds the child marker, the numeric parent link
    // and an App_platform value of "Android". It keeps Phone_Make but not Phone_Model or Currency,
    // and it identifies through onUserLogin. parentUserId.toInt() runs early, so a non-numeric id
    // stops the function before anything is sent.
    try {
        val profileUpdate: HashMap<String, Any> = HashMap()
        profileUpdate[Constant.identity] = user.profile_id!!
        profileUpdate[Constant.profile_Type] = Constant.child_Profile
        profileUpdate[Constant.parent_User_ID] = parentUserId.toInt()
        if (user.language == null || user.language != Constant.LANGUAGE_ID_HINDI) {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_ENGLISH
        } else {
            profileUpdate[Constant.LANGUAGE] = Constant.LANGUAGE_TAG_HINDI
        }
        if (user.gender == Constant.GENDER_MALE.toString()) {
            profileUpdate[Constant.GENDER] = Constant.male
        } else {
            profileUpdate[Constant.GENDER] = Constant.female
        }
        profileUpdate[Constant.name] = user.name
        // App_platform is written only by this builder. None of the other profile builders above
        // sets it.
        profileUpdate["App_platform"] = "Android"
        profileUpdate[Constant.DOB] = getUserProfileValueString(user.dateOfBirth)
        profileUpdate[Constant.TOB] = getUserProfileValueString(user.timeOfBirth)
        profileUpdate[Constant.POB] = getUserProfileValueString(user.placeOfBirth)
        profileUpdate[Constant.photo] = getUserProfileValueString(user.image)
        profileUpdate[Constant.DBT] = user.difference_of_birth_time!!
        profileUpdate[Constant.latitude] = getUserProfileValueString(user.latitude)
        profileUpdate[Constant.longitude] = getUserProfileValueString(user.longitude)
        // Uses the stored child timezone, as setUsersChild does, rather than the device zone.
        profileUpdate[Constant.timezone] = getUserProfileValueString(user.timezone)
        profileUpdate[Constant.wallet_Balance] = getUserProfileValueInt(user.wallet_balance!!)
        profileUpdate[Constant.profile_Completeness] =
            getUserProfileValueInt(user.profile_completeness)
        profileUpdate[Constant.is_Profile_Editable] =
            getUserProfileValueBoolean(user.is_profile_editable)

        val manufacturer = Build.MANUFACTURER
        profileUpdate["Phone_Make"] = manufacturer

        // The whole map is built before this call, and any failure is caught, so onUserLogin is
        // either called once with every key or not called.
        onUserLogin(profileUpdate)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CleverTapAPI.signUpMobile(phone: String, value: String) {
    // The phone number and a caller-supplied status go out on a fresh map, without the common
    // properties.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.phone] = phone
    eventProperty[Constant.status] = value

    this.pushEvent(Constant.mobile_Number_Screen, eventProperty)
}

///summary : SignUp Events
fun CleverTapAPI.signUpName(name: String) {
    // Each sign-up step event below carries only its own field, on a fresh HashMap rather than
    // commonMap.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.name] = name

    this.pushEvent(Constant.signUp_Name, eventProperty)
}

fun CleverTapAPI.signUpEmail(email: String) {
    // The email is sent as typed. No verification state is checked here, unlike the profile
    // builders.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.email] = email

    this.pushEvent(Constant.signUp_Email, eventProperty)
}

fun CleverTapAPI.signUpDob(dob: String) {
    // The DOB is reported exactly as the caller formatted it. No conversion happens here, unlike
    // setFirstQuestionDate.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.DOB] = dob

    this.pushEvent(Constant.signUp_DOB, eventProperty)
}

fun CleverTapAPI.signUpTob(tob: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.TOB] = tob

    this.pushEvent(Constant.signUp_TOB, eventProperty)
}

fun CleverTapAPI.signUpTimeDiff(timeDiff: String) {
    // The time difference uses the Constant.time_Diff key, which the combined birth-details event
    // also uses.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.time_Diff] = timeDiff

    this.pushEvent(Constant.signUp_Diff_Time, eventProperty)
}

fun CleverTapAPI.signUpPob(pob: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.POB] = pob

    this.pushEvent(Constant.signUp_POB, eventProperty)
}

fun CleverTapAPI.signUpBirthDetails(dob: String, tob: String, timeDiff: String, pob: String) {
    // Sends all four birth details in one event, under the same keys as the single-field events
    // above.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.DOB] = dob
    eventProperty[Constant.TOB] = tob
    eventProperty[Constant.time_Diff] = timeDiff
    eventProperty[Constant.POB] = pob

    this.pushEvent(Constant.signUp_Birth_Details_Added, eventProperty)
}

fun CleverTapAPI.signUpLanguage(language: String) {
    // The language value is passed through as given. No id-to-name mapping happens here, unlike
    // changeLanguage.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.LANGUAGE] = language

    this.pushEvent(Constant.signUp_Language, eventProperty)
}

fun CleverTapAPI.signUpGender(gender: Int) {
    // gender here is an Int compared directly with GENDER_MALE, while the profile builders compare
    // a String with GENDER_MALE.toString(). Any value other than GENDER_MALE counts as female.
    val eventProperty: HashMap<String, Any> = HashMap()
    if (gender == Constant.GENDER_MALE) {
        eventProperty[Constant.GENDER] = Constant.male
    } else {
        eventProperty[Constant.GENDER] = Constant.female
    }

    this.pushEvent(Constant.signUp_Gender, eventProperty)
}

fun CleverTapAPI.signUpDobAgeRestriction(dob: String) {
    // No age is computed here. The DOB string is reported as passed, under the below-18 event
    // name.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.DOB] = dob

    this.pushEvent(Constant.signUp_DOB_Below_18_Years, eventProperty)
}

fun CleverTapAPI.childGender(gender: Int) {
    // Same male/female mapping as signUpGender, but reported under the child gender event.
    val eventProperty: HashMap<String, Any> = HashMap()
    if (gender == Constant.GENDER_MALE) {
        eventProperty[Constant.GENDER] = Constant.male
    } else {
        eventProperty[Constant.GENDER] = Constant.female
    }

    this.pushEvent(Constant.child_Gender, eventProperty)
}

fun CleverTapAPI.childUpdate(data_enter: String, data_value: String) {
    // Uses the same data_entered and data_value keys as signUpProcess, but under the literal event
    // name "Child Profile Setup Activity".
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["data_entered"] = data_enter
    eventProperty["data_value"] = data_value
    this.pushEvent("Child Profile Setup Activity", eventProperty)
}

fun CleverTapAPI.register(value: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // Constant.registered is both the event name and the property key, so the value sits under the
    // event's own name.
    eventProperty[Constant.registered] = value

    this.pushEvent(Constant.registered, eventProperty)
}

///summary : verifying Otp
fun CleverTapAPI.otpVerification(value: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // Same pattern as register: Constant.otp_Verified names both the event and its single
    // property.
    eventProperty[Constant.otp_Verified] = value

    this.pushEvent(Constant.otp_Verified, eventProperty)
}

fun CleverTapAPI.autoReadSuccessful(value: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // The property key Constant.auto_Read differs from the event name
    // Constant.auto_Read_Successful.
    eventProperty[Constant.auto_Read] = value

    this.pushEvent(Constant.auto_Read_Successful, eventProperty)
}

fun CleverTapAPI.otpResendClicked() {
    // Only the common properties are sent with the resend event.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()

    this.pushEvent(Constant.otp_Resend_Clicked, eventProperty)
}

fun CleverTapAPI.otpUserBlocked() {
    // These fixed events carry no properties at all, not even the common map.
    this.pushEvent(Constant.otp_Blocked)
}

fun CleverTapAPI.emailVerifyClick() {
    this.pushEvent(Constant.email_Verify_Clicked)
}


fun CleverTapAPI.completeProfile() {
    val eventProperty = Constant.commonMap()
    // Gender comes from the user cached in PreferenceHelper, not from an argument, so it reflects
    // whichever user was saved last. The literal key "gender" is used here, not Constant.GENDER.
    if (PreferenceHelper.getInstance().user.gender == Constant.GENDER_MALE.toString()) {
        eventProperty["gender"] = Constant.male
    } else {
        eventProperty["gender"] = Constant.female
    }

    this.pushEvent("Completed Profile", eventProperty)
}

fun CleverTapAPI.clickAddMoreDetails() {
    this.pushEvent(Constant.clicked_Add_More_Details)
}


fun CleverTapAPI.favouriteInsight(isFav: String, cardId: String, type: String) {
    // cardId must parse as an Int. "17" is sent as the number 17, while a non-numeric id throws
    // NumberFormatException straight to the caller, because nothing here catches it.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.is_Favourite] = isFav
    eventProperty[Constant.card_ID] = cardId.toInt()
    eventProperty[Constant.card_Type] = type

    this.pushEvent(Constant.insight_Favourite, eventProperty)
}

fun CleverTapAPI.actionInsight(cardId: String, cardAction: String, cardType: String) {
    // The card type goes under Constant.CARD_TYPE here, a different constant from the card_Type
    // used by favouriteInsight and insightViewed. cardId.toInt() is uncaught here too.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.card_Action] = cardAction
    eventProperty[Constant.card_ID] = cardId.toInt()
    eventProperty[Constant.CARD_TYPE] = cardType

    this.pushEvent(Constant.insight_Action, eventProperty)
}

fun CleverTapAPI.insightViewed(cardId: String, type: String) {
    // Common properties plus the numeric card id and the type. A non-numeric id throws before
    // pushEvent runs.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.card_ID] = cardId.toInt()
    eventProperty[Constant.card_Type] = type

    this.pushEvent(Constant.viewed_Cards, eventProperty)
}

fun CleverTapAPI.ratingOnCards(cardId: String, type: String, ratingFeedback: String) {
    // Uses a fresh map without common properties. The rating feedback stays a string, and the card
    // id must be numeric.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.card_ID] = cardId.toInt()
    eventProperty[Constant.card_Type] = type
    eventProperty[Constant.rating] = ratingFeedback

    this.pushEvent(Constant.feeback_Rating_Cards, eventProperty)
}

fun CleverTapAPI.viewInsightScreen(from: String) {
    // The caller's "from" value tells which screen led here.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.viewed_Insight_Dashboard_Screen, eventProperty)
}

fun CleverTapAPI.shareCard(from: String) {
    // The card-share and refer-and-earn share events record the same "from" key under different
    // event names.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.share_Card_Clicked, eventProperty)
}

fun CleverTapAPI.shareReferAndEarn(from: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.share_Btn_Clicked, eventProperty)
}


fun CleverTapAPI.askAQuestionInteraction(action: String) {
    // Uses the literal key "action" rather than Constant.action, so the two spellings are separate
    // properties if the constant differs.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["action"] = action
    this.pushEvent("Ask a Question Interaction", eventProperty)
}

fun CleverTapAPI.setOtpVerification(accountStatus: String, failSuccess: String) {
    // Pushes a literal "Otp Verified" event, separate from otpVerification's Constant.otp_Verified
    // event. Both status values pass through as strings.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["account_status"] = accountStatus
    eventProperty["otp_verification_status"] = failSuccess
    this.pushEvent("Otp Verified", eventProperty)
}

fun CleverTapAPI.insightServed(type: String, count: String, user: UserData) {
    // count must be numeric and is sent as an Int. "5" becomes 5, while "" throws
    // NumberFormatException to the caller.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.card_Type] = type
    eventProperty[Constant.count] = count.toInt()

    this.pushEvent(Constant.served_Insight_Cards, eventProperty)
}


fun CleverTapAPI.servedInsightAfterSignUp(type: String, count: String) {
    // Same numeric count rule as insightServed, under the after-sign-up event name.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.card_Type] = type
    eventProperty[Constant.count] = count.toInt()

    this.pushEvent(Constant.served_Insight_After_Sign_Up, eventProperty)
}

fun CleverTapAPI.shareInsight(type: String) {
    // Common properties plus the type under Constant.CARD_TYPE.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.CARD_TYPE] = type
    this.pushEvent("Shared Insight", eventProperty)

}

fun CleverTapAPI.askQuestionFirstPayment(option: String, amount: Double, currency: String) {
    // amount stays a Double, and currency is passed through unchanged. Compare firstPayment, which
    // looks the currency up itself.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["amount"] = amount
    eventProperty["currency"] = currency
    eventProperty["payment_option"] = option
    this.pushEvent("First Paid Question", eventProperty)
}

fun CleverTapAPI.firstPayment(option: String, amount: Double) {
    // The currency code comes from the country saved in PreferenceHelper. If either the currency
    // or its code is null, !! throws. There is no try here, so the exception reaches the caller
    // and no event is sent.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["amount"] = amount
    val currency: Currency = PreferenceHelper.getInstance().country.currency!!
    eventProperty["currency"] = currency.code!!
    eventProperty["payment_option"] = option
    this.pushEvent("First Payment", eventProperty)
}

fun CleverTapAPI.quoteIntrection(
    action: String,
    quoteId: String,
    quoteCategory: String,
    quote: String,
    from: String
) {
    // Quote fields use camelCase keys (quoteId, quoteCategory), unlike the snake_case keys of most
    // other events.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["action"] = action
    eventProperty["quoteId"] = quoteId
    eventProperty["quoteCategory"] = quoteCategory
    eventProperty["quote"] = quote
    eventProperty["from"] = from
    this.pushEvent("Quote Interaction", eventProperty)
}


fun CleverTapAPI.intreactWithReviews() {
    // Only the common properties accompany this event.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    this.pushEvent("Interacted With Premium Reviews", eventProperty)
}


fun CleverTapAPI.changeName(name: String) {
    // The profile-edit events below use the same property keys as the sign-up step events but
    // different event names, and they carry no common properties.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.name] = name

    this.pushEvent(Constant.change_Name, eventProperty)
}

fun CleverTapAPI.changeDob(dob: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.DOB] = dob

    this.pushEvent(Constant.change_DOB, eventProperty)
}

fun CleverTapAPI.changeTimeDiff(timeDiff: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.time_Diff] = timeDiff

    this.pushEvent(Constant.change_Time, eventProperty)
}

fun CleverTapAPI.changeTob(tob: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.TOB] = tob

    this.pushEvent(Constant.change_TOB, eventProperty)
}

fun CleverTapAPI.changePob(pob: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.POB] = pob

    this.pushEvent(Constant.change_POB, eventProperty)
}

fun CleverTapAPI.changeGender(gender: String) {
    // gender arrives as a String. Text equal to GENDER_MALE.toString() maps to male, and anything
    // else, including an empty string, maps to female.
    val eventProperty: HashMap<String, Any> = HashMap()

    if (gender == Constant.GENDER_MALE.toString()) {
        eventProperty[Constant.GENDER] = Constant.male
    } else {
        eventProperty[Constant.GENDER] = Constant.female
    }

    this.pushEvent(Constant.change_Gender, eventProperty)
}

fun CleverTapAPI.changeLanguage(language: Int, previous_language: Int) {
    // Language ids are mapped to the display names Constant.english and Constant.hindi. An id that
    // matches neither adds no language key, and the same holds separately for previous_language.
    // For example, switching from Hindi to English sends LANGUAGE = english and previous_language
    // = hindi.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()

    if (language == Constant.LANGUAGE_ID_ENGLISH) {
        eventProperty[Constant.LANGUAGE] = Constant.english
    } else if (language == Constant.LANGUAGE_ID_HINDI) {
        eventProperty[Constant.LANGUAGE] = Constant.hindi
    }

    if (previous_language == Constant.LANGUAGE_ID_ENGLISH) {
        eventProperty["previous_language"] = Constant.english
    } else if (previous_language == Constant.LANGUAGE_ID_HINDI) {
        eventProperty["previous_language"] = Constant.hindi
    }

    this.pushEvent(Constant.changed_Language, eventProperty)
}

fun CleverTapAPI.openOffer(from: String) {
    // The caller's source screen is stored under Constant.from, on a fresh map.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.open_Offer, eventProperty)
}

fun CleverTapAPI.openOfferBuy(from: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // The argument is stored under Constant.package_Id, so callers pass the package id here
    // despite the parameter name. openOfferDetails follows the same rule.
    eventProperty[Constant.package_Id] = from

    this.pushEvent(Constant.open_Offer_Buy, eventProperty)
}

fun CleverTapAPI.openOfferDetails(from: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.package_Id] = from

    this.pushEvent(Constant.open_Offer_Details, eventProperty)
}

fun CleverTapAPI.openPremium(from: String) {
    // Same "from" pattern as openOffer, for the premium screen.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.open_Premium, eventProperty)
}

fun CleverTapAPI.openPremiumBuy(from: String, packageType: String) {
    // Literal keys "from" and "premium_plan" are added to the common map.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["from"] = from
    eventProperty["premium_plan"] = packageType

    this.pushEvent(Constant.open_Premium_Buy, eventProperty)
}

fun CleverTapAPI.openPremiumDetails(premium_plan: String) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["premium_plan"] = premium_plan
    // The user id is read from PreferenceHelper's cached user and concatenated with an empty
    // string, which makes the property a String.
    eventProperty["user_id"] = "" + PreferenceHelper.getInstance().user.id

    this.pushEvent(Constant.open_Premium_Details, eventProperty)
}

fun CleverTapAPI.premiumpackagePayment(
    id: String,
    paymentFor: String,
    paymentStatus: String,
    amount: String
) {
    // The id goes under Constant.USER. The amount stays a string, unlike the Double amounts in the
    // payment-success events.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.USER] = id
    eventProperty[Constant.payment_For] = paymentFor
    eventProperty["amount"] = amount
    eventProperty[Constant.payment_Status] = paymentStatus

    this.pushEvent("Premium Purchase", eventProperty)
}

fun CleverTapAPI.setCardAction(cardId: String, userId: String, action: String) {
    // Although the map is named profileUpdate, it is sent with pushEvent as properties of a "Card
    // action" event. The card id stays a string here, unlike favouriteInsight.
    val profileUpdate: HashMap<String, Any> = HashMap()

    profileUpdate["user_id"] = userId
    profileUpdate["card_id"] = cardId
    profileUpdate["action"] = action

    this.pushEvent("Card action", profileUpdate)
}


fun CleverTapAPI.cardRate(
    rate: String,
    match_type: String,
    card_id: String,
    matchScore: String
) {
    // The card_id argument is stored under the key "match_id", and every value is sent as a
    // string.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["rate"] = rate
    eventProperty["match_type"] = match_type
    eventProperty["match_id"] = card_id
    eventProperty["match_score"] = matchScore

    this.pushEvent("Rated Compatibility Insights", eventProperty)
}

fun CleverTapAPI.verifiedOTPMatchedProfile() {

    this.pushEvent(Constant.verified_OTP_Matched_Profile)

}

fun CleverTapAPI.viewDashboard(gift_present: Boolean) {
    // The flag is sent as the string "true" or "false", not as a Boolean.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()

    if (gift_present) {
        eventProperty["gift_present"] = "true"
    } else {
        eventProperty["gift_present"] = "false"
    }
    this.pushEvent(Constant.viewed_Dashboard, eventProperty)

}

fun CleverTapAPI.clickOnGift() {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()

    // Like openPremiumDetails, this takes the user id from PreferenceHelper and sends it as text.
    eventProperty["user_id"] = "" + PreferenceHelper.getInstance().user.id

    this.pushEvent("clicked_gift_icon", eventProperty)

}

fun CleverTapAPI.clickonDetails() {
    // The action value is fixed, so callers pass nothing.
    val eventProperty = HashMap<String, Any>()
    eventProperty["action"] = "User Details"
    this.pushEvent("Clicked - User Details", eventProperty)

}

fun CleverTapAPI.matchedProfiles() {
    val eventProperty = HashMap<String, Any>()
    // The status is fixed to Constant.skip. viewMatchedProfiles uses the same status key with
    // Constant.yes and a count.
    eventProperty[Constant.status] = Constant.skip
    this.pushEvent(Constant.matched_Profiles, eventProperty)
}

fun CleverTapAPI.clickAddChildProfile() {
    this.pushEvent(Constant.add_Child_Profile_Btn_Clicked)
}

fun CleverTapAPI.freeProfileLimitReached() {
    // The limit check itself happens elsewhere. This only records the event with common
    // properties.
    val eventProperty = Constant.commonMap()
    this.pushEvent(Constant.free_Profile_Limit_Reached, eventProperty)
}

fun CleverTapAPI.createChildProfile(status: String, parentId: String) {
    // Before pushing the event, this calls onUserLogin with only the parent's identity, parsed
    // from parentId, so the event follows an identification as the parent. A non-numeric parentId
    // throws NumberFormatException before either call, and nothing is caught here.
    val eventProperty = HashMap<String, Any>()
    eventProperty[Constant.status] = status
    val user = HashMap<String, Any>()
    user[Constant.identity] = parentId.toInt()
    this.onUserLogin(user)
    this.pushEvent(Constant.create_Child_Profile, eventProperty)
}

fun CleverTapAPI.addedNewChildProfile(userId: String, failSuccess: String) {
    try {
        // Only JSONException is caught, so other exceptions, such as those from commonMap or
        // pushEvent, propagate. STATUS and ADDED_NEW_CHILD_PROFILE come from the firebase
        // analytics package.
        val eventProperty: HashMap<String, Any> = Constant.commonMap()
        eventProperty["user_id"] = userId
        eventProperty[STATUS] = failSuccess

        this.pushEvent(ADDED_NEW_CHILD_PROFILE, eventProperty)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}


fun CleverTapAPI.purchaseChildProfile(value: String) {
    // The payment method is stored under Constant.paid_Via.
    val eventProperty = HashMap<String, Any>()
    eventProperty[Constant.paid_Via] = value

    this.pushEvent(Constant.purchase_Child_Profile, eventProperty)
}

fun CleverTapAPI.deleteChildProfile(
    child_profile_relationship: String,
    current_profile_count: String
) {
    // The relationship and the count are sent as strings.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["child_profile_relationship"] = child_profile_relationship
    eventProperty["current_profile_count"] = current_profile_count
    this.pushEvent(Constant.deleted_Child_Profile, eventProperty)
}

fun CleverTapAPI.updateWallet(starPoints: String) {
    try {
        // Parses the star points into an Int and pushes them as the wallet_Balance profile
        // attribute. "250" becomes 250, while "" or "2.5" throws NumberFormatException, which the
        // catch prints, and no update is sent. There is no not-set fallback here, unlike
        // getUserProfileValueInt.
        val eventProperty: HashMap<String, Any> = HashMap()

        eventProperty[Constant.wallet_Balance] = starPoints.toInt()

        this.pushProfile(eventProperty)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CleverTapAPI.profileSwitch(from_profile: String, to_profile: String) {
    // Records the profiles switched from and to, as given by the caller.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["from_profile"] = from_profile
    eventProperty["to_profile"] = to_profile
    this.pushEvent("Profile Switched", eventProperty)
}

fun CleverTapAPI.addNewProfileButtonClicked(current_profile_count: String) {
    try {
        // Catches only JSONException, as addedNewChildProfile does. Other failures reach the
        // caller.
        val eventProperty: HashMap<String, Any> = Constant.commonMap()
        eventProperty["current_profile_count"] = current_profile_count

        this.pushEvent("Add New Profile Button Clicked", eventProperty)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

}

fun CleverTapAPI.questionPayment(
    amount: String,
    title: String,
    status: String,
    paymentWith: String
) {
    // The amount stays a string, and the question title goes under Constant.que_Title.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty[Constant.que_Title] = title
    eventProperty[Constant.status] = status
    eventProperty["amount"] = amount
    eventProperty[Constant.payment_With] = paymentWith

    this.pushEvent(Constant.question_Payment, eventProperty)
}

fun CleverTapAPI.setInitialLanguage(language: String) {
    // Uses the lower-case literal key "language", not Constant.LANGUAGE.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["language"] = language
    this.pushEvent("Initial language", eventProperty)
}


fun CleverTapAPI.purchaseChild(
    child_profile_relationship: String,
    star_point_used: String,
    cash_paid: String,
    current_profile_count: String,
    transaction: String
) {
    // Every value is sent as a string under a literal event name, while purchaseChildProfile uses
    // Constant.purchase_Child_Profile.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["child_profile_relationship"] = child_profile_relationship
    eventProperty["star_point_used"] = star_point_used
    eventProperty["cash_paid"] = cash_paid
    eventProperty["current_profile_count"] = current_profile_count
    eventProperty["transaction"] = transaction
    this.pushEvent("Purchase Child Profile", eventProperty)
}


fun CleverTapAPI.AccountgItemClick(click: String) {
    // The clicked item's label goes under "click". SettingItemClick does the same under its own
    // event name.
    val eventProperty = HashMap<String, Any>()
    eventProperty["click"] = click

    this.pushEvent(Constant.accountItemClcik, eventProperty)
}

fun CleverTapAPI.SettingItemClick(click: String) {
    val eventProperty = HashMap<String, Any>()
    eventProperty["click"] = click

    this.pushEvent(Constant.settingItemClcik, eventProperty)
}

fun CleverTapAPI.SettingLogOut(click: String) {
    // The caller's string is used as the event name itself, so each distinct value produces a
    // distinct event.
    this.pushEvent(click)
}

fun CleverTapAPI.TermConditionScreenViewed() {
    this.pushEvent(Constant.termConditionScreenViewed)
}

fun CleverTapAPI.QuestionTrackStatus(status: String) {
    // The status is sent under the literal key "status".
    val eventProperty = HashMap<String, Any>()
    eventProperty["status"] = status

    this.pushEvent(Constant.questionSatus, eventProperty)
}

fun CleverTapAPI.ProfileScreenEvent(event: String) {

    // The event name is the literal "Profile Screen " with a trailing space, and the caller's text
    // goes under the key "event".
    val eventProperty = HashMap<String, Any>()
    eventProperty["event"] = event
    this.pushEvent("Profile Screen ", eventProperty)
}

fun CleverTapAPI.ProfileScreenViewed() {
    this.pushEvent(Constant.profileScreenViewed)
}

fun CleverTapAPI.ProfileItemClick(click: String) {
    // Same "click" key as the account and settings clicks, under a literal event name.
    val eventProperty = HashMap<String, Any>()
    eventProperty["click"] = click

    this.pushEvent("Profile Item Clicked on", eventProperty)
}

fun CleverTapAPI.OnAskQuestionClcik(onClick: String) {
    // The caller's text goes under the key "onClick", as in onClickHelSction.
    val eventProperty = HashMap<String, Any>()
    eventProperty["onClick"] = onClick

    this.pushEvent(Constant.onAskQuestionClcik, eventProperty)
}

fun CleverTapAPI.onClickHelSction(onClick: String) {
    val eventProperty = HashMap<String, Any>()
    eventProperty["onClick"] = onClick

    this.pushEvent(Constant.viewed_Help_Section_Onclick, eventProperty)
}

fun CleverTapAPI.viewHelpstion(video: String) {
    // The video label is appended to the event name with a space. For example, "Intro" gives
    // Constant.viewed_Help_Section_Screen + " Intro".
    this.pushEvent(Constant.viewed_Help_Section_Screen + " " + video)
}

fun CleverTapAPI.viewProfileScreen(from: String) {
    // Records which screen opened the profile screen.
    val eventProperty = HashMap<String, Any>()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.viewed_Profile_Screen, eventProperty)
}

fun CleverTapAPI.viewProfileQueScreen() {
    this.pushEvent(Constant.viewed_Profile_Question_Screen)
}

fun CleverTapAPI.viewSettingScreen(from: String) {
    // Same "from" property, under Constant.settingScreenViewed.
    val eventProperty = HashMap<String, Any>()
    eventProperty[Constant.from] = from

    this.pushEvent(Constant.settingScreenViewed, eventProperty)
}


fun CleverTapAPI.viewFAQ() {
    // Only the common properties are sent.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    this.pushEvent("Viewed FAQ", eventProperty)
}

fun CleverTapAPI.viewAskQueCat() {
    this.pushEvent(Constant.ask_a_Que_Cat_List_Viewed)
}

fun CleverTapAPI.selectedAskQueTemplate(template: String) {
    // The template is stored under the literal key "category".
    val eventProperty = Constant.commonMap()

    eventProperty["category"] = template
    this.pushEvent(Constant.ask_a_Que_Template, eventProperty)

}

fun CleverTapAPI.selectedAskQueTemplateQuestion(
    template: String,
    question: String
) {
    // Adds the chosen question alongside the same "category" key that selectedAskQueTemplate uses.
    val eventProperty = Constant.commonMap()

    eventProperty["question"] = question
    eventProperty["category"] = template
    this.pushEvent(Constant.ask_a_Que_Template_Question, eventProperty)
}


fun CleverTapAPI.viewComaptibiliy(from: String) {
    // The literal event name reads "Viewed - Compatiblity Screen". Anything querying it must match
    // that text exactly.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["from"] = from
    this.pushEvent("Viewed - Compatiblity Screen", eventProperty)
}

fun CleverTapAPI.viewCompInsights(type: String) {
    // Fresh map with the type only, without common properties.
    val eventProperty = HashMap<String, Any>()
    eventProperty["type"] = type
    this.pushEvent("Viewed - Compatibility Insights", eventProperty)

}

fun CleverTapAPI.viewNotificationInsight(user: UserData) {
    // There are two viewNotificationInsight overloads. This one, taking a user, pushes "Insight
    // Notification View" with the common properties and an empty action. The no-argument overload
    // pushes Constant.viewed_Notification_For_Insight with no properties.
    val eventProperty = Constant.commonMap()
    eventProperty["action"] = ""
    this.pushEvent("Insight Notification View", eventProperty)
}


fun CleverTapAPI.clickNotificationInsight() {
    // The action value is an empty string.
    val eventProperty = Constant.commonMap()
    eventProperty["action"] = ""
    this.pushEvent("Insight Notification Click", eventProperty)
}

fun CleverTapAPI.viewNotificationAskQue() {
    val eventProperty = Constant.commonMap()
    // Sends the common properties under the ask-a-question notification event.
    this.pushEvent(Constant.viewed_Notification_For_Ask_a_Que, eventProperty)
}

fun CleverTapAPI.viewNotificationEmailVerified() {
    // Each notification-view function from here on pushes its own fixed Constant event with no
    // properties.
    this.pushEvent(Constant.viewed_Notification_For_Email_Verified)
}

fun CleverTapAPI.viewNotificationInsight() {
    this.pushEvent(Constant.viewed_Notification_For_Insight)
}

fun CleverTapAPI.viewNotificationUpdateProfile() {
    this.pushEvent(Constant.viewed_Notification_For_Update_Profile)
}

fun CleverTapAPI.viewNotificationWalletCredited() {
    this.pushEvent(Constant.viewed_Notification_For_Wallet_Credited)
}

fun CleverTapAPI.viewNotificationWalletDebited() {
    this.pushEvent(Constant.viewed_Notification_For_Wallet_Debited)
}

fun CleverTapAPI.appLaunch() {
    // The common map is passed directly, without extra keys.
    this.pushEvent("App Launched via Icon", Constant.commonMap())
}


fun CleverTapAPI.setViewStarPointScreen(user: UserData, from: String) {
    // star_points is read from PreferenceHelper.childwallet and turned into text, whatever user
    // was passed.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["from"] = from
    eventProperty["star_points"] = "" + PreferenceHelper.getInstance().childwallet
    this.pushEvent("Viewed - Star Points Screen", eventProperty)
}

fun CleverTapAPI.clickedRedeemed() {
    // The wallet tab and link clicks are plain events with no properties.
    this.pushEvent(Constant.clicked_Redeemed_Tab)
}

fun CleverTapAPI.clickedEarned() {
    this.pushEvent(Constant.clicked_Earned_Tab)
}

fun CleverTapAPI.clickedAaqBtnFromWallet() {
    this.pushEvent(Constant.clicked_AAQ_Btn_From_Wallet)
}

fun CleverTapAPI.clickedEarnStarPointsLink() {
    this.pushEvent(Constant.clicked_Earn_Star_Points_Link)
}

fun CleverTapAPI.setHowToEarnStarPointsView(action: String, user: UserData, from: String) {

    // Same star_points source as setViewStarPointScreen. The literal event name "How to earn start
    // points view" must be matched exactly in reports.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["action"] = action
    eventProperty["from"] = from
    eventProperty["star_points"] = "" + PreferenceHelper.getInstance().childwallet
    this.pushEvent("How to earn start points view", eventProperty)
}

fun CleverTapAPI.checkStarPointLedger(user: UserData, type: String, for_month: String) {
    // The type and month go under detail_type and detail_for.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["detail_type"] = type
    eventProperty["detail_for"] = for_month
    this.pushEvent("Clicked - Star Points Ledger", eventProperty)
}

fun CleverTapAPI.viewdSurveyList() {
    this.pushEvent(Constant.survey_List)
}

fun CleverTapAPI.interectWithOffer(type: String, action: String) {
    // The offer type and action go under literal keys.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["offer_type"] = type
    eventProperty["action"] = action

    this.pushEvent("Interacted with Offers", eventProperty)

}

fun CleverTapAPI.offerPurchase(type: String, amount: String, status: String) {
    // The amount and status stay strings, and the user id is taken from PreferenceHelper as text.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["offer_type"] = type
    eventProperty["purchase_amount"] = amount
    eventProperty["transaction_status"] = status
    eventProperty["user_id"] = "" + PreferenceHelper.getInstance().user.id

    this.pushEvent("offer_purchase", eventProperty)
}

fun CleverTapAPI.clickOnSync() {
    // The action is an empty string here.
    val eventProperty = HashMap<String, Any>()
    eventProperty["action"] = ""
    this.pushEvent("Clicked - Sync Contact", eventProperty)
}

fun CleverTapAPI.askContactSync(granted: String, from: String) {
    // The permission result is whatever string the caller passes, such as a yes/no label.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["permission_granted"] = granted
    eventProperty["from"] = from
    this.pushEvent("Ask Contact Sync Permission", eventProperty)
}

fun CleverTapAPI.clickRequest() {
    // The action is fixed to "request".
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["action"] = "request"
    this.pushEvent("Clicked - Request", eventProperty)
}

fun CleverTapAPI.clickInviteButton() {
    // The action value "Plus Button" is the same one clickPlusButton sends, but under a different
    // event name.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["action"] = "Plus Button"
    this.pushEvent("Clicked - Invite Button", eventProperty)

}

fun CleverTapAPI.clickMatch(
    match_type: String,
    usergender: String,
    matchgender: String
) {
    // The genders are sent as the caller's strings. No GENDER_MALE mapping happens here.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["match_type"] = match_type
    eventProperty["user_gender"] = usergender
    eventProperty["match_gender"] = matchgender

    this.pushEvent("Clicked - Match", eventProperty)

}

fun CleverTapAPI.searchedFrom(from: String) {
    // Fresh map with "from" only.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["from"] = from
    this.pushEvent("Search Done", eventProperty)

}

fun CleverTapAPI.requestSent(type: String, from: String) {
    // The type and source are sent without common properties.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["from"] = from
    eventProperty["type"] = type

    this.pushEvent("Request Sent", eventProperty)
}


fun CleverTapAPI.userRatings(user: UserData, rating: String) {
    // The keys "user id" and "rating" are literal, with a space in "user id". The id is converted
    // with toString.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["user id"] = user.id.toString()
    eventProperty["rating"] = rating
    this.pushEvent("Ask Question User Rating", eventProperty)
}

fun CleverTapAPI.userReply(user: UserData, title: String) {
    // Fresh map. The title goes under "question title".
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty["user id"] = user.id.toString()
    eventProperty["question title"] = title
    this.pushEvent("Ask Question User Replies", eventProperty)
}


fun CleverTapAPI.selectOrRemoveInterest(status: String, interest: String) {
    // Constant.interest is used both as the event name and as a property key.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.status] = status
    eventProperty[Constant.interest] = interest
    this.pushEvent(Constant.interest, eventProperty)

}

fun CleverTapAPI.askAnythingBtnClicked() {
    // Fixed events with no properties.
    this.pushEvent(Constant.clicked_Ask_Us_Anything_Btn)
}


fun CleverTapAPI.matchedProfilesSuccessfully() {
    this.pushEvent(Constant.matched_Profiles_Successfully)
}


fun CleverTapAPI.clickWithDraw() {
    // The action is fixed to "Withdraw".
    val eventProperty = HashMap<String, Any>()
    eventProperty["action"] = "Withdraw"
    this.pushEvent("Clicked - Withdraw", eventProperty)

}

fun CleverTapAPI.introScreenAction(number: String, action: String) {
    // The screen number travels as a property here, whereas viewIntroScreen builds it into the
    // event name.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.screen] = number
    eventProperty[Constant.action] = action

    this.pushEvent(Constant.intro_Screen_Action, eventProperty)
}

fun CleverTapAPI.statusAddedQuestion(status: String, question: String, isPaid: String) {
    // isPaid is passed through as a string.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.status] = status
    eventProperty[Constant.question] = question
    eventProperty[Constant.is_Paid] = isPaid

    this.pushEvent(Constant.status_Added_Question, eventProperty)
}

fun CleverTapAPI.questionAsked() {
    // Only the common properties are sent.
    this.pushEvent("Questions asked", Constant.commonMap())
}


fun CleverTapAPI.questionSeen(id: String, title: String) {
    // The id must be numeric and is sent as an Int. A non-numeric id throws NumberFormatException
    // to the caller.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.que_ID] = id.toInt()
    eventProperty[Constant.que_Title] = title

    this.pushEvent(Constant.question_Seen, eventProperty)
}

fun CleverTapAPI.questionFeedback(id: String, feedback: String) {
    // Numeric question id, with the feedback as a string under Constant.stars.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.que_ID] = id.toInt()
    eventProperty[Constant.stars] = feedback

    this.pushEvent(Constant.question_Feedback, eventProperty)
}


fun CleverTapAPI.switchProfile() {
    // Fixed event. profileSwitch above sends a literal "Profile Switched" event with details
    // instead.
    this.pushEvent(Constant.profile_Switched)
}

fun CleverTapAPI.signUpProcess(dataName: String, dataValue: String) {
    // Uses the same data_entered and data_value keys as childUpdate, under "Sign Up Progress".
    val eventProperty = Constant.commonMap()
    eventProperty["data_entered"] = dataName
    eventProperty["data_value"] = dataValue
    this.pushEvent("Sign Up Progress", eventProperty)
}

fun CleverTapAPI.setPaymentWith(paymentWith: String, user: UserData) {

    // The payment method is stored under "payment".
    val eventProperty = Constant.commonMap()
    eventProperty["payment"] = paymentWith

    this.pushEvent("Payment with", eventProperty)
}


fun CleverTapAPI.logout() {
    // Fixed logout event with no properties.
    this.pushEvent(Constant.logout)
}

///summary: Deleting Child Profile
fun CleverTapAPI.setDeleteFlagForChildUser(childUserId: String) {
    // Marks a child profile as deleted by identifying as that child. onUserLogin receives the
    // child's numeric identity plus is_Deleted_Child_User = Constant.yes. onUserLogin makes that
    // identity the SDK's current user. A non-numeric childUserId throws before anything is sent.
    val user: HashMap<String, Any> = HashMap()
    user[Constant.identity] = childUserId.toInt()
    user[Constant.is_Deleted_Child_User] = Constant.yes
    this.onUserLogin(user)
}

fun CleverTapAPI.deleteAccount() {
    // deleteAccount pushes Constant.delete_Account with common properties, and deleteAcoount below
    // pushes Constant.account_Deteled on its own.
    val eventProperty = Constant.commonMap()
    this.pushEvent(Constant.delete_Account, eventProperty)
}

fun CleverTapAPI.deleteAcoount() {
    this.pushEvent(Constant.account_Deteled)
}

fun CleverTapAPI.deleteQuestion(questionId: String, questionTitle: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // The question id must be numeric and is sent as an Int.
    eventProperty[Constant.que_ID] = questionId.toInt()
    eventProperty[Constant.que_Title] = questionTitle

    this.pushEvent(Constant.deleted_Question, eventProperty)
}

fun CleverTapAPI.submitProfileQuestionAnswer(queTitle: String, answerTitle: String) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // The question and answer titles are sent under Constant.question and Constant.answer.
    eventProperty[Constant.question] = queTitle
    eventProperty[Constant.answer] = answerTitle

    this.pushEvent(Constant.submit_Profile_Question_Answer, eventProperty)
}

fun CleverTapAPI.videoInteraction(
    action: String,
    quoteId: String,
    quoteCategory: String,
    categoryPosition: String,
    quote: String,
    from: String
) {
    val eventProperty = Constant.commonMap()

    // The parameters keep quote names but the keys are video ones: quoteId goes out as videoId,
    // quoteCategory as videoCategory and quote as videoTitle.
    eventProperty["action"] = action
    eventProperty["videoId"] = quoteId
    eventProperty["videoCategory"] = quoteCategory
    eventProperty["categoryPosition"] = categoryPosition
    eventProperty["videoTitle"] = quote
    eventProperty["from"] = from

    this.pushEvent("Video Interaction", eventProperty)
}

fun CleverTapAPI.clickonHomeTab(clickedOn: String, from: String) {
    val eventProperty = Constant.commonMap()
    // The clicked tab and its source go under clickedOn and from.
    eventProperty["clickedOn"] = clickedOn
    eventProperty["from"] = from
    this.pushEvent("Top Bar Interaction", eventProperty)
}
//*************** compatibility Screen  ***************//

fun CleverTapAPI.clickViewScore(From: String) {
    // Uses Constant.from for the source plus a fixed "View Score" action.
    val eventProperty = Constant.commonMap()
    eventProperty[Constant.from] = From
    eventProperty["action"] = "View Score"
    this.pushEvent("Clicked - View Score", eventProperty)
}

//*************** Menu Event  ***************//
fun CleverTapAPI.menuClicked(itmeName: String) {
    val eventProperty = Constant.commonMap()
    // The item name is stored under the literal key "item_cliked".
    eventProperty["item_cliked"] = itmeName

    this.pushEvent("Menu Clicked", eventProperty)
}

fun CleverTapAPI.viewMenuAppInformation() {
    // Each menu-view function from here on pushes its own fixed Constant event with no properties.
    this.pushEvent(Constant.viewed_Menu_App_Information)
}

fun CleverTapAPI.viewMenuFavouriteByDate() {
    this.pushEvent(Constant.viewed_Menu_Favourite_By_Date)
}

fun CleverTapAPI.viewMenuFavouriteByInterest() {
    this.pushEvent(Constant.viewed_Menu_Favourite_By_Interest)
}

fun CleverTapAPI.viewMenuFeedback() {
    this.pushEvent(Constant.viewed_Menu_Feedback)
}

fun CleverTapAPI.viewMenuHelp() {
    this.pushEvent(Constant.viewed_Menu_Help)
}

fun CleverTapAPI.viewMenuInterest() {
    this.pushEvent(Constant.viewed_Menu_Interest)
}

fun CleverTapAPI.viewMenuLegal() {
    this.pushEvent(Constant.viewed_Menu_Legal)
}

fun CleverTapAPI.viewMenuMyAccount() {
    this.pushEvent(Constant.viewed_Menu_My_Account)
}

fun CleverTapAPI.viewMenuRate() {
    this.pushEvent(Constant.viewed_Menu_Rate)
}

fun CleverTapAPI.viewMenuReferEarn() {
    this.pushEvent(Constant.viewed_Menu_Refer_Earn)
}

fun CleverTapAPI.viewMenuSurvey() {
    this.pushEvent(Constant.viewed_Menu_Survey)
}


fun CleverTapAPI.viewReviews(from: String) {
    // The reviews and premium plans views both record "from" on top of the common properties.
    val eventProperty = Constant.commonMap()
    eventProperty["from"] = from
    this.pushEvent("Viewed - Reviews", eventProperty)
}

fun CleverTapAPI.viewPremiumPlans(from: String) {
    val eventProperty = Constant.commonMap()
    eventProperty["from"] = from
    this.pushEvent("Viewed - Premium Plans", eventProperty)
}

fun CleverTapAPI.viewAskQuestionScreen(from: String) {
    // Same as viewPremiumPlans, but keyed with Constant.from.
    val eventProperty = Constant.commonMap()
    eventProperty[Constant.from] = from
    this.pushEvent(Constant.viewed_Ask_a_Question_Screen, eventProperty)
}

fun CleverTapAPI.viewMultiProfileSelected(from: String) {
    // Fresh map, without common properties.
    val eventProperty = HashMap<String, Any>()
    eventProperty[Constant.from] = from
    this.pushEvent(Constant.viewed_Multi_Profile_Screen, eventProperty)
}

fun CleverTapAPI.viewProcutIntroScreen(timeSpent: String, action: String) {
    val eventProperty = Constant.commonMap()
    // The time spent is a string, and the way the user moved on goes under
    // mech_to_go_to_next_screen.
    eventProperty["time_spent"] = timeSpent
    eventProperty["mech_to_go_to_next_screen"] = action
    this.pushEvent("Viewed - Product Intro Screen", eventProperty)
}

fun CleverTapAPI.viewSample(
    question: String,
    questionId: String,
    questionCategory: String,
    questionsAsked: String
) {
    // All four sample-answer fields are sent as strings.
    val eventProperty = Constant.commonMap()
    eventProperty["question"] = question
    eventProperty["questionId"] = questionId
    eventProperty["questionCategory"] = questionCategory
    eventProperty["questionsAsked"] = questionsAsked
    this.pushEvent("View Sample Answers", eventProperty)
}

fun CleverTapAPI.viewMatchedProfiles(count: Int) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // The count stays an Int, with the status fixed to Constant.yes.
    eventProperty[Constant.status] = Constant.yes
    eventProperty[Constant.count] = count
    this.pushEvent(Constant.view_Matched_Profiles, eventProperty)

}

fun CleverTapAPI.favouriteScreenActivity(action: String, actionDetail: String) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    // Literal action and action_detail keys.
    eventProperty["action"] = action
    eventProperty["action_detail"] = actionDetail
    this.pushEvent("favourite_screen_activity", eventProperty)
}

fun CleverTapAPI.clickPlusButton() {
    val eventProperty = HashMap<String, Any>()
    // Same "Plus Button" action as clickInviteButton, under "Clicked - Plus Button".
    eventProperty["action"] = "Plus Button"
    this.pushEvent("Clicked - Plus Button", eventProperty)
}

fun CleverTapAPI.profilePhotoSuccessful(
    action: String,
    previous_state: String,
    gender: String
) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    // The gender is passed through as given.
    eventProperty["action"] = action
    eventProperty["previous_state"] = previous_state
    eventProperty["gender"] = gender

    this.pushEvent(Constant.updated_Profile_Photo, eventProperty)

}

fun CleverTapAPI.premiumPaymenttDone(
    user: UserData,
    planname: String,
    amount: Double,
    option: String,
    currency: String
) {
    val eventProperty = Constant.commonMap()
    // The currency is upper-cased with Locale.ROOT, so "usd" becomes "USD" on any device. This
    // avoids locale-specific case rules such as the Turkish dotted i.
    eventProperty["user id"] = user.id.toString()
    eventProperty["premium_plan"] = planname
    eventProperty["amount"] = amount
    eventProperty["currency"] = currency.toUpperCase(Locale.ROOT)
    eventProperty["payment_option"] = option

    this.pushEvent("Premium Payment Success", eventProperty)
}

fun CleverTapAPI.askPaymentNotDone(user: UserData) {
    val eventProperty: HashMap<String, Any> = HashMap()
    // Fresh map with only the user id. askPaymentFail below uses the common map instead.
    eventProperty["user id"] = user.id.toString()

    this.pushEvent("Ask Question Payment Not Done", eventProperty)

}

fun CleverTapAPI.askPaymentFail(user: UserData) {
    val eventProperty = Constant.commonMap()
    eventProperty["user id"] = user.id.toString()

    this.pushEvent("Ask Question Payment Fail", eventProperty)

}

fun CleverTapAPI.askPaymentDone(
    user: UserData,
    option: String,
    amount: Double,
    question: String,
    currency: String
) {
    val eventProperty = Constant.commonMap()
    // The keys "payment option" and "user id" contain spaces, unlike the "payment_option" key in
    // the premium and purchase events. The currency is not upper-cased here.
    eventProperty["user id"] = user.id.toString()
    eventProperty["payment option"] = option
    eventProperty["amount"] = amount
    eventProperty["currency"] = currency
    eventProperty["question"] = question

    this.pushEvent("Ask Question Payment Success", eventProperty)
}

fun CleverTapAPI.askNewQuestion(qId: String, question: String) {
    // The question id stays a string here, unlike questionSeen.
    val eventProperty = Constant.commonMap()
    eventProperty["question id"] = qId
    eventProperty["question"] = question

    this.pushEvent("Ask Question Asked Not Paid", eventProperty)

}


fun CleverTapAPI.purchase_ruby_success(
    option: String,
    amount: Double,
    currency: String
) {
    val eventProperty = Constant.commonMap()
    eventProperty["amount"] = amount
    // Ruby purchases upper-case the currency. purchase_diamond_success below passes it through as
    // given.
    eventProperty["currency"] = currency.toUpperCase(Locale.ROOT)
    eventProperty["payment_option"] = option
    this.pushEvent("Purchase Ruby Success", eventProperty)
}

fun CleverTapAPI.purchase_diamond_success(
    option: String,
    amount: Double,
    currency: String
) {
    val eventProperty = Constant.commonMap()
    eventProperty["amount"] = amount
    eventProperty["currency"] = currency
    eventProperty["payment_option"] = option
    this.pushEvent("Purchase Diamond Success", eventProperty)
}

fun CleverTapAPI.purchase_ques_intl_success(
    option: String,
    amount: Double,
    currency: String, question: String
) {

    // The event is sent only when the stored country's iso2 code, upper-cased, is not "IN". For
    // example, "in" gives "IN" and nothing is sent, while "us" sends it. A null iso2 trips !! and
    // throws to the caller.
    if (!PreferenceHelper.getInstance().country.iso2!!
            .toUpperCase(Locale.ROOT).equals("IN")
    ) {
        val eventProperty = Constant.commonMap()
        eventProperty["amount"] = amount
        eventProperty["currency"] = currency
        eventProperty["payment_option"] = option
        eventProperty["question"] = question
        this.pushEvent("Purchase Ques Intl Success", eventProperty)
    }
}


fun CleverTapAPI.otherStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
) {

    // The source argument is stored under "ipn". The device id and install date are the caller's
    // strings.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["ipn"] = source
    eventProperty["store name"] = "Other Store"
    eventProperty["event trigger"] = event_trigger
    eventProperty["device id"] = deviceId
    eventProperty["install date"] = install

    this.pushEvent("Other Store", eventProperty)

}

fun CleverTapAPI.googlePlayAppStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["ipn"] = source
    eventProperty["store name"] = "Google Play Store"
    eventProperty["device id"] = deviceId
    eventProperty["install date"] = install
    eventProperty["event trigger"] = event_trigger

    this.pushEvent("Google Play Store", eventProperty)

}

fun CleverTapAPI.samsungAppStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["ipn"] = source
    // The store label goes under the key "samsung store", whereas the other store events use
    // "store name".
    eventProperty["samsung store"] = "Samsung Store"
    eventProperty["device id"] = deviceId
    eventProperty["install date"] = install
    eventProperty["event trigger"] = event_trigger

    this.pushEvent("Samsung Store", eventProperty)
}

fun CleverTapAPI.appBazaarStore(
    source: String,
    deviceId: String,
    install: String, event_trigger: String
) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["ipn"] = source
    eventProperty["store name"] = "App Bazaar Store"
    eventProperty["event trigger"] = event_trigger
    eventProperty["device id"] = deviceId
    eventProperty["install date"] = install

    this.pushEvent("App Bazaar Store", eventProperty)
}

fun CleverTapAPI.directDownload(
    deviceId: String,
    install: String, event_trigger: String
) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    // With no install source available, ipn and store name are both fixed to "Unknown".
    eventProperty["ipn"] = "Unknown"
    eventProperty["store name"] = "Unknown"
    eventProperty["event trigger"] = event_trigger
    eventProperty["device id"] = deviceId
    eventProperty["install date"] = install

    this.pushEvent("Direct Download", eventProperty)
}

fun CleverTapAPI.shareVia(shareVia: String) {
    // The two shareVia overloads push the same "App share via" event. This one sends only
    // share_via on a fresh map, and the other sends only the common properties.
    val profileUpdate: HashMap<String, Any> = HashMap()

    profileUpdate["share_via"] = shareVia

    this.pushEvent("App share via", profileUpdate)
}

fun CleverTapAPI.shareVia() {
    val profileUpdate = Constant.commonMap()
    this.pushEvent("App share via", profileUpdate)
}

fun CleverTapAPI.blockedUser(Phone: String, Email: String) {
    // The phone and email of the blocked user are sent as event properties.
    val eventProperty: HashMap<String, Any> = HashMap()
    eventProperty[Constant.phone] = Phone
    eventProperty[Constant.email] = Email

    this.pushEvent(Constant.blocked_User, eventProperty)
}

fun CleverTapAPI.sendMatchRequest(type: String, match_type: String) {
    // The request type and match type go under literal keys.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["request_type"] = type
    eventProperty["match_type"] = match_type
    this.pushEvent("Send Match Request", eventProperty)

}

fun CleverTapAPI.matchRequestAction(action: String) {
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["action"] = action
    this.pushEvent("Match Request Actioned", eventProperty)

}

fun CleverTapAPI.discountCodeApply(
    transactionType: String,
    couponCode: String,
    price: String,
    currency: String,
    discount: String
) {
    // All coupon fields, including price and discount, are sent as strings.
    val eventProperty: HashMap<String, Any> = Constant.commonMap()
    eventProperty["transactionType"] = transactionType
    eventProperty["couponCode"] = couponCode
    eventProperty["price"] = price
    eventProperty["currency"] = currency
    eventProperty["discount"] = discount

    this.pushEvent("Discount Coupon Added", eventProperty)

}


// Missing or empty profile values fall back to the "not set" placeholders
fun getUserProfileValueString(value: String?): String {
    // Only null and "" count as missing. A blank string such as " " is kept as is, because isEmpty
    // does not trim.
    return if (value == null || value.isEmpty()) {
        Constant.not_set
    } else {
        value
    }
}

fun getUserProfileValueInt(value: String?): Int {
    // Parses with toInt. "42" gives 42, null or "" gives Constant.not_set_int, and "4.5", " 42" or
    // "abc" throw NumberFormatException to the caller.
    return if (value != null && value.isNotEmpty()) {
        value.toInt()
    } else {
        Constant.not_set_int
    }
}

fun getUserProfileValueBoolean(value: Boolean?): Boolean {
    // Any non-null Boolean is returned unchanged. Only null becomes Constant.not_set_boolean.
    return if (value == null) {
        Constant.not_set_boolean
    } else {
        value
    }
}

// The same functions, called with the receiver as the first argument.
@JvmName("viewVersionCheckScreenOf") fun viewVersionCheckScreen(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewVersionCheckScreen()
@JvmName("loginOf") fun login(cleverTapAPI: CleverTapAPI, user: UserData) = cleverTapAPI.login(user)
@JvmName("signUpOf") fun signUp(cleverTapAPI: CleverTapAPI, userId: String, user: UserData, deviceId: String) = cleverTapAPI.signUp(userId, user, deviceId)
@JvmName("setLastLoginOf") fun setLastLogin(cleverTapAPI: CleverTapAPI, last_login_date: String) = cleverTapAPI.setLastLogin(last_login_date)
@JvmName("setFirstLaunchOf") fun setFirstLaunch(cleverTapAPI: CleverTapAPI, First_launch_screen: String) = cleverTapAPI.setFirstLaunch(First_launch_screen)
@JvmName("setAgeOf") fun setAge(cleverTapAPI: CleverTapAPI, age: String) = cleverTapAPI.setAge(age)
@JvmName("setCountryOf") fun setCountry(cleverTapAPI: CleverTapAPI, counrty: String) = cleverTapAPI.setCountry(counrty)
@JvmName("setCurrencyOf") fun setCurrency(cleverTapAPI: CleverTapAPI, currency: String) = cleverTapAPI.setCurrency(currency)
@JvmName("setQuestionAskedOf") fun setQuestionAsked(cleverTapAPI: CleverTapAPI, questionAsked: String) = cleverTapAPI.setQuestionAsked(questionAsked)
@JvmName("setPremiumSessionsOf") fun setPremiumSessions(cleverTapAPI: CleverTapAPI, Premium_sessions_booked: String) = cleverTapAPI.setPremiumSessions(Premium_sessions_booked)
@JvmName("setLastTransactionDateOf") fun setLastTransactionDate(cleverTapAPI: CleverTapAPI, Last_transaction_date: String) = cleverTapAPI.setLastTransactionDate(Last_transaction_date)
@JvmName("setSignUpdateOf") fun setSignUpdate(cleverTapAPI: CleverTapAPI, sign_up_date: String) = cleverTapAPI.setSignUpdate(sign_up_date)
@JvmName("setFirstQuestionDateOf") fun setFirstQuestionDate(cleverTapAPI: CleverTapAPI, firstQuestionDate: String) = cleverTapAPI.setFirstQuestionDate(firstQuestionDate)
@JvmName("setTotalStarPointsRedeemedOf") fun setTotalStarPointsRedeemed(cleverTapAPI: CleverTapAPI, Total_star_points_redeemed: String) = cleverTapAPI.setTotalStarPointsRedeemed(Total_star_points_redeemed)
@JvmName("isPhoneVerifiedOf") fun isPhoneVerified(cleverTapAPI: CleverTapAPI, Is_phone_verified: String) = cleverTapAPI.isPhoneVerified(Is_phone_verified)
@JvmName("isEmailVerifiedOf") fun isEmailVerified(cleverTapAPI: CleverTapAPI, Is_email_verified: String) = cleverTapAPI.isEmailVerified(Is_email_verified)
/**
 * The login wrappers forward to the onUserLogin-based builders, so they keep the same exception
 * handling.
 */
@JvmName("setUserLoginParentOf") fun setUserLoginParent(cleverTapAPI: CleverTapAPI, user: UserData) = cleverTapAPI.setUserLoginParent(user)
@JvmName("setUserLoginChildOf") fun setUserLoginChild(cleverTapAPI: CleverTapAPI, user: UserData, parentUserId: String) = cleverTapAPI.setUserLoginChild(user, parentUserId)
@JvmName("signUpMobileOf") fun signUpMobile(cleverTapAPI: CleverTapAPI, phone: String, value: String) = cleverTapAPI.signUpMobile(phone, value)
@JvmName("signUpDobOf") fun signUpDob(cleverTapAPI: CleverTapAPI, dob: String) = cleverTapAPI.signUpDob(dob)
@JvmName("signUpTobOf") fun signUpTob(cleverTapAPI: CleverTapAPI, tob: String) = cleverTapAPI.signUpTob(tob)
@JvmName("signUpTimeDiffOf") fun signUpTimeDiff(cleverTapAPI: CleverTapAPI, timeDiff: String) = cleverTapAPI.signUpTimeDiff(timeDiff)
@JvmName("signUpPobOf") fun signUpPob(cleverTapAPI: CleverTapAPI, pob: String) = cleverTapAPI.signUpPob(pob)
@JvmName("signUpDobAgeRestrictionOf") fun signUpDobAgeRestriction(cleverTapAPI: CleverTapAPI, dob: String) = cleverTapAPI.signUpDobAgeRestriction(dob)
@JvmName("childUpdateOf") fun childUpdate(cleverTapAPI: CleverTapAPI, data_enter: String, data_value: String) = cleverTapAPI.childUpdate(data_enter, data_value)
@JvmName("registerOf") fun register(cleverTapAPI: CleverTapAPI, value: String) = cleverTapAPI.register(value)
@JvmName("otpVerificationOf") fun otpVerification(cleverTapAPI: CleverTapAPI, value: String) = cleverTapAPI.otpVerification(value)
@JvmName("autoReadSuccessfulOf") fun autoReadSuccessful(cleverTapAPI: CleverTapAPI, value: String) = cleverTapAPI.autoReadSuccessful(value)
@JvmName("otpResendClickedOf") fun otpResendClicked(cleverTapAPI: CleverTapAPI) = cleverTapAPI.otpResendClicked()
@JvmName("emailVerifyClickOf") fun emailVerifyClick(cleverTapAPI: CleverTapAPI) = cleverTapAPI.emailVerifyClick()
@JvmName("completeProfileOf") fun completeProfile(cleverTapAPI: CleverTapAPI) = cleverTapAPI.completeProfile()
@JvmName("favouriteInsightOf") fun favouriteInsight(cleverTapAPI: CleverTapAPI, isFav: String, cardId: String, type: String) = cleverTapAPI.favouriteInsight(isFav, cardId, type)
@JvmName("actionInsightOf") fun actionInsight(cleverTapAPI: CleverTapAPI, cardId: String, cardAction: String, cardType: String) = cleverTapAPI.actionInsight(cardId, cardAction, cardType)
@JvmName("insightViewedOf") fun insightViewed(cleverTapAPI: CleverTapAPI, cardId: String, type: String) = cleverTapAPI.insightViewed(cardId, type)
@JvmName("viewInsightScreenOf") fun viewInsightScreen(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewInsightScreen(from)
@JvmName("shareCardOf") fun shareCard(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.shareCard(from)
@JvmName("setOtpVerificationOf") fun setOtpVerification(cleverTapAPI: CleverTapAPI, accountStatus: String, failSuccess: String) = cleverTapAPI.setOtpVerification(accountStatus, failSuccess)
@JvmName("insightServedOf") fun insightServed(cleverTapAPI: CleverTapAPI, type: String, count: String, user: UserData) = cleverTapAPI.insightServed(type, count, user)
@JvmName("servedInsightAfterSignUpOf") fun servedInsightAfterSignUp(cleverTapAPI: CleverTapAPI, type: String, count: String) = cleverTapAPI.servedInsightAfterSignUp(type, count)
@JvmName("askQuestionFirstPaymentOf") fun askQuestionFirstPayment(cleverTapAPI: CleverTapAPI, option: String, amount: Double, currency: String) = cleverTapAPI.askQuestionFirstPayment(option, amount, currency)
@JvmName("quoteIntrectionOf") fun quoteIntrection(cleverTapAPI: CleverTapAPI, action: String, quoteId: String, quoteCategory: String, quote: String, from: String) = cleverTapAPI.quoteIntrection(action, quoteId, quoteCategory, quote, from)
@JvmName("intreactWithReviewsOf") fun intreactWithReviews(cleverTapAPI: CleverTapAPI) = cleverTapAPI.intreactWithReviews()
@JvmName("openPremiumBuyOf") fun openPremiumBuy(cleverTapAPI: CleverTapAPI, from: String, packageType: String) = cleverTapAPI.openPremiumBuy(from, packageType)
@JvmName("openPremiumDetailsOf") fun openPremiumDetails(cleverTapAPI: CleverTapAPI, premium_plan: String) = cleverTapAPI.openPremiumDetails(premium_plan)
@JvmName("premiumpackagePaymentOf") fun premiumpackagePayment(cleverTapAPI: CleverTapAPI, id: String, paymentFor: String, paymentStatus: String, amount: String) = cleverTapAPI.premiumpackagePayment(id, paymentFor, paymentStatus, amount)
@JvmName("setCardActionOf") fun setCardAction(cleverTapAPI: CleverTapAPI, cardId: String, userId: String, action: String) = cleverTapAPI.setCardAction(cardId, userId, action)
@JvmName("cardRateOf") fun cardRate(cleverTapAPI: CleverTapAPI, rate: String, match_type: String, card_id: String, matchScore: String) = cleverTapAPI.cardRate(rate, match_type, card_id, matchScore)
@JvmName("verifiedOTPMatchedProfileOf") fun verifiedOTPMatchedProfile(cleverTapAPI: CleverTapAPI) = cleverTapAPI.verifiedOTPMatchedProfile()
@JvmName("viewDashboardOf") fun viewDashboard(cleverTapAPI: CleverTapAPI, gift_present: Boolean) = cleverTapAPI.viewDashboard(gift_present)
@JvmName("clickOnGiftOf") fun clickOnGift(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickOnGift()
@JvmName("clickonDetailsOf") fun clickonDetails(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickonDetails()
@JvmName("matchedProfilesOf") fun matchedProfiles(cleverTapAPI: CleverTapAPI) = cleverTapAPI.matchedProfiles()
@JvmName("clickAddChildProfileOf") fun clickAddChildProfile(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickAddChildProfile()
@JvmName("freeProfileLimitReachedOf") fun freeProfileLimitReached(cleverTapAPI: CleverTapAPI) = cleverTapAPI.freeProfileLimitReached()
@JvmName("createChildProfileOf") fun createChildProfile(cleverTapAPI: CleverTapAPI, status: String, parentId: String) = cleverTapAPI.createChildProfile(status, parentId)
@JvmName("addedNewChildProfileOf") fun addedNewChildProfile(cleverTapAPI: CleverTapAPI, userId: String, failSuccess: String) = cleverTapAPI.addedNewChildProfile(userId, failSuccess)
@JvmName("purchaseChildProfileOf") fun purchaseChildProfile(cleverTapAPI: CleverTapAPI, value: String) = cleverTapAPI.purchaseChildProfile(value)
@JvmName("deleteChildProfileOf") fun deleteChildProfile(cleverTapAPI: CleverTapAPI, child_profile_relationship: String, current_profile_count: String) = cleverTapAPI.deleteChildProfile(child_profile_relationship, current_profile_count)
@JvmName("updateWalletOf") fun updateWallet(cleverTapAPI: CleverTapAPI, starPoints: String) = cleverTapAPI.updateWallet(starPoints)
@JvmName("profileSwitchOf") fun profileSwitch(cleverTapAPI: CleverTapAPI, from_profile: String, to_profile: String) = cleverTapAPI.profileSwitch(from_profile, to_profile)
@JvmName("addNewProfileButtonClickedOf") fun addNewProfileButtonClicked(cleverTapAPI: CleverTapAPI, current_profile_count: String) = cleverTapAPI.addNewProfileButtonClicked(current_profile_count)
@JvmName("questionPaymentOf") fun questionPayment(cleverTapAPI: CleverTapAPI, amount: String, title: String, status: String, paymentWith: String) = cleverTapAPI.questionPayment(amount, title, status, paymentWith)
@JvmName("setInitialLanguageOf") fun setInitialLanguage(cleverTapAPI: CleverTapAPI, language: String) = cleverTapAPI.setInitialLanguage(language)
@JvmName("ProfileScreenViewedOf") fun ProfileScreenViewed(cleverTapAPI: CleverTapAPI) = cleverTapAPI.ProfileScreenViewed()
@JvmName("ProfileItemClickOf") fun ProfileItemClick(cleverTapAPI: CleverTapAPI, click: String) = cleverTapAPI.ProfileItemClick(click)
@JvmName("OnAskQuestionClcikOf") fun OnAskQuestionClcik(cleverTapAPI: CleverTapAPI, onClick: String) = cleverTapAPI.OnAskQuestionClcik(onClick)
@JvmName("viewProfileScreenOf") fun viewProfileScreen(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewProfileScreen(from)
@JvmName("viewProfileQueScreenOf") fun viewProfileQueScreen(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewProfileQueScreen()
@JvmName("viewSettingScreenOf") fun viewSettingScreen(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewSettingScreen(from)
@JvmName("viewAskQueCatOf") fun viewAskQueCat(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewAskQueCat()
@JvmName("selectedAskQueTemplateOf") fun selectedAskQueTemplate(cleverTapAPI: CleverTapAPI, template: String) = cleverTapAPI.selectedAskQueTemplate(template)
@JvmName("viewComaptibiliyOf") fun viewComaptibiliy(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewComaptibiliy(from)
@JvmName("viewCompInsightsOf") fun viewCompInsights(cleverTapAPI: CleverTapAPI, type: String) = cleverTapAPI.viewCompInsights(type)
/**
 * This JVM name is also used by the no-argument wrapper below. The two differ in parameter list,
 * so they are separate JVM overloads.
 */
@JvmName("viewNotificationInsightOf") fun viewNotificationInsight(cleverTapAPI: CleverTapAPI, user: UserData) = cleverTapAPI.viewNotificationInsight(user)
@JvmName("clickNotificationInsightOf") fun clickNotificationInsight(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickNotificationInsight()
@JvmName("viewNotificationAskQueOf") fun viewNotificationAskQue(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewNotificationAskQue()
@JvmName("viewNotificationEmailVerifiedOf") fun viewNotificationEmailVerified(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewNotificationEmailVerified()
/**
 * Shares the viewNotificationInsightOf name with the user-taking wrapper above, but forwards to
 * the overload that pushes the fixed notification event.
 */
@JvmName("viewNotificationInsightOf") fun viewNotificationInsight(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewNotificationInsight()
@JvmName("viewNotificationUpdateProfileOf") fun viewNotificationUpdateProfile(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewNotificationUpdateProfile()
@JvmName("setViewStarPointScreenOf") fun setViewStarPointScreen(cleverTapAPI: CleverTapAPI, user: UserData, from: String) = cleverTapAPI.setViewStarPointScreen(user, from)
@JvmName("clickedRedeemedOf") fun clickedRedeemed(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickedRedeemed()
@JvmName("clickedAaqBtnFromWalletOf") fun clickedAaqBtnFromWallet(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickedAaqBtnFromWallet()
@JvmName("clickedEarnStarPointsLinkOf") fun clickedEarnStarPointsLink(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickedEarnStarPointsLink()
@JvmName("setHowToEarnStarPointsViewOf") fun setHowToEarnStarPointsView(cleverTapAPI: CleverTapAPI, action: String, user: UserData, from: String) = cleverTapAPI.setHowToEarnStarPointsView(action, user, from)
@JvmName("offerPurchaseOf") fun offerPurchase(cleverTapAPI: CleverTapAPI, type: String, amount: String, status: String) = cleverTapAPI.offerPurchase(type, amount, status)
@JvmName("clickOnSyncOf") fun clickOnSync(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickOnSync()
@JvmName("askContactSyncOf") fun askContactSync(cleverTapAPI: CleverTapAPI, granted: String, from: String) = cleverTapAPI.askContactSync(granted, from)
@JvmName("clickRequestOf") fun clickRequest(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickRequest()
@JvmName("searchedFromOf") fun searchedFrom(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.searchedFrom(from)
@JvmName("requestSentOf") fun requestSent(cleverTapAPI: CleverTapAPI, type: String, from: String) = cleverTapAPI.requestSent(type, from)
@JvmName("userRatingsOf") fun userRatings(cleverTapAPI: CleverTapAPI, user: UserData, rating: String) = cleverTapAPI.userRatings(user, rating)
@JvmName("matchedProfilesSuccessfullyOf") fun matchedProfilesSuccessfully(cleverTapAPI: CleverTapAPI) = cleverTapAPI.matchedProfilesSuccessfully()
@JvmName("clickWithDrawOf") fun clickWithDraw(cleverTapAPI: CleverTapAPI) = cleverTapAPI.clickWithDraw()
@JvmName("statusAddedQuestionOf") fun statusAddedQuestion(cleverTapAPI: CleverTapAPI, status: String, question: String, isPaid: String) = cleverTapAPI.statusAddedQuestion(status, question, isPaid)
@JvmName("questionSeenOf") fun questionSeen(cleverTapAPI: CleverTapAPI, id: String, title: String) = cleverTapAPI.questionSeen(id, title)
@JvmName("switchProfileOf") fun switchProfile(cleverTapAPI: CleverTapAPI) = cleverTapAPI.switchProfile()
@JvmName("signUpProcessOf") fun signUpProcess(cleverTapAPI: CleverTapAPI, dataName: String, dataValue: String) = cleverTapAPI.signUpProcess(dataName, dataValue)
@JvmName("setPaymentWithOf") fun setPaymentWith(cleverTapAPI: CleverTapAPI, paymentWith: String, user: UserData) = cleverTapAPI.setPaymentWith(paymentWith, user)
@JvmName("setDeleteFlagForChildUserOf") fun setDeleteFlagForChildUser(cleverTapAPI: CleverTapAPI, childUserId: String) = cleverTapAPI.setDeleteFlagForChildUser(childUserId)
@JvmName("deleteAcoountOf") fun deleteAcoount(cleverTapAPI: CleverTapAPI) = cleverTapAPI.deleteAcoount()
@JvmName("deleteQuestionOf") fun deleteQuestion(cleverTapAPI: CleverTapAPI, questionId: String, questionTitle: String) = cleverTapAPI.deleteQuestion(questionId, questionTitle)
@JvmName("submitProfileQuestionAnswerOf") fun submitProfileQuestionAnswer(cleverTapAPI: CleverTapAPI, queTitle: String, answerTitle: String) = cleverTapAPI.submitProfileQuestionAnswer(queTitle, answerTitle)
@JvmName("videoInteractionOf") fun videoInteraction(cleverTapAPI: CleverTapAPI, action: String, quoteId: String, quoteCategory: String, categoryPosition: String, quote: String, from: String) = cleverTapAPI.videoInteraction(action, quoteId, quoteCategory, categoryPosition, quote, from)
@JvmName("clickonHomeTabOf") fun clickonHomeTab(cleverTapAPI: CleverTapAPI, clickedOn: String, from: String) = cleverTapAPI.clickonHomeTab(clickedOn, from)
@JvmName("clickViewScoreOf") fun clickViewScore(cleverTapAPI: CleverTapAPI, From: String) = cleverTapAPI.clickViewScore(From)
@JvmName("viewMenuMyAccountOf") fun viewMenuMyAccount(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewMenuMyAccount()
@JvmName("viewMenuRateOf") fun viewMenuRate(cleverTapAPI: CleverTapAPI) = cleverTapAPI.viewMenuRate()
@JvmName("viewPremiumPlansOf") fun viewPremiumPlans(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewPremiumPlans(from)
@JvmName("viewAskQuestionScreenOf") fun viewAskQuestionScreen(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewAskQuestionScreen(from)
@JvmName("viewMultiProfileSelectedOf") fun viewMultiProfileSelected(cleverTapAPI: CleverTapAPI, from: String) = cleverTapAPI.viewMultiProfileSelected(from)
@JvmName("viewProcutIntroScreenOf") fun viewProcutIntroScreen(cleverTapAPI: CleverTapAPI, timeSpent: String, action: String) = cleverTapAPI.viewProcutIntroScreen(timeSpent, action)
@JvmName("viewMatchedProfilesOf") fun viewMatchedProfiles(cleverTapAPI: CleverTapAPI, count: Int) = cleverTapAPI.viewMatchedProfiles(count)
@JvmName("favouriteScreenActivityOf") fun favouriteScreenActivity(cleverTapAPI: CleverTapAPI, action: String, actionDetail: String) = cleverTapAPI.favouriteScreenActivity(action, actionDetail)
@JvmName("profilePhotoSuccessfulOf") fun profilePhotoSuccessful(cleverTapAPI: CleverTapAPI, action: String, previous_state: String, gender: String) = cleverTapAPI.profilePhotoSuccessful(action, previous_state, gender)
@JvmName("premiumPaymenttDoneOf") fun premiumPaymenttDone(cleverTapAPI: CleverTapAPI, user: UserData, planname: String, amount: Double, option: String, currency: String) = cleverTapAPI.premiumPaymenttDone(user, planname, amount, option, currency)
@JvmName("askPaymentNotDoneOf") fun askPaymentNotDone(cleverTapAPI: CleverTapAPI, user: UserData) = cleverTapAPI.askPaymentNotDone(user)
@JvmName("askPaymentDoneOf") fun askPaymentDone(cleverTapAPI: CleverTapAPI, user: UserData, option: String, amount: Double, question: String, currency: String) = cleverTapAPI.askPaymentDone(user, option, amount, question, currency)
@JvmName("askNewQuestionOf") fun askNewQuestion(cleverTapAPI: CleverTapAPI, qId: String, question: String) = cleverTapAPI.askNewQuestion(qId, question)
@JvmName("purchase_ruby_successOf") fun purchase_ruby_success(cleverTapAPI: CleverTapAPI, option: String, amount: Double, currency: String) = cleverTapAPI.purchase_ruby_success(option, amount, currency)
@JvmName("purchase_diamond_successOf") fun purchase_diamond_success(cleverTapAPI: CleverTapAPI, option: String, amount: Double, currency: String) = cleverTapAPI.purchase_diamond_success(option, amount, currency)
@JvmName("purchase_ques_intl_successOf") fun purchase_ques_intl_success(cleverTapAPI: CleverTapAPI, option: String, amount: Double, currency: String, question: String) = cleverTapAPI.purchase_ques_intl_success(option, amount, currency, question)
@JvmName("otherStoreOf") fun otherStore(cleverTapAPI: CleverTapAPI, source: String, deviceId: String, install: String, event_trigger: String) = cleverTapAPI.otherStore(source, deviceId, install, event_trigger)
@JvmName("googlePlayAppStoreOf") fun googlePlayAppStore(cleverTapAPI: CleverTapAPI, source: String, deviceId: String, install: String, event_trigger: String) = cleverTapAPI.googlePlayAppStore(source, deviceId, install, event_trigger)
@JvmName("samsungAppStoreOf") fun samsungAppStore(cleverTapAPI: CleverTapAPI, source: String, deviceId: String, install: String, event_trigger: String) = cleverTapAPI.samsungAppStore(source, deviceId, install, event_trigger)
@JvmName("appBazaarStoreOf") fun appBazaarStore(cleverTapAPI: CleverTapAPI, source: String, deviceId: String, install: String, event_trigger: String) = cleverTapAPI.appBazaarStore(source, deviceId, install, event_trigger)
@JvmName("directDownloadOf") fun directDownload(cleverTapAPI: CleverTapAPI, deviceId: String, install: String, event_trigger: String) = cleverTapAPI.directDownload(deviceId, install, event_trigger)
/**
 * Both shareVia wrappers are named shareViaOf on the JVM and are told apart by their parameters.
 */
@JvmName("shareViaOf") fun shareVia(cleverTapAPI: CleverTapAPI, shareVia: String) = cleverTapAPI.shareVia(shareVia)
@JvmName("shareViaOf") fun shareVia(cleverTapAPI: CleverTapAPI) = cleverTapAPI.shareVia()
@JvmName("blockedUserOf") fun blockedUser(cleverTapAPI: CleverTapAPI, Phone: String, Email: String) = cleverTapAPI.blockedUser(Phone, Email)
@JvmName("sendMatchRequestOf") fun sendMatchRequest(cleverTapAPI: CleverTapAPI, type: String, match_type: String) = cleverTapAPI.sendMatchRequest(type, match_type)
