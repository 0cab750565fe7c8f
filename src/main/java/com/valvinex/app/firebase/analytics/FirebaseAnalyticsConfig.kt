/*
 * Sends the app's analytics to Firebase. Each extension function on FirebaseAnalytics builds a
 * Bundle of string, number or boolean parameters and hands it to logEvent under a fixed or
 * module-level event name. That Bundle starts either empty or from commonBundle(). A second group
 * writes user properties, one at a time through setUserProperty or all together through
 * setCustomUserProperty. Many event functions call setCustomUserProperty right after logging, so
 * each such event also refreshes the user's profile properties. Some functions read the stored
 * user, country or wallet from PreferenceHelper instead of taking them as arguments, and top-level
 * wrappers at the end take the analytics instance as their first argument and delegate to the
 * extensions.
 */
package com.valvinex.app.firebase.analytics

import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Constant.Companion.DEVICE_TYPE
import com.valvinex.app.config.Constant.Companion.GENDER_FEMALE
import com.valvinex.app.config.Constant.Companion.GENDER_MALE
import com.valvinex.app.config.Constant.Companion.LANGUAGE_ID_ENGLISH
import com.valvinex.app.config.Constant.Companion.LANGUAGE_ID_HINDI
import com.valvinex.app.config.Constant.Companion.USER
import com.valvinex.app.config.Constant.Companion.commonBundle
import com.valvinex.app.config.Constant.Companion.package_Id
import com.valvinex.app.config.Constant.Companion.payment_For
import com.valvinex.app.config.Constant.Companion.payment_Status
import com.valvinex.app.config.Constant.Companion.viewed_Dashboard
import com.valvinex.app.config.Constant.Companion.yes
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.UserData
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException

/**
 * These event and parameter names are top-level var, not const. Any code that reassigns one
 * changes the name used by every later call that reads it; functions that hard-code their strings
 * are not affected.
 */
var IS_ADD_NEW_PROFILE_BUTTON_CLICKED = "is_add_new_profile_button_clicked"
/**
 * Event name read only by addNewProfileButtonClicked.
 */
var ADD_NEW_PROFILE_BUTTON_CLICKED = "add_new_profile_button_clicked"
/**
 * This is the boolean parameter key in viewMultiProfile's event. viewedCategoryQuestion does not
 * use it: that function logs under VIEWED_CAT_QUE and puts its value under the literal key
 * "cat_que".
 */
var IS_VIEWED_CAT_QUE = "is_viewed_cat_que"
/**
 * Event name for viewMultiProfile, whose boolean rides under IS_VIEWED_CAT_QUE.
 */
var VIEW_MULTI_PROFILE = "view_multiprofile"
/**
 * Event name for viewedCategoryQuestion.
 */
var VIEWED_CAT_QUE = "viewed_cat_que"
/**
 * Event name for completedChildProfile, which puts a Boolean under STATUS.
 */
var COMPLETED_CHILD_PROFILE = "completed_child_profile"
/**
 * Boolean key paired with the VIEW_CHILD_INSIGHTS event in viewChildInsight.
 */
var IS_VIEW_CHILD_INSIGHT = "is_view_child_insight"
var VIEW_CHILD_INSIGHTS = "view_child_insights"
/**
 * Boolean key paired with the FAV_CHILD_INSIGHTS event in favChildInsight.
 */
var IS_FAV_CHILD_INSIGHT = "is_fav_child_insight"
var FAV_CHILD_INSIGHTS = "fav_child_insights"
/**
 * Event name for takeActionChildInsight.
 */
var TAKE_ACTION_CHILD_INSIGHTS = "take_action_child_insights"
/**
 * Event name for paidForChildProfile, which puts a String under STATUS.
 */
var PAID_FOR_CHILD_PROFILE = "paid_for_child_profile"
/**
 * Event name for deleteChildProfile.
 */
var DELETE_CHILD_PROFILE = "delete_child_profile"
/**
 * Event name for addedNewChildProfile.
 */
var ADDED_NEW_CHILD_PROFILE = "added_new_child_profile"
/**
 * Event name for addedChildPhoto.
 */
var ADDED_CHILD_PHOTO = "added_child_photo"
/**
 * Event name for usedAskQueType.
 */
var ASK_Q_QUE_TYPE = "ask_q_que_type"
/**
 * Event name for askQuestionChild.
 */
var ASK_Q_CHILD = "ask_q_child"
/**
 * Display values written for gender. changeGender, childGender, signUpGender and
 * setCustomUserProperty map a match on GENDER_FEMALE or GENDER_MALE to these strings;
 * completeProfile writes Constant.male and Constant.female instead.
 */
var FEMALE = "Female"
var MALE = "Male"
/**
 * Parameter key whose value type depends on the event. addedChildPhoto and completedChildProfile
 * put a Boolean here, while addedNewChildProfile and paidForChildProfile put a String.
 */
var STATUS = "Status"
/**
 * setSplashScreenView uses VIEW_SPLASH_SCREEN as its event name and SPLASH_SCREEN as its only
 * parameter key.
 */
var VIEW_SPLASH_SCREEN = "view_splash_screen"
var SPLASH_SCREEN = "splash_screen"



/**
 * Logs click_invite_button with action fixed to "Plus Button", the same action text
 * clickPlusButton sends under another event name. It starts from an empty Bundle, so none of the
 * commonBundle() fields go with it.
 */
fun FirebaseAnalytics.ClickInviteButton()
{
    val params = Bundle()
    params.putString("action", "Plus Button")
    logEvent("click_invite_button", params)
}

/**
 * Logs Firebase's standard purchase event. The whole build-and-log sequence sits in a try that
 * catches every Exception and does nothing, so any failure simply means no purchase event is sent
 * and the caller is not told.
 */
fun FirebaseAnalytics.PURCHASE(
    affilication: String,
    coupon: String,
    currency: String,
    transactionId: String,
    amount: Double,
    itemName: String,
    itemCategory: String
)
{
    try
    {
        val params = Bundle()
        // Affiliation and coupon go under plain string keys, while currency, items, transaction id
        // and value use the FirebaseAnalytics.Param constants.
        params.putString("affiliation", affilication)
        params.putString("coupon", coupon)
        // Upper-casing with Locale.ROOT gives the same result on every device: "inr" becomes "INR"
        // even where the default locale has special rules for the letter i.
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
        // The item is its own Bundle, wrapped in a one-element array under Param.ITEMS, which is
        // where Firebase ecommerce events carry item details. itemName and itemCategory appear
        // only inside that item, not at the top level of params.
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        // The amount is stored as a Double under Param.VALUE, for example 499.0, and reads
        // together with the currency put above.
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    } catch (e: Exception)
    { }
}

/**
 * Starts from commonBundle(), so the shared fields travel with every insight action. type is
 * stored under "card_type", the same key insightViewed, favouriteInsight, shareInsight and
 * insightServed use.
 */
fun FirebaseAnalytics.actionInsight(
    cardId: String,
    cardAction: String,
    type: String
)
{
    val params = commonBundle()
    params.putString("card_id", cardId)
    params.putString("card_action", cardAction)
    params.putString("card_type", type)
    logEvent("insight_action", params)
}

/**
 * The profile count arrives as a String and is stored unchanged. Only JSONException is caught, so
 * any other exception from commonBundle() or logEvent reaches the caller.
 */
fun FirebaseAnalytics.addNewProfileButtonClicked(
     current_profile_count: String
)
{
    try
    {
        val params = commonBundle()
        params.putString("current_profile_count", current_profile_count)
        logEvent(ADD_NEW_PROFILE_BUTTON_CLICKED, params)
    }
    catch (e: JSONException)
    {
        // On a caught JSONException the stack trace is printed and the event is not sent.
        e.printStackTrace()
    }
}

/**
 * failSuccess is stored as a boolean under STATUS, so the event carries true or false rather than
 * text. The Bundle starts empty, without the commonBundle() fields.
 */
fun FirebaseAnalytics.addedChildPhoto(
    userId: String,
    failSuccess: Boolean
)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putBoolean(STATUS, failSuccess)
        logEvent(ADDED_CHILD_PHOTO, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Same STATUS key as addedChildPhoto, but here failSuccess is a String and the Bundle starts from
 * commonBundle().
 */
fun FirebaseAnalytics.addedNewChildProfile(
    userId: String,
    failSuccess: String
)
{
    try
    {
        val params = commonBundle()
        params.putString("user_id", userId)
        params.putString(STATUS, failSuccess)
        logEvent(ADDED_NEW_CHILD_PROFILE, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}
/**
 * One of five install-source events, with googlePlayAppStore, samsungAppStore, otherStore and
 * directDownload. All five share the keys ipn, store_name, device_id, install_date and
 * event_trigger and differ only in the fixed store_name text and the event name, so reports can
 * combine them on those keys.
 */
fun FirebaseAnalytics.appBazaarStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
)
{
    val params = commonBundle()
    // source is stored under "ipn". directDownload takes no source and writes "Unknown" under this
    // key instead.
    params.putString("ipn", source)
    params.putString("store_name", "App Bazaar Store")
    params.putString("device_id", deviceId)
    params.putString("install_date", install)
    params.putString("event_trigger", event_trigger)
    logEvent("appbazaar_store", params)
}

/**
 * Sends nothing beyond the commonBundle() fields.
 */
fun FirebaseAnalytics.appLaunch()
{
    val params = commonBundle()
    logEvent("app_launched_via_icon", params)
}

/**
 * Starts from an empty Bundle, so only app_open_via is sent.
 */
fun FirebaseAnalytics.appOpenVia(value: String)
{
    val params = Bundle()
    params.putString("app_open_via", value)
    logEvent("app_open", params)
}

/**
 * The caller chooses the action text; the event name stays fixed.
 */
fun FirebaseAnalytics.askAQuestionInteraction(action: String)
{
    val params = commonBundle()
    params.putString("action", action)
    logEvent("ask_a_question_interaction", params)
}

/**
 * Like several click and view events below, this puts "action" as an empty string rather than
 * leaving the key out. The event therefore always has an action parameter, but it carries no
 * information.
 */
fun FirebaseAnalytics.askAnythingBtnClicked()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("ask_anything_btn_clicked", params)
}

/**
 * granted is a String, not a Boolean, so the permission result is sent exactly as the caller
 * formats it.
 */
fun FirebaseAnalytics.askContactSync(
    granted: String,
    from: String
)
{
    val params = commonBundle()
    params.putString("permission_granted", granted)
    params.putString("from", from)
    logEvent("ask_contact_sync_permission", params)
}

/**
 * The event name marks the question as asked but not yet paid; askPaymentDone logs the paid case
 * under its own name.
 */
fun FirebaseAnalytics.askNewQuestion(
    qId: String,
    question: String
)
{
    val params = commonBundle()
    params.putString("question_id", qId)
    params.putString("question", question)
    logEvent("ask_question_asked_not_paid", params)
}

/**
 * Only user.id is read from user, and it is turned into text with toString(). The amount is a
 * Double under the literal key "value", and the currency is the argument upper-cased with
 * Locale.ROOT.
 */
fun FirebaseAnalytics.askPaymentDone(
    user: UserData,
    option: String,
    amount: Double,
    question: String,
    currency: String
)
{
    val params = commonBundle()
    params.putString("user_id", user.id.toString())
    params.putDouble("value", amount)
    params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
    params.putString("question", question)
    params.putString("payment_option", option)
    logEvent("ask_question_payment_success", params)

}

/**
 * Starts from commonBundle(). askPaymentNotDone below builds the same single user_id parameter
 * from an empty Bundle, so only the fail event carries the shared fields.
 */
fun FirebaseAnalytics.askPaymentFail(user: UserData)
{
    val params = commonBundle()
    params.putString("user_id", user.id.toString())
    logEvent("ask_question_payment_fail", params)
}

/**
 * Only user.id is sent; the Bundle starts empty.
 */
fun FirebaseAnalytics.askPaymentNotDone(user: UserData)
{
    val params = Bundle()
    params.putString("user_id", user.id.toString())
    logEvent("ask_question_payment_not_done", params)
}

/**
 * open_from records which screen the question flow was opened from, as passed by the caller.
 */
fun FirebaseAnalytics.askQuestion(value: String)
{
    val params = Bundle()
    params.putString("open_from", value)
    logEvent("ask_question", params)
}

/**
 * id is stored as question_id under the ASK_Q_CHILD event. Only JSONException is caught; anything
 * else propagates.
 */
fun FirebaseAnalytics.askQuestionChild(userId: String,id: String)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString("question_id", id)
        logEvent(ASK_Q_CHILD, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * The amount goes under "amount" rather than "value" as in askPaymentDone. A report summing both
 * events must read both keys.
 */
fun FirebaseAnalytics.askQuestionFirstPayment(
    option: String,
    amount: Double,
    currency: String
)
{
    val params = commonBundle()
    params.putDouble("amount", amount)
    params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
    params.putString("payment_option", option)
    logEvent("first_paid_question", params)
}

/**
 * value is stored under "status"; the event name stays auto_read whether the read succeeded or
 * not.
 */
fun FirebaseAnalytics.autoReadSuccessful(value: String)
{
    val params = Bundle()
    params.putString("status", value)
    logEvent("auto_read", params)
}

/**
 * The phone and email strings are sent as event parameters exactly as passed.
 */
fun FirebaseAnalytics.blockedUser(
    phone: String,
    email: String
)
{
    val params = Bundle()
    params.putString("phone", phone)
    params.putString("email", email)
    logEvent("blocked_user", params)
}

/**
 * card_id is stored under the key "match_id", not "card_id". matchScore is a String, so no number
 * conversion happens here.
 */
fun FirebaseAnalytics.cardRate(
    rate: String,
    match_type: String,
    card_id: String,
    matchScore: String
)
{
    val params = commonBundle()
    params.putString("rate", rate)
    params.putString("match_type", match_type)
    params.putString("match_id", card_id)
    params.putString("match_score", matchScore)
    logEvent("rated_match_insights", params)
}

/**
 * userId feeds the event and user feeds the property refresh afterwards, and the two are not
 * checked against each other. setCustomUserProperty catches its own exceptions, so the event is
 * already sent even if the refresh stops partway.
 */
fun FirebaseAnalytics.changeBirthDetails(
    userId: String,
    dob: String,
    tob: String,
    pob: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    params.putString("date_of_birth", dob)
    params.putString("time_of_birth", tob)
    params.putString("place_of_birth", pob)
    logEvent("change_birth_details", params)
    setCustomUserProperty(user)
}

/**
 * Single-value change events such as this one start from an empty Bundle and send only the new
 * value.
 */
fun FirebaseAnalytics.changeDob(
    dob: String
)
{
    val params = Bundle()
    params.putString("dob", dob)
    logEvent("change_dob", params)
}

/**
 * gender is compared first with GENDER_MALE, then with GENDER_FEMALE. If neither matches, no
 * "gender" key is put and change_gender goes out with an empty Bundle.
 */
fun FirebaseAnalytics.changeGender(gender: String)
{

    val params = Bundle()
    if (gender.equals(GENDER_MALE))
    {
        params.putString("gender", MALE)

    }
    else if (gender.equals(GENDER_FEMALE))
    {
        params.putString("gender", FEMALE)
    }
    logEvent("change_gender", params)
}

/**
 * Each id is mapped on its own to Constant.english or Constant.hindi. An id that matches neither
 * constant leaves its key out; for example, moving from an unmapped id to LANGUAGE_ID_HINDI sends
 * "language" but no "previous_language".
 */
fun FirebaseAnalytics.changeLanguage(
    language: Int,
    previous_language: Int
)
{
    val params = commonBundle()
    if (language == LANGUAGE_ID_ENGLISH)
    {
        params.putString("language", Constant.english)
    }
    else if (language == LANGUAGE_ID_HINDI)
    {
        params.putString("language", Constant.hindi)
    }
    // The previous language is resolved separately from the new one, so the two keys can be
    // present or absent independently.
    if (previous_language == LANGUAGE_ID_ENGLISH)
    {
        params.putString("previous_language", Constant.english)
    }
    else if (previous_language == LANGUAGE_ID_HINDI)
    {
        params.putString("previous_language", Constant.hindi)
    }

    logEvent("change_language", params)
}

fun FirebaseAnalytics.changeName(name: String)
{
    val params = Bundle()
    params.putString("name", name)
    logEvent("change_name", params)
}

fun FirebaseAnalytics.changePob(pob: String)
{
    val params = Bundle()
    params.putString("pob", pob)
    logEvent("change_pob", params)
}

/**
 * timeDiff is sent as text under "diff_time", the same key signUpTimeDiff uses under a different
 * event name.
 */
fun FirebaseAnalytics.changeTimeDiff(timeDiff: String)
{
    val params = Bundle()
    params.putString("diff_time", timeDiff)
    logEvent("change_diff_time", params)
}

fun FirebaseAnalytics.changeTob(tob: String)
{
    val params = Bundle()
    params.putString("tob", tob)
    logEvent("change_tob", params)
}

/**
 * user is used only for the property refresh after the event; none of its fields are put in
 * params.
 */
fun FirebaseAnalytics.checkStarPointLedger(
    user: UserData,
    type: String,
    for_month: String
)
{
    val params = commonBundle()
    params.putString("detail_type", type)
    params.putString("detail_for", for_month)
    logEvent("clicked_star_points_ledger", params)
    setCustomUserProperty(user)
}

/**
 * Here gender is an Int, compared through equals with the same constants that changeGender
 * compares against a String. When neither matches, the event is sent without a gender key.
 */
fun FirebaseAnalytics.childGender(gender: Int)
{
    val params = Bundle()

    if (gender.equals(GENDER_MALE))
    {
        params.putString("gender", MALE)
    }
    else if (gender.equals(GENDER_FEMALE))
    {
        params.putString("gender", FEMALE)
    }
    logEvent("child_gender", params)
}

/**
 * Uses the same key pair, data_entered and data_value, as signUpProcess, so child-profile setup
 * and sign-up progress share a parameter shape under different event names.
 */
fun FirebaseAnalytics.childUpdate(
    data_enter: String,
    data_value: String
)
{
    val params = commonBundle()
    params.putString("data_entered", data_enter)
    params.putString("data_value", data_value)
    logEvent("child_profile_setup_activity", params)
}

/**
 * The event name is capitalised, and the event is sent before the user properties are refreshed.
 */
fun FirebaseAnalytics.clickAddChildProfile(
    user: UserData
)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("Add_Child_Profile_Btn_Clicked", params)
    setCustomUserProperty(user)
}

/**
 * Both genders are passed as Strings and stored as given, without the MALE/FEMALE mapping used
 * elsewhere.
 */
fun FirebaseAnalytics.clickMatch(
    match_type: String,
    usergender: String,
    matchgender: String
)
{
    val params = commonBundle()
    params.putString("match_type", match_type)
    params.putString("user_gender", usergender)
    params.putString("match_gender", matchgender)
    logEvent("click_match", params)
}

/**
 * Starts from commonBundle(), whereas several other notification events below start from an empty
 * Bundle.
 */
fun FirebaseAnalytics.clickNotificationInsight(user: UserData)
{
    val params = commonBundle()
    params.putString("action", "")
    logEvent("insight_notification_click", params)
    setCustomUserProperty(user)
}

/**
 * The user id comes from the user stored in PreferenceHelper, not from an argument. toString() on
 * a null id produces the text "null" instead of throwing, whereas offerPurchase applies !! to the
 * same value and would throw.
 */
fun FirebaseAnalytics.clickOnGift()
{
    val params = commonBundle()
    params.putString("user_id", PreferenceHelper.getInstance().user.id.toString())
    logEvent("clicked_gift_icon", params)
}

fun FirebaseAnalytics.clickOnSync()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("click_sync_contact", params)
}

/**
 * Shares the action text "Plus Button" with ClickInviteButton, so only the event name tells the
 * two clicks apart.
 */
fun FirebaseAnalytics.clickPlusButton()
{
    val params = Bundle()
    params.putString("action", "Plus Button")
    logEvent("click_plus_button", params)
}

fun FirebaseAnalytics.clickRequest()
{
    val params = Bundle()
    params.putString("action", "request")
    logEvent("click_request", params)
}

/**
 * The key for From comes from Constant.from, not a literal. The fixed action "View Score" is sent
 * alongside it.
 */
fun FirebaseAnalytics.clickViewScore(From: String)
{
    val params = commonBundle()
    params.putString("action", "View Score")
    params.putString(Constant.from, From)
    logEvent("click_view_score", params)
}

/**
 * Fixed action "Withdraw"; no amount or user is attached.
 */
fun FirebaseAnalytics.clickWithDraw()
{
    val params = Bundle()
    params.putString("action", "Withdraw")
    logEvent("click_withdraw", params)
}

/**
 * Empty action, no shared fields; only the event name carries meaning.
 */
fun FirebaseAnalytics.clickedAaqBtnFromWallet()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("ask_que_btn_clicked_from_wallet", params)
}

fun FirebaseAnalytics.clickedEarnStarPointsLink()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("earn_star_point_link_clicked", params)
}

/**
 * clickedEarned and clickedRedeemed send identical empty-action Bundles and differ only by event
 * name.
 */
fun FirebaseAnalytics.clickedEarned()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("clicked_earned", params)
}

fun FirebaseAnalytics.clickedRedeemed()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("clicked_redeemed", params)
}

/**
 * Fixed action "User Details", logged under click_user_details.
 */
fun FirebaseAnalytics.clickonDetails()
{
    val params = Bundle()
    params.putString("action", "User Details")
    logEvent("click_user_details", params)
}

/**
 * The key "clickedOn" is camelCase, unlike most snake_case keys in this file.
 */
fun FirebaseAnalytics.clickonHomeTab(
    clickedOn: String,
    from: String
)
{
    val params = commonBundle()
    params.putString("clickedOn", clickedOn)
    params.putString("from", from)
    logEvent("top_bar_interaction", params)
}

/**
 * Reads the stored user's gender and compares it with GENDER_MALE.toString(). Every other value,
 * including an unrecognised one, falls into the else branch and is sent as Constant.female.
 * changeGender, by contrast, leaves the key out when nothing matches.
 */
fun FirebaseAnalytics.completeProfile()
{
    val params = commonBundle()
    if (PreferenceHelper.getInstance().user.gender.equals(GENDER_MALE.toString()))
    {
        params.putString("gender", Constant.male)
    }
    else
    {
        params.putString("gender", Constant.female)
    }
    logEvent("completed_profile", params)
}

/**
 * Same shape as addedChildPhoto: a Boolean under STATUS and an empty starting Bundle.
 */
fun FirebaseAnalytics.completedChildProfile(
     userId: String,
    failSuccess: Boolean
)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putBoolean(STATUS, failSuccess)
        logEvent(COMPLETED_CHILD_PROFILE, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * The event is logged first, and only then are user properties written from the account being
 * deleted.
 */
fun FirebaseAnalytics.deleteAccount(user: UserData)
{
    val params = commonBundle()
    logEvent("delete_account", params)
    setCustomUserProperty(user)
}

/**
 * Both values are passed as Strings; the relationship and count are stored exactly as given.
 */
fun FirebaseAnalytics.deleteChildProfile(
    child_profile_relationship: String,
    current_profile_count: String
)
{
    try
    {
        val params = commonBundle()
        params.putString("child_profile_relationship", child_profile_relationship)
        params.putString("current_profile_count", current_profile_count)
        logEvent(DELETE_CHILD_PROFILE, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Uses the keys que_id and que_title. questionSeen uses que_id with "title", so the title key
 * differs between these two events.
 */
fun FirebaseAnalytics.deleteQuestion(
    id: String,
    title: String
)
{
    val params = Bundle()
    params.putString("que_id", id)
    params.putString("que_title", title)
    logEvent("delete_question", params)
}

/**
 * Fills ipn and store_name with the fixed text "Unknown" and otherwise has the same keys as the
 * store events.
 */
fun FirebaseAnalytics.directDownload(
    deviceId: String,
    install: String,
    event_trigger: String
)
{
    val params = commonBundle()
    params.putString("ipn", "Unknown")
    params.putString("store_name", "Unknown")
    params.putString("device_id", deviceId)
    params.putString("install_date", install)
    params.putString("event_trigger", event_trigger)
    logEvent("direct_download", params)
}

/**
 * Price and discount are Strings and are not parsed. Currency is upper-cased with Locale.ROOT, and
 * the remaining keys are camelCase.
 */
fun FirebaseAnalytics.discountCodeApply( transactionType: String,couponCode: String,price: String,currency: String,discount: String)
{
    val params = commonBundle()
    params.putString("transactionType", transactionType)
    params.putString("couponCode", couponCode)
    params.putString("price", price)
    params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
    params.putString("discount", discount)
    logEvent("discount_coupon_added", params)
}

/**
 * The Boolean argument named viewMultiProfile is stored under IS_FAV_CHILD_INSIGHT, so it reports
 * the favourite state under that key.
 */
fun FirebaseAnalytics.favChildInsight(
    cardId: String,
    userId: String,
    viewMultiProfile: Boolean
)
{
    try
    {
        val params = Bundle()
        params.putString("card_id", cardId)
        params.putString("user_id", userId)
        params.putBoolean(IS_FAV_CHILD_INSIGHT, viewMultiProfile)
        logEvent(FAV_CHILD_INSIGHTS, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * isFav is a String, so the favourite flag reaches Firebase as whatever text the caller passes.
 * setFavourite instead converts a Boolean to "true" or "false".
 */
fun FirebaseAnalytics.favouriteInsight(
    isFav: String,
    cardId: String,
    type: String
)
{
    val params = commonBundle()
    params.putString("is_fav", isFav)
    params.putString("card_id", cardId)
    params.putString("card_type", type)
    logEvent("insight_favourite", params)
}

/**
 * action and action_detail are free text chosen by the caller.
 */
fun FirebaseAnalytics.favouriteScreenActivity(
    action: String,
    actionDetail: String
)
{
    val params = commonBundle()
    params.putString("action", action)
    params.putString("action_detail", actionDetail)
    logEvent("favourite_screen_activity", params)
}

/**
 * The currency is not an argument: it is the code of the country's currency stored in
 * PreferenceHelper.
 */
fun FirebaseAnalytics.firstPayment(
    option: String,
    amount: Double
)
{
    val params = commonBundle()
    params.putDouble("amount", amount)
    val countryModule = PreferenceHelper.getInstance().country.currency
    // If that currency is null, the !! throws a NullPointerException that nothing here catches, so
    // no event is sent and the exception reaches the caller. setCustomUserProperty reads the same
    // object's name, not its code.
    params.putString(FirebaseAnalytics.Param.CURRENCY, countryModule!!.code)
    params.putString("payment_option", option)
    logEvent("first_payment", params)
}

/**
 * Sends only the commonBundle() fields.
 */
fun FirebaseAnalytics.freeProfileLimitReached()
{
    logEvent("free_profile_limit_reached", commonBundle())
}

/**
 * Same five-key shape as appBazaarStore, with store_name fixed to "Google Play Store".
 */
fun FirebaseAnalytics.googlePlayAppStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
)
{
    val params = commonBundle()
    params.putString("ipn", source)
    params.putString("store_name", "Google Play Store")
    params.putString("device_id", deviceId)
    params.putString("install_date", install)
    params.putString("event_trigger", event_trigger)
    logEvent("google_play_store", params)
}

/**
 * Starts from an empty Bundle; count is a String under "count". servedInsightAfterSignUp stores
 * its count under "card_count".
 */
fun FirebaseAnalytics.insightServed(type: String,count: String)
{
    val params = Bundle()
    params.putString("count", count)
    params.putString("card_type", type)
    logEvent("served_cards", params)
}

/**
 * Starts from commonBundle() and identifies the card by id and type.
 */
fun FirebaseAnalytics.insightViewed(
    cardId: String,
    type: String
)
{
    val params = commonBundle()
    params.putString("card_id", cardId)
    params.putString("card_type", type)
    logEvent("viewed_cards", params)
}

fun FirebaseAnalytics.interectWithOffer(
    type: String,
    action: String
)
{
    val params = commonBundle()
    params.putString("offer_type", type)
    params.putString("action", action)
    logEvent("Interacted_with_offers", params)
}

/**
 * Sends only the commonBundle() fields.
 */
fun FirebaseAnalytics.intreactWithReviews()
{
    logEvent("interacted_with_premium_reviews", commonBundle())
}

/**
 * Sets the property "Is_email_verified". setCustomUserProperty writes a separate property,
 * "email_verified", so both can exist with different values.
 */
fun FirebaseAnalytics.isEmailVerified(Is_email_verified: String)
{
    setUserProperty("Is_email_verified", Is_email_verified)
}

/**
 * Sets "Is_phone_verified" as passed. No event is logged.
 */
fun FirebaseAnalytics.isPhoneVerified(Is_phone_verified: String)
{
    setUserProperty("Is_phone_verified", Is_phone_verified)
}

/**
 * userId and deviceId go into the event, then properties are refreshed from user. Because
 * setCustomUserProperty catches its own exceptions, a failure there never undoes the login event.
 */
fun FirebaseAnalytics.login(
    userId: String,
    user: UserData,
    deviceId: String
)
{
    val params = commonBundle()
    params.putString("user_id", userId)
    params.putString("device_id", deviceId)
    logEvent("login", params)
    setCustomUserProperty(user)
}

/**
 * Starts from an empty Bundle, unlike login. Properties are refreshed from the passed user after
 * the event.
 */
fun FirebaseAnalytics.logout(
    userId: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    logEvent("logout", params)
    setCustomUserProperty(user)
}

/**
 * The action text decides what the match request outcome was; the event name is fixed.
 */
fun FirebaseAnalytics.matchRequestAction(action: String)
{
    val params = commonBundle()
    params.putString("action", action)
    logEvent("match_request_actioned", params)
}

/**
 * Empty action; only the event name and the following property refresh carry information.
 */
fun FirebaseAnalytics.matchedProfilesSuccessfully(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("matched_profile_success", params)
    setCustomUserProperty(user)
}

/**
 * The parameter key is the literal "item_cliked", and reports must filter on that exact spelling.
 */
fun FirebaseAnalytics.menuClicked(itmeName: String)
{
    val params = commonBundle()
    params.putString("item_cliked", itmeName)
    logEvent("menu_clicked", params)
}

/**
 * The key is the constant package_Id. offerDetails below uses the same key under
 * Clicked_Offer_Details.
 */
fun FirebaseAnalytics.offerBuy(value: String)
{
    val params = Bundle()
    params.putString(package_Id, value)
    logEvent("Clicked_Offer_Buy", params)
}

fun FirebaseAnalytics.offerDetails(value: String)
{
    val params = Bundle()
    params.putString(package_Id, value)
    logEvent("Clicked_Offer_Details", params)
}

/**
 * Reads the stored user's id with !!. If it is null, a NullPointerException reaches the caller and
 * nothing is logged. amount and status are plain Strings.
 */
fun FirebaseAnalytics.offerPurchase(type: String, amount: String, status: String)
{
    val params = commonBundle()
    params.putString("offer_type", type)
    params.putString("purchase_amount", amount)
    params.putString("transaction_status", status)
    params.putString("user_id", PreferenceHelper.getInstance().user.id!!.toString())
    logEvent("offer_purchase", params)
}

/**
 * openPremium and openoffer both put the caller's value under "open_from" and differ only in event
 * name.
 */
fun FirebaseAnalytics.openPremium(value: String)
{
    val params = Bundle()
    params.putString("open_from", value)
    logEvent("Viewed_Premium", params)
}

fun FirebaseAnalytics.openoffer(value: String)
{
    val params = Bundle()
    params.putString("open_from", value)
    logEvent("Viewed_Offer", params)
}

/**
 * Same five-key shape as appBazaarStore, with store_name fixed to "Other Store".
 */
fun FirebaseAnalytics.otherStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
)
{
    val params = commonBundle()
    params.putString("ipn", source)
    params.putString("store_name", "Other Store")
    params.putString("device_id", deviceId)
    params.putString("install_date", install)
    params.putString("event_trigger", event_trigger)
    logEvent("other_store", params)
}

/**
 * Starts from commonBundle() with an empty action.
 */
fun FirebaseAnalytics.otpResendClicked()
{
    val params = commonBundle()
    params.putString("action", "")
    logEvent("otp_resend_clicked", params)
}

/**
 * Logs "Clicked_Premium_Buy", the same event name as premiumBuy, but with the USER and payment_For
 * keys and without the commonBundle() fields. That event therefore arrives with two different
 * parameter sets depending on which function sent it.
 */
fun FirebaseAnalytics.packagePayment(
    id: String,
    paymentFor: String
)
{
    val params = Bundle()
    params.putString(USER, id)
    params.putString(payment_For, paymentFor)
    logEvent("Clicked_Premium_Buy", params)
}

/**
 * failSuccess is a String under STATUS. Only JSONException is caught; anything else propagates.
 */
fun FirebaseAnalytics.paidForChildProfile(userId: String, failSuccess: String)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString(STATUS, failSuccess)
        logEvent(PAID_FOR_CHILD_PROFILE, params)
    } catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Sends "Clicked_Premium_Buy" with the keys from and premium_plan on top of the commonBundle()
 * fields; see packagePayment for the other shape of this event.
 */
fun FirebaseAnalytics.premiumBuy(from: String,packageType: String)
{
    val params = commonBundle()
    params.putString("from", from)
    params.putString("premium_plan", packageType)
    logEvent("Clicked_Premium_Buy", params)
}

/**
 * The user id comes from PreferenceHelper's stored user, not from an argument.
 */
fun FirebaseAnalytics.premiumDetails(premium_plan: String)
{
    val params = commonBundle()
    params.putString("user_id", PreferenceHelper.getInstance().user.id.toString())
    params.putString("premium_plan", premium_plan)
    logEvent("Clicked_Premium_Details", params)
}

/**
 * Every Exception is caught and ignored, so a failure building or sending this event is silent.
 * The amount is a Double under "value", and the medium goes under "payment_type".
 */
fun FirebaseAnalytics.premiumPaymenttDone(
    user: UserData,
    planname: String,
    amount: Double,
    medium: String,
    currency: String
)
{
    try
    {
        val params = commonBundle()
        params.putString("user_id", user.id.toString())
        params.putDouble("value", amount)
        params.putString("premium_plan", planname)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
        params.putString("payment_type", medium)
        logEvent("premium_payment_success", params)
    }
    catch (e: Exception)
    { }
}

/**
 * Here the amount is a String under "amount", not a Double, and the key names come from the USER,
 * payment_For and payment_Status constants.
 */
fun FirebaseAnalytics.premiumpackagePayment(
    id: String,
    paymentFor: String,
    payment_status: String,
    amount: String
)
{
    val params = commonBundle()
    params.putString(USER, id)
    params.putString(payment_For, paymentFor)
    params.putString("amount", amount)
    params.putString(payment_Status, payment_status)
    logEvent("premium_purchase", params)
}

/**
 * action is stored under the key "item".
 */
fun FirebaseAnalytics.profileItemClick(action: String)
{
    val params = Bundle()
    params.putString("item", action)
    logEvent("profile_item_click", params)
}

/**
 * gender is stored as passed, without the MALE/FEMALE mapping.
 */
fun FirebaseAnalytics.profilePhotoSuccessful(
    action: String,
    previous_state: String,
    gender: String
)
{
    val params = commonBundle()
    params.putString("action", action)
    params.putString("previous_state", previous_state)
    params.putString("gender", gender)
    logEvent("profile_photo_update", params)
}

/**
 * Empty action; the user properties are refreshed after the event.
 */
fun FirebaseAnalytics.profileScreenViewed(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("profile_screen_view", params)
    setCustomUserProperty(user)
}

/**
 * Logs "profile_switched" with from_profile and to_profile. switchProfile logs the same event name
 * with only an empty action, so the event has two shapes.
 */
fun FirebaseAnalytics.profileSwitch(
    from_profile: String,
    to_profile: String
)
{
    val params = commonBundle()
    params.putString("from_profile", from_profile)
    params.putString("to_profile", to_profile)
    logEvent("profile_switched", params)
}

/**
 * Logs "purchase_child_profile" with five String details. purchaseChildProfile sends the same
 * event name with only "paid_via" and no commonBundle() fields.
 */
fun FirebaseAnalytics.purchaseChild(
    child_profile_relationship: String,
    star_point_used: String,
    cash_paid: String,
    current_profile_count: String,
    transaction: String
)
{
    val params = commonBundle()
    params.putString("child_profile_relationship", child_profile_relationship)
    params.putString("star_point_used", star_point_used)
    params.putString("cash_paid", cash_paid)
    params.putString("current_profile_count", current_profile_count)
    params.putString("transaction", transaction)
    logEvent("purchase_child_profile", params)
}

/**
 * Shares its event name with purchaseChild but carries just the payment channel.
 */
fun FirebaseAnalytics.purchaseChildProfile(paidVia: String)
{
    val params = Bundle()
    params.putString("paid_via", paidVia)
    logEvent("purchase_child_profile", params)
}

/**
 * Same pattern as purchase_ruby_success: value as a Double, upper-cased currency, payment_type,
 * and any Exception swallowed.
 */
fun FirebaseAnalytics.purchase_diamond_success(option: String,amount: Double,currency: String)
{
    try
    {
        val params = commonBundle()
        params.putDouble("value", amount)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
        params.putString("payment_type", option)
        logEvent("purchase_diamond_success", params)
    }
    catch (e: Exception)
    { }
}

/**
 * The country's iso2 code is upper-cased and compared with "IN". For example, "us" becomes "US"
 * and the event is logged, while "in" becomes "IN" and nothing is sent. A null iso2 makes the !!
 * throw, and the catch below turns that into silently sending nothing.
 */
fun FirebaseAnalytics.purchase_ques_intl_success(option: String,amount: Double,currency: String,question: String)
{
    try
    {
        // Only logged for purchases made outside India
        if (!PreferenceHelper.getInstance().country.iso2!!.uppercase(Locale.ROOT).equals("IN"))
        {
            val params = commonBundle()
            params.putDouble("value", amount)
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
            params.putString("payment_type", option)
            params.putString("question", question)
            logEvent("purchase_ques_intl_success", params)
        }
    }
    catch (e: Exception)
    { }
}

/**
 * Any Exception is caught and ignored, so a currency or logEvent failure just drops the event.
 */
fun FirebaseAnalytics.purchase_ruby_success(option: String,amount: Double,currency: String)
{
    try
    {
        val params = commonBundle()
        params.putDouble("value", amount)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.ROOT))
        params.putString("payment_type", option)
        logEvent("purchase_ruby_success", params)
    }
    catch (e: Exception)
    { }
}

/**
 * Sends only the commonBundle() fields; no question detail is attached.
 */
fun FirebaseAnalytics.questionAsked()
{
    val params = commonBundle()
    logEvent("questions_asked", params)
}

/**
 * feedback is free text keyed by the question id under "que_id".
 */
fun FirebaseAnalytics.questionFeedback(
    id: String,
    feedback: String
)
{
    val params = Bundle()
    params.putString("que_id", id)
    params.putString("feedback", feedback)
    logEvent("question_feedback", params)
}

/**
 * All four values are Strings, including the amount, so no number conversion happens here.
 */
fun FirebaseAnalytics.questionPayment(
    amount: String,
    title: String,
    status: String,
    paymentWith: String
)
{
    val params = commonBundle()
    params.putString("title", title)
    params.putString("status", status)
    params.putString("amount", amount)
    params.putString("payment_with", paymentWith)
    logEvent("question_payment", params)
}

/**
 * The title key is "title" here, while deleteQuestion uses "que_title".
 */
fun FirebaseAnalytics.questionSeen(
    id: String,
    title: String
)
{
    val params =Bundle()
    params.putString("que_id", id)
    params.putString("title", title)
    logEvent("question_seen", params)
}

/**
 * The argument named action is stored under "que_id". The property refresh from user follows the
 * event.
 */
fun FirebaseAnalytics.questionTrackStatus(
    action: String,
    status: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("que_id", action)
    params.putString("status", status)
    logEvent("question_status", params)
    setCustomUserProperty(user)
}

/**
 * Keys are camelCase (quoteId, quoteCategory). videoInteraction reuses the same argument order but
 * maps the values to video keys.
 */
fun FirebaseAnalytics.quoteIntrection(
    action: String,
    quoteId: String,
    quoteCategory: String,
    quote: String,
    from: String
)
{
    val params = commonBundle()
    params.putString("action", action)
    params.putString("quoteId", quoteId)
    params.putString("quoteCategory", quoteCategory)
    params.putString("quote", quote)
    params.putString("from", from)
    logEvent("quote_interaction", params)
}

/**
 * The rating arrives as a String under "rating_feedback".
 */
fun FirebaseAnalytics.ratingOnCards(
    cardId: String,
    type: String,
    ratingFeedback: String
)
{
    val params = Bundle()
    params.putString("card_id", cardId)
    params.putString("card_type", type)
    params.putString("rating_feedback", ratingFeedback)
    logEvent("feedback_rating_cards", params)
}

/**
 * Starts from an empty Bundle with the type and origin of the request.
 */
fun FirebaseAnalytics.requestSent(type: String,from: String)
{
    val params = Bundle()
    params.putString("type", type)
    params.putString("from", from)
    logEvent("request_sent", params)
}

/**
 * Same five-key shape as appBazaarStore, with store_name fixed to "Samsung Store".
 */
fun FirebaseAnalytics.samsungAppStore(
    source: String,
    deviceId: String,
    install: String,
    event_trigger: String
)
{
    val params = commonBundle()
    params.putString("ipn", source)
    params.putString("store_name", "Samsung Store")
    params.putString("device_id", deviceId)
    params.putString("install_date", install)
    params.putString("event_trigger", event_trigger)
    logEvent("samsung_store", params)
}

/**
 * Only the origin screen is sent; the search text is not.
 */
fun FirebaseAnalytics.searchedFrom(from: String)
{
    val params = Bundle()
    params.putString("from", from)
    logEvent("search_done", params)
}

/**
 * userId goes into the event, and user is used only for the property refresh that follows.
 */
fun FirebaseAnalytics.selectAreaOfInterest(
    userId: String,
    area: String,
    action: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    params.putString("area_of_interest", area)
    params.putString("action", action)
    logEvent("selection_area_interest", params)
    setCustomUserProperty(user)
}

/**
 * status tells whether the interest was selected or removed; title goes under the key "interest",
 * which is also the event name.
 */
fun FirebaseAnalytics.selectOrRemoveInterest(status: String,title: String)
{
    val params = Bundle()
    params.putString("status", status)
    params.putString("interest", title)
    logEvent("interest", params)

}

/**
 * The argument named question is stored under the key "category".
 */
fun FirebaseAnalytics.selectedAskQueTemplate(question: String)
{
    val params = commonBundle()
    params.putString("category", question)
    logEvent("ask_que_template", params)
}

/**
 * Unlike selectedAskQueTemplate, this sends both the category and the question text.
 */
fun FirebaseAnalytics.selectedAskQueTemplateQuestion(
    category: String,
    question: String
)
{
    val params = commonBundle()
    params.putString("category", category)
    params.putString("question", question)
    logEvent("selected_ask_que_template", params)
}

/**
 * type is stored under "request_type" so it does not collide with "match_type".
 */
fun FirebaseAnalytics.sendMatchRequest(
    type: String,
    match_type: String
)
{
    val params = commonBundle()
    params.putString("request_type", type)
    params.putString("match_type", match_type)
    logEvent("send_match_request", params)
}

/**
 * The count goes under "card_count", not "count" as in insightServed.
 */
fun FirebaseAnalytics.servedInsightAfterSignUp(type: String, count: String)
{
    val params = Bundle()
    params.putString("card_type", type)
    params.putString("card_count", count)
    logEvent("served_insight_signup", params)

}

/**
 * Sets a user property only; no event is logged.
 */
fun FirebaseAnalytics.setAge(age: String)
{
    setUserProperty("age", age)
}

/**
 * Event first, then the property refresh from user.
 */
fun FirebaseAnalytics.setCardAction(
    cardId: String,
    userId: String,
    action: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    params.putString("card_id", cardId)
    params.putString("action", action)
    logEvent("card_action", params)
    setCustomUserProperty(user)
}

/**
 * Property only, set to the passed text.
 */
fun FirebaseAnalytics.setCountry(country: String)
{
    setUserProperty("country", country)
}

/**
 * Writes the "currency" property. setCustomUserProperty overwrites it with the stored country's
 * currency name, so whichever runs last decides the value Firebase keeps.
 */
fun FirebaseAnalytics.setCurrency(Currency: String)
{
    setUserProperty("currency", Currency)
}

/**
 * Pushes a snapshot of user and device details as Firebase user properties. The calls run in a
 * fixed order inside one try: the first exception stops all later properties for that call and is
 * swallowed, while properties already set stay set. Many event functions call this right after
 * logEvent.
 */
fun FirebaseAnalytics.setCustomUserProperty(user: UserData)
{
    try
    {
        // id is converted with toString(); name, email, username and phone are passed as they come
        // from user.
        setUserProperty("id", user.id.toString())
        setUserProperty("name", user.name)
        setUserProperty("email", user.email)
        setUserProperty("username", user.username)
        setUserProperty("phone", user.phone)
        // If the gender matches neither constant, no gender property is written in this call, so
        // any earlier value is left untouched by it.
        if (user.gender.equals(GENDER_MALE))
        {
            setUserProperty("gender", MALE)
        }
        else if (user.gender.equals(GENDER_FEMALE))
        {
            setUserProperty("gender", FEMALE)
        }
        setUserProperty("date_of_birth", user.dateOfBirth)
        // The device's default time zone id, for example "Europe/Berlin", is read at call time, so
        // a user who moves between zones gets the value current at the last refresh.
        setUserProperty("timezone", TimeZone.getDefault().id.toString())
        // The platform is fixed to "Android".
        setUserProperty("app_platform", "Android")
        // Same id-to-language mapping as setLanguage, with literal "English" and "Hindi". An
        // unmapped language id sets no language property.
        if (user.language == LANGUAGE_ID_ENGLISH)
        {
            setUserProperty("language", "English")
        }
        else if (user.language == LANGUAGE_ID_HINDI)
        {
            setUserProperty("language", "Hindi")
        }
        // Reads the currency from PreferenceHelper's country, not from user. If it is null, the !!
        // throws and the catch ends the method. Properties from id through language are then set,
        // while email_verified, profile_completness, phone_make and phone_model are skipped for
        // that call.
        val countryModule = PreferenceHelper.getInstance().country.currency
        setUserProperty("currency", countryModule!!.name)
        // is_verified is turned into text with toString(). This property, "email_verified", is
        // separate from "Is_email_verified" set by isEmailVerified.
        setUserProperty(
            "email_verified",
            user.is_verified.toString()
        )
        // The property key is spelled "profile_completness".
        setUserProperty("profile_completness", user.profile_completeness)
        // Build.MANUFACTURER and Build.MODEL describe the device running the app, not anything
        // stored for the user.
        setUserProperty("phone_make", Build.MANUFACTURER)
        setUserProperty("phone_model", Build.MODEL)
    }
    catch (e: Exception)
   { }
}

/**
 * The status is always the constant yes, and the id goes under the key "identity".
 */
fun FirebaseAnalytics.setDeleteFlagForChildUser(id: String)
{
    val params = Bundle()
    params.putString("identity", id)
    params.putString("status", yes)
    logEvent("delete_flag_for_child_user", params)
}

/**
 * The Boolean action becomes the string "true" or "false" through toString(). favChildInsight, by
 * contrast, stores its flag with putBoolean.
 */
fun FirebaseAnalytics.setFavourite(
    cardId: String,
    userId: String,
    action: Boolean,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    params.putString("card_id", cardId)
    params.putString("is_favourite", action.toString())
    logEvent("card_favourite", params)
    setCustomUserProperty(user)
}

/**
 * Property only; no event.
 */
fun FirebaseAnalytics.setFirstLaunch(firstLaunch: String)
{
    setUserProperty("first_launch_screen", firstLaunch)
}

/**
 * The raw date and the pattern "dd/MM/yyyy" are passed to Utils.getTimeStampForViewSchedule, and
 * whatever it returns is stored as the property. The raw input itself is not stored.
 */
fun FirebaseAnalytics.setFirstQuestionDate(firstQuestionDate: String)
{
    setUserProperty(
        "first_question_date",
        Utils.getTimeStampForViewSchedule(firstQuestionDate, "dd/MM/yyyy")
    )
}

/**
 * The star_points value comes from PreferenceHelper's childwallet converted to text, not from an
 * argument, so it reflects the stored balance at call time.
 */
fun FirebaseAnalytics.setHowToEarnStarPointsView(action: String,user: UserData,from: String)
{
    val params = commonBundle()
    params.putString("how_earn_action", action)
    params.putString("from", from)
    params.putString("star_points", PreferenceHelper.getInstance().childwallet.toString())
    logEvent("how_to_earn_start_points_view", params)
    setCustomUserProperty(user)
}

/**
 * language is passed as text, unlike setLanguage, which takes an id.
 */
fun FirebaseAnalytics.setInitialLanguage(language: String)
{
    val params = Bundle()
    params.putString("language", language)
    logEvent("initial_language", params)

}

/**
 * Records which intro screen and which action; both are free text.
 */
fun FirebaseAnalytics.setIntroScreensAction(screen: String,action: String)
{
    val params = Bundle()
    params.putString("screen", screen)
    params.putString("action", action)
    logEvent("intro_screen_action", params)
}

/**
 * Maps the id to literal "English" or "Hindi", not the Constant values changeLanguage uses. An
 * unmapped id sends user_language with an empty Bundle.
 */
fun FirebaseAnalytics.setLanguage(language: Int,user: UserData)
{
    val params = Bundle()
    if (language == LANGUAGE_ID_ENGLISH)
    {
        params.putString("language", "English")
    }
    else if (language == LANGUAGE_ID_HINDI)
    {
        params.putString("language", "Hindi")
    }
    logEvent("user_language", params)
    setCustomUserProperty(user)
}

/**
 * Property only; the date text is stored as passed.
 */
fun FirebaseAnalytics.setLastLogin(last_login_date: String)
{
    setUserProperty("last_login_date", last_login_date)
}

/**
 * The property key starts with a capital L, unlike most keys set here.
 */
fun FirebaseAnalytics.setLastTransactionDate(Last_transaction_date: String)
{
    setUserProperty("Last_transaction_date", Last_transaction_date)
}

/**
 * The event name and its only key are both "no_of_cards".
 */
fun FirebaseAnalytics.setNumberOfCards(noOfCards: String)
{
    val params = Bundle()
    params.putString("no_of_cards", noOfCards)
    logEvent("no_of_cards", params)
}

/**
 * failSuccess is stored under "otp_verification_status", and the event name covers both the fail
 * and success cases.
 */
fun FirebaseAnalytics.setOtpVerification(
    accountStatus: String,
    failSuccess: String
)
{
    val params = commonBundle()
    params.putString("account_status", accountStatus)
    params.putString("otp_verification_status", failSuccess)
    logEvent("otp_verify_fail_success", params)

}

/**
 * The payment method goes under "payment", then the user properties are refreshed.
 */
fun FirebaseAnalytics.setPaymentWith(
    paymentWith: String,
    user: UserData
)
{
    val params = commonBundle()
    params.putString("payment", paymentWith)
    logEvent("payment_with", params)
    setCustomUserProperty(user)
}

/**
 * key is used as both the event name and the parameter name. For example, key "plan" with value
 * "gold" logs event "plan" carrying plan="gold". No user property is set from key; only the usual
 * refresh from user runs.
 */
fun FirebaseAnalytics.setPeopleProperty(
    user: UserData,
    key: String,
    value: String
)
{
    val params = Bundle()
    params.putString(key, value)
    logEvent(key, params)
    setCustomUserProperty(user)
}

/**
 * Property only, stored under the lower-case key "premium_sessions_booked".
 */
fun FirebaseAnalytics.setPremiumSessions(
    Premium_sessions_booked: String
)
{
    setUserProperty("premium_sessions_booked", Premium_sessions_booked)
}

/**
 * Property only; the count is text.
 */
fun FirebaseAnalytics.setQuestionAsked(questionAsked: String)
{
    setUserProperty("questions_asked", questionAsked)
}

/**
 * Property only; the sign-up date text is stored as passed.
 */
fun FirebaseAnalytics.setSignUpdate(sign_up_date: String)
{
    setUserProperty("sign_up_date", sign_up_date)
}

/**
 * Event first, then the property refresh; both names come from the module-level vars.
 */
fun FirebaseAnalytics.setSplashScreenView(
    action: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString(SPLASH_SCREEN, action)
    logEvent(VIEW_SPLASH_SCREEN, params)
    setCustomUserProperty(user)
}

/**
 * setTotalStarPointsEarned and setTotalStarPointsRedeemed write separate properties and are not
 * reconciled here.
 */
fun FirebaseAnalytics.setTotalStarPointsEarned(Total_star_points_earned: String)
{
    setUserProperty("total_star_points_earned", Total_star_points_earned)
}

fun FirebaseAnalytics.setTotalStarPointsRedeemed(Total_star_points_redeemed: String)
{
    setUserProperty("total_star_points_redeemed", Total_star_points_redeemed)
}

/**
 * Like setHowToEarnStarPointsView, star_points is read from PreferenceHelper's childwallet at call
 * time.
 */
fun FirebaseAnalytics.setViewStarPointScreen(
    user: UserData,
    from: String
)
{
    val params = commonBundle()
    params.putString("from", from)
    params.putString("star_points", PreferenceHelper.getInstance().childwallet.toString())
    logEvent("viewed_star_points_screen", params)
    setCustomUserProperty(user)
}

/**
 * The method is fixed to "Share"; contentType and id go under content_type and item_id.
 */
fun FirebaseAnalytics.share(
    contentType: String,
    id: String
)
{
    val params = commonBundle()
    params.putString("content_type", contentType)
    params.putString("item_id", id)
    params.putString("method", "Share")
    logEvent("share", params)
}

/**
 * Only the origin screen is sent.
 */
fun FirebaseAnalytics.shareCard(from: String)
{
    val params = Bundle()
    params.putString("from", from)
    logEvent("share_card", params)
}

/**
 * Only the card type is sent, on top of the commonBundle() fields.
 */
fun FirebaseAnalytics.shareInsight(type: String)
{
    val params = commonBundle()
    params.putString("card_type", type)
    logEvent("shared_insight", params)
}

/**
 * Logs "app_share_via" with share_via from an empty Bundle, then refreshes properties. The
 * no-argument shareVia near the end logs the same event name with only the commonBundle() fields.
 */
fun FirebaseAnalytics.shareVia(
    shareVia: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("share_via", shareVia)
    logEvent("app_share_via", params)
    setCustomUserProperty(user)
}


/**
 * Adds a device-type parameter fixed to "Android" under the DEVICE_TYPE key; login has no such
 * parameter.
 */
fun FirebaseAnalytics.signUp(
    userId: String,
    user: UserData,
    deviceId: String
)
{
    val params = commonBundle()
    params.putString("user_id", userId)
    params.putString("device_id", deviceId)
    params.putString(DEVICE_TYPE, "Android")
    logEvent("sign_up", params)
    setCustomUserProperty(user)
}

/**
 * Each signUp step below sends one field under its own event, starting from an empty Bundle.
 */
fun FirebaseAnalytics.signUpDob(dob: String)
{
    val params = Bundle()
    params.putString("dob", dob)
    logEvent("signup_dob", params)
}

/**
 * Sends the same "dob" key as signUpDob but under the age-restriction event, so the event name
 * alone tells the two outcomes apart.
 */
fun FirebaseAnalytics.signUpDobAgeRestriction(dob: String)
{
    val params = Bundle()
    params.putString("dob", dob)
    logEvent("signup_age_restrict", params)
}

fun FirebaseAnalytics.signUpEmail(email: String)
{
    val params = Bundle()
    params.putString("email", email)
    logEvent("signup_email", params)
}

/**
 * Same GENDER_MALE/GENDER_FEMALE mapping as changeGender. With no match, signup_gender is sent
 * without a gender key.
 */
fun FirebaseAnalytics.signUpGender(gender: String)
{
    val params = Bundle()
    if (gender.equals(GENDER_MALE))
    {
        params.putString("gender", MALE)
    }
    else if (gender.equals(GENDER_FEMALE))
    {
        params.putString("gender", FEMALE)
    }
    logEvent("signup_gender", params)
}

/**
 * The event name is mobile_number_screen, not a signup_ name, even though it belongs with these
 * sign-up steps.
 */
fun FirebaseAnalytics.signUpMobile(phone: String)
{
    val params = Bundle()
    params.putString("phone", phone)
    logEvent("mobile_number_screen", params)
}

fun FirebaseAnalytics.signUpName(name: String)
{
    val params = Bundle()
    params.putString("name", name)
    logEvent("signup_name", params)
}

fun FirebaseAnalytics.signUpPob(pob: String)
{
    val params = Bundle()
    params.putString("pob", pob)
    logEvent("signup_pob", params)
}

/**
 * Same data_entered and data_value keys as childUpdate.
 */
fun FirebaseAnalytics.signUpProcess(
    dataName: String,
    dataValue: String
)
{
    val params = commonBundle()
    params.putString("data_entered", dataName)
    params.putString("data_value", dataValue)
    logEvent("sign_up_progress", params)
}

/**
 * Uses the "diff_time" key, like changeTimeDiff.
 */
fun FirebaseAnalytics.signUpTimeDiff(timeDiff: String)
{
    val params = Bundle()
    params.putString("diff_time", timeDiff)
    logEvent("signup_diff_time", params)
}

fun FirebaseAnalytics.signUpTob(tob: String)
{
    val params = Bundle()
    params.putString("tob", tob)
    logEvent("signup_tob", params)
}

/**
 * The event name is "status_added_profile", and isPaid is a String.
 */
fun FirebaseAnalytics.statusAddedQuestion(
    status: String,
    question: String,
    isPaid: String
)
{
    val params = Bundle()
    params.putString("status", status)
    params.putString("question", question)
    params.putString("is_paid", isPaid)
    logEvent("status_added_profile", params)
}

/**
 * The question and answer titles are sent as text.
 */
fun FirebaseAnalytics.submitProfileQuestionAnswer(
    queTitle: String,
    answerTitle: String
)
{
    val params = Bundle()
    params.putString("question", queTitle)
    params.putString("answer", answerTitle)
    logEvent("submit_profile_question_answer", params)
}

/**
 * profileQuestion is stored under "question_id"; the property refresh from user follows.
 */
fun FirebaseAnalytics.submitProfileQuestions(
    userId: String,
    profileQuestion: String,
    user: UserData
)
{
    val params = Bundle()
    params.putString("user_id", userId)
    params.putString("question_id", profileQuestion)
    logEvent("submit_profile_question", params)
    setCustomUserProperty(user)
}

/**
 * Shares "profile_switched" with profileSwitch but sends only an empty action, followed by the
 * property refresh.
 */
fun FirebaseAnalytics.switchProfile(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("profile_switched", params)
    setCustomUserProperty(user)
}

/**
 * Only JSONException is caught; other exceptions propagate to the caller.
 */
fun FirebaseAnalytics.takeActionChildInsight(
    cardId: String,
    userId: String,
    action: String
)
{
    try
    {
        val params = Bundle()
        params.putString("card_id", cardId)
        params.putString("user_id", userId)
        params.putString("action", action)
        logEvent(TAKE_ACTION_CHILD_INSIGHTS, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Empty action; only the event name carries meaning.
 */
fun FirebaseAnalytics.updateProfile()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("update_profile", params)
}

/**
 * The star points text is stored under "balance".
 */
fun FirebaseAnalytics.updateWallet(starPoints: String)
{
    val params = Bundle()
    params.putString("balance", starPoints)
    logEvent("wallet_balance", params)
}

/**
 * que_type is stored as passed under the ASK_Q_QUE_TYPE event.
 */
fun FirebaseAnalytics.usedAskQueType(userId: String, que_type: String)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString("que_type", que_type)
        logEvent(ASK_Q_QUE_TYPE, params)
    }
    catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * The rating is a String; the user id comes from user.id with toString().
 */
fun FirebaseAnalytics.userRatings(
    user: UserData,
    rating: String
)
{
    val params = commonBundle()
    params.putString("user_id", user.id.toString())
    params.putString("rating", rating)
    logEvent("ask_question_user_rating", params)

}

/**
 * Starts from an empty Bundle, unlike userRatings, so the commonBundle() fields are not sent.
 */
fun FirebaseAnalytics.userReply(
    user: UserData,
    title: String
)
{
    val params =  Bundle()
    params.putString("user_id", user.id
        .toString())
    params.putString("question_title", title)
    logEvent("ask_question_user_replies", params)
}

/**
 * Empty action, then the property refresh.
 */
fun FirebaseAnalytics.verifiedOTPMatchedProfile(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("otp_matched_profile", params)
    setCustomUserProperty(user)
}

/**
 * Arguments named after quotes are stored under video keys: quoteId becomes videoId, quoteCategory
 * becomes videoCategory, and quote becomes videoTitle.
 */
fun FirebaseAnalytics.videoInteraction(
    action: String,
    quoteId: String,
    quoteCategory: String,
    categoryPosition: String,
    quote: String,
    from: String
)
{
    val params = commonBundle()
    params.putString("action", action)
    params.putString("videoId", quoteId)
    params.putString("videoCategory", quoteCategory)
    params.putString("categoryPosition", categoryPosition)
    params.putString("videoTitle", quote)
    params.putString("from", from)
    // event_time is taken from Utils.getCurrentdate() when this runs, not when the interaction
    // actually happened.
    params.putString("event_time", Utils.getCurrentdate())
    logEvent("video_interaction", params)
}

fun FirebaseAnalytics.viewAccount()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("my_account_screen_view", params)
}

fun FirebaseAnalytics.viewAppInformation()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("app_information_view", params)
}

/**
 * The origin is added to the commonBundle() fields.
 */
fun FirebaseAnalytics.viewAskQuestionScreen(from: String)
{
    val params = commonBundle()
    params.putString("from", from)
    logEvent("ask_que_screen_view", params)
}

/**
 * The Boolean goes under IS_VIEW_CHILD_INSIGHT with putBoolean. Only JSONException is caught.
 */
fun FirebaseAnalytics.viewChildInsight(
     userId: String,
    viewMultiProfile: Boolean
)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putBoolean(IS_VIEW_CHILD_INSIGHT, viewMultiProfile)
        logEvent(VIEW_CHILD_INSIGHTS, params)
    } catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Only the origin screen is added to the commonBundle() fields.
 */
fun FirebaseAnalytics.viewComaptibiliy(from: String)
{
    val params = commonBundle()
    params.putString("from", from)
    logEvent("compatibility_screen_view", params)
}

/**
 * Starts from an empty Bundle; type is the only parameter.
 */
fun FirebaseAnalytics.viewCompInsights(type: String)
{
    val params = Bundle()
    params.putString("type", type)
    logEvent("view_comp_insights", params)
}

/**
 * gift_present is sent as the string "true" or "false", not as a boolean, and the event name comes
 * from the constant viewed_Dashboard.
 */
fun FirebaseAnalytics.viewDashboard(gift_present: Boolean)
{
    val params = commonBundle()
    if (gift_present) params.putString("gift_present", "true") else params.putString(
        "gift_present",
        "false"
    )
    logEvent(viewed_Dashboard, params)
}

/**
 * Sends only the commonBundle() fields.
 */
fun FirebaseAnalytics.viewFAQ()
{
    logEvent("viewed_faq", commonBundle())
}

fun FirebaseAnalytics.viewInterest()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("interest_screen_view", params)
}

/**
 * count is put with putInt, making this the only event in the file with an Int parameter.
 */
fun FirebaseAnalytics.viewMatchedProfiles(count: Int)
{
    val params = Bundle()
    params.putInt("count", count)
    logEvent("matched_profile", params)
}

/**
 * The Boolean goes under IS_VIEWED_CAT_QUE. Only JSONException is caught.
 */
fun FirebaseAnalytics.viewMultiProfile(userId: String, viewMultiProfile: Boolean)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putBoolean(IS_VIEWED_CAT_QUE, viewMultiProfile)
        logEvent(VIEW_MULTI_PROFILE, params)
    } catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Only the origin screen is sent.
 */
fun FirebaseAnalytics.viewMultiProfileSelected(from: String)
{
    val params = Bundle()
    params.putString("from", from)
    logEvent("multiple_screen_view", params)
}

/**
 * Starts from commonBundle(). The email-verified, update-profile and wallet notification events
 * below start from an empty Bundle, so the shared fields appear only on some notification events.
 */
fun FirebaseAnalytics.viewNotificationAskQue(user: UserData)
{
    val params = commonBundle()
    params.putString("action", "")
    logEvent("Viewed_Notification_For_Ask_a_Que", params)
    setCustomUserProperty(user)
}

/**
 * Event first, then the property refresh from user.
 */
fun FirebaseAnalytics.viewNotificationEmailVerified(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("Viewed_Notification_For_Email_Verified", params)
    setCustomUserProperty(user)
}

/**
 * Starts from commonBundle(), like viewNotificationAskQue.
 */
fun FirebaseAnalytics.viewNotificationInsight(user: UserData)
{
    val params = commonBundle()
    params.putString("action", "")
    logEvent("insight_notification_view", params)
    setCustomUserProperty(user)
}

/**
 * Starts from an empty Bundle, with a capitalised event name.
 */
fun FirebaseAnalytics.viewNotificationUpdateProfile(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("Viewed_Notification_For_Update_Profile", params)
    setCustomUserProperty(user)
}

/**
 * The credited and debited events send the same empty action and differ only by event name.
 */
fun FirebaseAnalytics.viewNotificationWalletCredited(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("wallet_credited_notification_view", params)
    setCustomUserProperty(user)
}

fun FirebaseAnalytics.viewNotificationWalletDebited(user: UserData)
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("wallet_debited_notification_view", params)
    setCustomUserProperty(user)
}

/**
 * The origin is sent on top of the commonBundle() fields.
 */
fun FirebaseAnalytics.viewPremiumPlans(from: String)
{
    val params = commonBundle()
    params.putString("from", from)
    logEvent("viewed_premium_plans", params)
}

/**
 * The action is stored under "mech_to_go_to_next_screen", and timeSpent is text.
 */
fun FirebaseAnalytics.viewProcutIntroScreen(
    timeSpent: String,
    action: String
)
{
    val params = commonBundle()
    params.putString("time_spent", timeSpent)
    params.putString("mech_to_go_to_next_screen", action)
    logEvent("viewed_product_intro_screen", params)
}

fun FirebaseAnalytics.viewProfileQueScreen()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("profile_question_screen_view", params)
}

fun FirebaseAnalytics.viewRate()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("rate_view", params)
}

fun FirebaseAnalytics.viewReviews(from: String)
{
    val params = commonBundle()
    params.putString("from", from)
    logEvent("viewed_reviews", params)
}

/**
 * All four values are Strings; questionsAsked is a count sent as text.
 */
fun FirebaseAnalytics.viewSample(
    question: String,
    questionId: String,
    questionCategory: String,
    questionsAsked: String
)
{
    val params = commonBundle()
    params.putString("question", question)
    params.putString("questionId", questionId)
    params.putString("questionCategory", questionCategory)
    params.putString("questionsAsked", questionsAsked)
    logEvent("view_sample_answers", params)
}

/**
 * The caller's action is the only parameter.
 */
fun FirebaseAnalytics.viewSettingScreen(action: String)
{
    val params = Bundle()
    params.putString("action", action)
    logEvent("setting_screen_view", params)
}

fun FirebaseAnalytics.viewVersionCheckScreen()
{
    val params = Bundle()
    params.putString("action", "")
    logEvent("version_check_screen_view", params)
}

/**
 * cat_que goes under the literal key "cat_que" with VIEWED_CAT_QUE as the event name. Only
 * JSONException is caught.
 */
fun FirebaseAnalytics.viewedCategoryQuestion(userId: String, cat_que: String)
{
    try
    {
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString("cat_que", cat_que)
        logEvent(VIEWED_CAT_QUE, params)
    } catch (e: JSONException)
    {
        e.printStackTrace()
    }
}

/**
 * Sends only the commonBundle() fields under the same event name as shareVia(shareVia, user).
 */
fun FirebaseAnalytics.shareVia()
{
    logEvent("app_share_via", commonBundle())
}

// The same functions, called with the receiver as the first argument.
@JvmName("PURCHASEOf") fun PURCHASE(firebaseAnalytics: FirebaseAnalytics, affilication: String, coupon: String, currency: String, transactionId: String, amount: Double, itemName: String, itemCategory: String) = firebaseAnalytics.PURCHASE(affilication, coupon, currency, transactionId, amount, itemName, itemCategory)
@JvmName("actionInsightOf") fun actionInsight(firebaseAnalytics: FirebaseAnalytics, cardId: String, cardAction: String, type: String) = firebaseAnalytics.actionInsight(cardId, cardAction, type)
@JvmName("addNewProfileButtonClickedOf") fun addNewProfileButtonClicked(firebaseAnalytics: FirebaseAnalytics, current_profile_count: String) = firebaseAnalytics.addNewProfileButtonClicked(current_profile_count)
@JvmName("addedChildPhotoOf") fun addedChildPhoto(firebaseAnalytics: FirebaseAnalytics, userId: String, failSuccess: Boolean) = firebaseAnalytics.addedChildPhoto(userId, failSuccess)
@JvmName("addedNewChildProfileOf") fun addedNewChildProfile(firebaseAnalytics: FirebaseAnalytics, userId: String, failSuccess: String) = firebaseAnalytics.addedNewChildProfile(userId, failSuccess)
@JvmName("appBazaarStoreOf") fun appBazaarStore(firebaseAnalytics: FirebaseAnalytics, source: String, deviceId: String, install: String, event_trigger: String) = firebaseAnalytics.appBazaarStore(source, deviceId, install, event_trigger)
@JvmName("appOpenViaOf") fun appOpenVia(firebaseAnalytics: FirebaseAnalytics, value: String) = firebaseAnalytics.appOpenVia(value)
@JvmName("askContactSyncOf") fun askContactSync(firebaseAnalytics: FirebaseAnalytics, granted: String, from: String) = firebaseAnalytics.askContactSync(granted, from)
@JvmName("askNewQuestionOf") fun askNewQuestion(firebaseAnalytics: FirebaseAnalytics, qId: String, question: String) = firebaseAnalytics.askNewQuestion(qId, question)
@JvmName("askPaymentDoneOf") fun askPaymentDone(firebaseAnalytics: FirebaseAnalytics, user: UserData, option: String, amount: Double, question: String, currency: String) = firebaseAnalytics.askPaymentDone(user, option, amount, question, currency)
@JvmName("askPaymentNotDoneOf") fun askPaymentNotDone(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.askPaymentNotDone(user)
@JvmName("askQuestionChildOf") fun askQuestionChild(firebaseAnalytics: FirebaseAnalytics, userId: String, id: String) = firebaseAnalytics.askQuestionChild(userId, id)
@JvmName("askQuestionFirstPaymentOf") fun askQuestionFirstPayment(firebaseAnalytics: FirebaseAnalytics, option: String, amount: Double, currency: String) = firebaseAnalytics.askQuestionFirstPayment(option, amount, currency)
@JvmName("autoReadSuccessfulOf") fun autoReadSuccessful(firebaseAnalytics: FirebaseAnalytics, value: String) = firebaseAnalytics.autoReadSuccessful(value)
@JvmName("blockedUserOf") fun blockedUser(firebaseAnalytics: FirebaseAnalytics, phone: String, email: String) = firebaseAnalytics.blockedUser(phone, email)
@JvmName("cardRateOf") fun cardRate(firebaseAnalytics: FirebaseAnalytics, rate: String, match_type: String, card_id: String, matchScore: String) = firebaseAnalytics.cardRate(rate, match_type, card_id, matchScore)
@JvmName("changeBirthDetailsOf") fun changeBirthDetails(firebaseAnalytics: FirebaseAnalytics, userId: String, dob: String, tob: String, pob: String, user: UserData) = firebaseAnalytics.changeBirthDetails(userId, dob, tob, pob, user)
@JvmName("childUpdateOf") fun childUpdate(firebaseAnalytics: FirebaseAnalytics, data_enter: String, data_value: String) = firebaseAnalytics.childUpdate(data_enter, data_value)
@JvmName("clickAddChildProfileOf") fun clickAddChildProfile(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.clickAddChildProfile(user)
@JvmName("clickNotificationInsightOf") fun clickNotificationInsight(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.clickNotificationInsight(user)
@JvmName("clickOnGiftOf") fun clickOnGift(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickOnGift()
@JvmName("clickOnSyncOf") fun clickOnSync(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickOnSync()
@JvmName("clickRequestOf") fun clickRequest(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickRequest()
@JvmName("clickViewScoreOf") fun clickViewScore(firebaseAnalytics: FirebaseAnalytics, From: String) = firebaseAnalytics.clickViewScore(From)
@JvmName("clickWithDrawOf") fun clickWithDraw(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickWithDraw()
@JvmName("clickedAaqBtnFromWalletOf") fun clickedAaqBtnFromWallet(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickedAaqBtnFromWallet()
@JvmName("clickedEarnStarPointsLinkOf") fun clickedEarnStarPointsLink(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickedEarnStarPointsLink()
@JvmName("clickedRedeemedOf") fun clickedRedeemed(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickedRedeemed()
@JvmName("clickonDetailsOf") fun clickonDetails(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.clickonDetails()
@JvmName("clickonHomeTabOf") fun clickonHomeTab(firebaseAnalytics: FirebaseAnalytics, clickedOn: String, from: String) = firebaseAnalytics.clickonHomeTab(clickedOn, from)
@JvmName("completeProfileOf") fun completeProfile(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.completeProfile()
@JvmName("deleteChildProfileOf") fun deleteChildProfile(firebaseAnalytics: FirebaseAnalytics, child_profile_relationship: String, current_profile_count: String) = firebaseAnalytics.deleteChildProfile(child_profile_relationship, current_profile_count)
@JvmName("deleteQuestionOf") fun deleteQuestion(firebaseAnalytics: FirebaseAnalytics, id: String, title: String) = firebaseAnalytics.deleteQuestion(id, title)
@JvmName("directDownloadOf") fun directDownload(firebaseAnalytics: FirebaseAnalytics, deviceId: String, install: String, event_trigger: String) = firebaseAnalytics.directDownload(deviceId, install, event_trigger)
@JvmName("favChildInsightOf") fun favChildInsight(firebaseAnalytics: FirebaseAnalytics, cardId: String, userId: String, viewMultiProfile: Boolean) = firebaseAnalytics.favChildInsight(cardId, userId, viewMultiProfile)
@JvmName("favouriteInsightOf") fun favouriteInsight(firebaseAnalytics: FirebaseAnalytics, isFav: String, cardId: String, type: String) = firebaseAnalytics.favouriteInsight(isFav, cardId, type)
@JvmName("favouriteScreenActivityOf") fun favouriteScreenActivity(firebaseAnalytics: FirebaseAnalytics, action: String, actionDetail: String) = firebaseAnalytics.favouriteScreenActivity(action, actionDetail)
@JvmName("freeProfileLimitReachedOf") fun freeProfileLimitReached(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.freeProfileLimitReached()
@JvmName("googlePlayAppStoreOf") fun googlePlayAppStore(firebaseAnalytics: FirebaseAnalytics, source: String, deviceId: String, install: String, event_trigger: String) = firebaseAnalytics.googlePlayAppStore(source, deviceId, install, event_trigger)
@JvmName("insightServedOf") fun insightServed(firebaseAnalytics: FirebaseAnalytics, type: String, count: String) = firebaseAnalytics.insightServed(type, count)
@JvmName("insightViewedOf") fun insightViewed(firebaseAnalytics: FirebaseAnalytics, cardId: String, type: String) = firebaseAnalytics.insightViewed(cardId, type)
@JvmName("intreactWithReviewsOf") fun intreactWithReviews(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.intreactWithReviews()
@JvmName("isEmailVerifiedOf") fun isEmailVerified(firebaseAnalytics: FirebaseAnalytics, Is_email_verified: String) = firebaseAnalytics.isEmailVerified(Is_email_verified)
@JvmName("isPhoneVerifiedOf") fun isPhoneVerified(firebaseAnalytics: FirebaseAnalytics, Is_phone_verified: String) = firebaseAnalytics.isPhoneVerified(Is_phone_verified)
@JvmName("loginOf") fun login(firebaseAnalytics: FirebaseAnalytics, userId: String, user: UserData, deviceId: String) = firebaseAnalytics.login(userId, user, deviceId)
@JvmName("logoutOf") fun logout(firebaseAnalytics: FirebaseAnalytics, userId: String, user: UserData) = firebaseAnalytics.logout(userId, user)
@JvmName("matchedProfilesSuccessfullyOf") fun matchedProfilesSuccessfully(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.matchedProfilesSuccessfully(user)
@JvmName("offerPurchaseOf") fun offerPurchase(firebaseAnalytics: FirebaseAnalytics, type: String, amount: String, status: String) = firebaseAnalytics.offerPurchase(type, amount, status)
@JvmName("otherStoreOf") fun otherStore(firebaseAnalytics: FirebaseAnalytics, source: String, deviceId: String, install: String, event_trigger: String) = firebaseAnalytics.otherStore(source, deviceId, install, event_trigger)
@JvmName("otpResendClickedOf") fun otpResendClicked(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.otpResendClicked()
@JvmName("paidForChildProfileOf") fun paidForChildProfile(firebaseAnalytics: FirebaseAnalytics, userId: String, failSuccess: String) = firebaseAnalytics.paidForChildProfile(userId, failSuccess)
@JvmName("premiumBuyOf") fun premiumBuy(firebaseAnalytics: FirebaseAnalytics, from: String, packageType: String) = firebaseAnalytics.premiumBuy(from, packageType)
@JvmName("premiumDetailsOf") fun premiumDetails(firebaseAnalytics: FirebaseAnalytics, premium_plan: String) = firebaseAnalytics.premiumDetails(premium_plan)
@JvmName("premiumPaymenttDoneOf") fun premiumPaymenttDone(firebaseAnalytics: FirebaseAnalytics, user: UserData, planname: String, amount: Double, medium: String, currency: String) = firebaseAnalytics.premiumPaymenttDone(user, planname, amount, medium, currency)
@JvmName("premiumpackagePaymentOf") fun premiumpackagePayment(firebaseAnalytics: FirebaseAnalytics, id: String, paymentFor: String, payment_status: String, amount: String) = firebaseAnalytics.premiumpackagePayment(id, paymentFor, payment_status, amount)
@JvmName("profileItemClickOf") fun profileItemClick(firebaseAnalytics: FirebaseAnalytics, action: String) = firebaseAnalytics.profileItemClick(action)
@JvmName("profilePhotoSuccessfulOf") fun profilePhotoSuccessful(firebaseAnalytics: FirebaseAnalytics, action: String, previous_state: String, gender: String) = firebaseAnalytics.profilePhotoSuccessful(action, previous_state, gender)
@JvmName("profileScreenViewedOf") fun profileScreenViewed(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.profileScreenViewed(user)
@JvmName("profileSwitchOf") fun profileSwitch(firebaseAnalytics: FirebaseAnalytics, from_profile: String, to_profile: String) = firebaseAnalytics.profileSwitch(from_profile, to_profile)
@JvmName("purchaseChildProfileOf") fun purchaseChildProfile(firebaseAnalytics: FirebaseAnalytics, paidVia: String) = firebaseAnalytics.purchaseChildProfile(paidVia)
@JvmName("purchase_diamond_successOf") fun purchase_diamond_success(firebaseAnalytics: FirebaseAnalytics, option: String, amount: Double, currency: String) = firebaseAnalytics.purchase_diamond_success(option, amount, currency)
@JvmName("purchase_ques_intl_successOf") fun purchase_ques_intl_success(firebaseAnalytics: FirebaseAnalytics, option: String, amount: Double, currency: String, question: String) = firebaseAnalytics.purchase_ques_intl_success(option, amount, currency, question)
@JvmName("purchase_ruby_successOf") fun purchase_ruby_success(firebaseAnalytics: FirebaseAnalytics, option: String, amount: Double, currency: String) = firebaseAnalytics.purchase_ruby_success(option, amount, currency)
@JvmName("questionPaymentOf") fun questionPayment(firebaseAnalytics: FirebaseAnalytics, amount: String, title: String, status: String, paymentWith: String) = firebaseAnalytics.questionPayment(amount, title, status, paymentWith)
@JvmName("questionSeenOf") fun questionSeen(firebaseAnalytics: FirebaseAnalytics, id: String, title: String) = firebaseAnalytics.questionSeen(id, title)
@JvmName("quoteIntrectionOf") fun quoteIntrection(firebaseAnalytics: FirebaseAnalytics, action: String, quoteId: String, quoteCategory: String, quote: String, from: String) = firebaseAnalytics.quoteIntrection(action, quoteId, quoteCategory, quote, from)
@JvmName("ratingOnCardsOf") fun ratingOnCards(firebaseAnalytics: FirebaseAnalytics, cardId: String, type: String, ratingFeedback: String) = firebaseAnalytics.ratingOnCards(cardId, type, ratingFeedback)
@JvmName("requestSentOf") fun requestSent(firebaseAnalytics: FirebaseAnalytics, type: String, from: String) = firebaseAnalytics.requestSent(type, from)
@JvmName("samsungAppStoreOf") fun samsungAppStore(firebaseAnalytics: FirebaseAnalytics, source: String, deviceId: String, install: String, event_trigger: String) = firebaseAnalytics.samsungAppStore(source, deviceId, install, event_trigger)
@JvmName("searchedFromOf") fun searchedFrom(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.searchedFrom(from)
@JvmName("selectedAskQueTemplateOf") fun selectedAskQueTemplate(firebaseAnalytics: FirebaseAnalytics, question: String) = firebaseAnalytics.selectedAskQueTemplate(question)
@JvmName("sendMatchRequestOf") fun sendMatchRequest(firebaseAnalytics: FirebaseAnalytics, type: String, match_type: String) = firebaseAnalytics.sendMatchRequest(type, match_type)
@JvmName("servedInsightAfterSignUpOf") fun servedInsightAfterSignUp(firebaseAnalytics: FirebaseAnalytics, type: String, count: String) = firebaseAnalytics.servedInsightAfterSignUp(type, count)
@JvmName("setAgeOf") fun setAge(firebaseAnalytics: FirebaseAnalytics, age: String) = firebaseAnalytics.setAge(age)
@JvmName("setCardActionOf") fun setCardAction(firebaseAnalytics: FirebaseAnalytics, cardId: String, userId: String, action: String, user: UserData) = firebaseAnalytics.setCardAction(cardId, userId, action, user)
@JvmName("setCountryOf") fun setCountry(firebaseAnalytics: FirebaseAnalytics, country: String) = firebaseAnalytics.setCountry(country)
@JvmName("setCurrencyOf") fun setCurrency(firebaseAnalytics: FirebaseAnalytics, Currency: String) = firebaseAnalytics.setCurrency(Currency)
/**
 * Lets callers without a receiver push the full property snapshot; it behaves exactly like the
 * extension, exceptions swallowed included.
 */
@JvmName("setCustomUserPropertyOf") fun setCustomUserProperty(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.setCustomUserProperty(user)
@JvmName("setDeleteFlagForChildUserOf") fun setDeleteFlagForChildUser(firebaseAnalytics: FirebaseAnalytics, id: String) = firebaseAnalytics.setDeleteFlagForChildUser(id)
@JvmName("setFavouriteOf") fun setFavourite(firebaseAnalytics: FirebaseAnalytics, cardId: String, userId: String, action: Boolean, user: UserData) = firebaseAnalytics.setFavourite(cardId, userId, action, user)
@JvmName("setFirstLaunchOf") fun setFirstLaunch(firebaseAnalytics: FirebaseAnalytics, firstLaunch: String) = firebaseAnalytics.setFirstLaunch(firstLaunch)
@JvmName("setFirstQuestionDateOf") fun setFirstQuestionDate(firebaseAnalytics: FirebaseAnalytics, firstQuestionDate: String) = firebaseAnalytics.setFirstQuestionDate(firstQuestionDate)
@JvmName("setHowToEarnStarPointsViewOf") fun setHowToEarnStarPointsView(firebaseAnalytics: FirebaseAnalytics, action: String, user: UserData, from: String) = firebaseAnalytics.setHowToEarnStarPointsView(action, user, from)
@JvmName("setInitialLanguageOf") fun setInitialLanguage(firebaseAnalytics: FirebaseAnalytics, language: String) = firebaseAnalytics.setInitialLanguage(language)
@JvmName("setLanguageOf") fun setLanguage(firebaseAnalytics: FirebaseAnalytics, language: Int, user: UserData) = firebaseAnalytics.setLanguage(language, user)
@JvmName("setLastLoginOf") fun setLastLogin(firebaseAnalytics: FirebaseAnalytics, last_login_date: String) = firebaseAnalytics.setLastLogin(last_login_date)
@JvmName("setLastTransactionDateOf") fun setLastTransactionDate(firebaseAnalytics: FirebaseAnalytics, Last_transaction_date: String) = firebaseAnalytics.setLastTransactionDate(Last_transaction_date)
@JvmName("setOtpVerificationOf") fun setOtpVerification(firebaseAnalytics: FirebaseAnalytics, accountStatus: String, failSuccess: String) = firebaseAnalytics.setOtpVerification(accountStatus, failSuccess)
@JvmName("setPaymentWithOf") fun setPaymentWith(firebaseAnalytics: FirebaseAnalytics, paymentWith: String, user: UserData) = firebaseAnalytics.setPaymentWith(paymentWith, user)
@JvmName("setPeoplePropertyOf") fun setPeopleProperty(firebaseAnalytics: FirebaseAnalytics, user: UserData, key: String, value: String) = firebaseAnalytics.setPeopleProperty(user, key, value)
@JvmName("setPremiumSessionsOf") fun setPremiumSessions(firebaseAnalytics: FirebaseAnalytics, Premium_sessions_booked: String) = firebaseAnalytics.setPremiumSessions(Premium_sessions_booked)
@JvmName("setQuestionAskedOf") fun setQuestionAsked(firebaseAnalytics: FirebaseAnalytics, questionAsked: String) = firebaseAnalytics.setQuestionAsked(questionAsked)
@JvmName("setSignUpdateOf") fun setSignUpdate(firebaseAnalytics: FirebaseAnalytics, sign_up_date: String) = firebaseAnalytics.setSignUpdate(sign_up_date)
@JvmName("setTotalStarPointsRedeemedOf") fun setTotalStarPointsRedeemed(firebaseAnalytics: FirebaseAnalytics, Total_star_points_redeemed: String) = firebaseAnalytics.setTotalStarPointsRedeemed(Total_star_points_redeemed)
@JvmName("setViewStarPointScreenOf") fun setViewStarPointScreen(firebaseAnalytics: FirebaseAnalytics, user: UserData, from: String) = firebaseAnalytics.setViewStarPointScreen(user, from)
@JvmName("shareOf") fun share(firebaseAnalytics: FirebaseAnalytics, contentType: String, id: String) = firebaseAnalytics.share(contentType, id)
@JvmName("shareCardOf") fun shareCard(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.shareCard(from)
@JvmName("shareInsightOf") fun shareInsight(firebaseAnalytics: FirebaseAnalytics, type: String) = firebaseAnalytics.shareInsight(type)
/**
 * The wrapper for the two-argument shareVia. Its JVM name matches the one on the last line, but
 * the parameter lists differ, so the two are overloads of shareViaOf.
 */
@JvmName("shareViaOf") fun shareVia(firebaseAnalytics: FirebaseAnalytics, shareVia: String, user: UserData) = firebaseAnalytics.shareVia(shareVia, user)
@JvmName("signUpOf") fun signUp(firebaseAnalytics: FirebaseAnalytics, userId: String, user: UserData, deviceId: String) = firebaseAnalytics.signUp(userId, user, deviceId)
@JvmName("signUpDobOf") fun signUpDob(firebaseAnalytics: FirebaseAnalytics, dob: String) = firebaseAnalytics.signUpDob(dob)
@JvmName("signUpDobAgeRestrictionOf") fun signUpDobAgeRestriction(firebaseAnalytics: FirebaseAnalytics, dob: String) = firebaseAnalytics.signUpDobAgeRestriction(dob)
@JvmName("signUpMobileOf") fun signUpMobile(firebaseAnalytics: FirebaseAnalytics, phone: String) = firebaseAnalytics.signUpMobile(phone)
@JvmName("signUpPobOf") fun signUpPob(firebaseAnalytics: FirebaseAnalytics, pob: String) = firebaseAnalytics.signUpPob(pob)
@JvmName("signUpProcessOf") fun signUpProcess(firebaseAnalytics: FirebaseAnalytics, dataName: String, dataValue: String) = firebaseAnalytics.signUpProcess(dataName, dataValue)
@JvmName("signUpTimeDiffOf") fun signUpTimeDiff(firebaseAnalytics: FirebaseAnalytics, timeDiff: String) = firebaseAnalytics.signUpTimeDiff(timeDiff)
@JvmName("signUpTobOf") fun signUpTob(firebaseAnalytics: FirebaseAnalytics, tob: String) = firebaseAnalytics.signUpTob(tob)
@JvmName("statusAddedQuestionOf") fun statusAddedQuestion(firebaseAnalytics: FirebaseAnalytics, status: String, question: String, isPaid: String) = firebaseAnalytics.statusAddedQuestion(status, question, isPaid)
@JvmName("submitProfileQuestionAnswerOf") fun submitProfileQuestionAnswer(firebaseAnalytics: FirebaseAnalytics, queTitle: String, answerTitle: String) = firebaseAnalytics.submitProfileQuestionAnswer(queTitle, answerTitle)
@JvmName("submitProfileQuestionsOf") fun submitProfileQuestions(firebaseAnalytics: FirebaseAnalytics, userId: String, profileQuestion: String, user: UserData) = firebaseAnalytics.submitProfileQuestions(userId, profileQuestion, user)
@JvmName("switchProfileOf") fun switchProfile(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.switchProfile(user)
@JvmName("takeActionChildInsightOf") fun takeActionChildInsight(firebaseAnalytics: FirebaseAnalytics, cardId: String, userId: String, action: String) = firebaseAnalytics.takeActionChildInsight(cardId, userId, action)
@JvmName("updateProfileOf") fun updateProfile(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.updateProfile()
@JvmName("updateWalletOf") fun updateWallet(firebaseAnalytics: FirebaseAnalytics, starPoints: String) = firebaseAnalytics.updateWallet(starPoints)
@JvmName("usedAskQueTypeOf") fun usedAskQueType(firebaseAnalytics: FirebaseAnalytics, userId: String, que_type: String) = firebaseAnalytics.usedAskQueType(userId, que_type)
@JvmName("userRatingsOf") fun userRatings(firebaseAnalytics: FirebaseAnalytics, user: UserData, rating: String) = firebaseAnalytics.userRatings(user, rating)
@JvmName("verifiedOTPMatchedProfileOf") fun verifiedOTPMatchedProfile(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.verifiedOTPMatchedProfile(user)
@JvmName("videoInteractionOf") fun videoInteraction(firebaseAnalytics: FirebaseAnalytics, action: String, quoteId: String, quoteCategory: String, categoryPosition: String, quote: String, from: String) = firebaseAnalytics.videoInteraction(action, quoteId, quoteCategory, categoryPosition, quote, from)
@JvmName("viewAppInformationOf") fun viewAppInformation(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.viewAppInformation()
@JvmName("viewAskQuestionScreenOf") fun viewAskQuestionScreen(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.viewAskQuestionScreen(from)
@JvmName("viewChildInsightOf") fun viewChildInsight(firebaseAnalytics: FirebaseAnalytics, userId: String, viewMultiProfile: Boolean) = firebaseAnalytics.viewChildInsight(userId, viewMultiProfile)
@JvmName("viewComaptibiliyOf") fun viewComaptibiliy(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.viewComaptibiliy(from)
@JvmName("viewCompInsightsOf") fun viewCompInsights(firebaseAnalytics: FirebaseAnalytics, type: String) = firebaseAnalytics.viewCompInsights(type)
@JvmName("viewDashboardOf") fun viewDashboard(firebaseAnalytics: FirebaseAnalytics, gift_present: Boolean) = firebaseAnalytics.viewDashboard(gift_present)
@JvmName("viewInterestOf") fun viewInterest(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.viewInterest()
@JvmName("viewMatchedProfilesOf") fun viewMatchedProfiles(firebaseAnalytics: FirebaseAnalytics, count: Int) = firebaseAnalytics.viewMatchedProfiles(count)
@JvmName("viewMultiProfileOf") fun viewMultiProfile(firebaseAnalytics: FirebaseAnalytics, userId: String, viewMultiProfile: Boolean) = firebaseAnalytics.viewMultiProfile(userId, viewMultiProfile)
@JvmName("viewMultiProfileSelectedOf") fun viewMultiProfileSelected(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.viewMultiProfileSelected(from)
@JvmName("viewNotificationAskQueOf") fun viewNotificationAskQue(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationAskQue(user)
@JvmName("viewNotificationEmailVerifiedOf") fun viewNotificationEmailVerified(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationEmailVerified(user)
@JvmName("viewNotificationInsightOf") fun viewNotificationInsight(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationInsight(user)
@JvmName("viewNotificationUpdateProfileOf") fun viewNotificationUpdateProfile(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationUpdateProfile(user)
@JvmName("viewNotificationWalletCreditedOf") fun viewNotificationWalletCredited(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationWalletCredited(user)
@JvmName("viewNotificationWalletDebitedOf") fun viewNotificationWalletDebited(firebaseAnalytics: FirebaseAnalytics, user: UserData) = firebaseAnalytics.viewNotificationWalletDebited(user)
@JvmName("viewPremiumPlansOf") fun viewPremiumPlans(firebaseAnalytics: FirebaseAnalytics, from: String) = firebaseAnalytics.viewPremiumPlans(from)
@JvmName("viewProcutIntroScreenOf") fun viewProcutIntroScreen(firebaseAnalytics: FirebaseAnalytics, timeSpent: String, action: String) = firebaseAnalytics.viewProcutIntroScreen(timeSpent, action)
@JvmName("viewProfileQueScreenOf") fun viewProfileQueScreen(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.viewProfileQueScreen()
@JvmName("viewSettingScreenOf") fun viewSettingScreen(firebaseAnalytics: FirebaseAnalytics, action: String) = firebaseAnalytics.viewSettingScreen(action)
@JvmName("viewVersionCheckScreenOf") fun viewVersionCheckScreen(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.viewVersionCheckScreen()
@JvmName("viewedCategoryQuestionOf") fun viewedCategoryQuestion(firebaseAnalytics: FirebaseAnalytics, userId: String, cat_que: String) = firebaseAnalytics.viewedCategoryQuestion(userId, cat_que)
/**
 * The wrapper for the no-argument shareVia, overloading the shareViaOf above by parameter count.
 */
@JvmName("shareViaOf") fun shareVia(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.shareVia()
