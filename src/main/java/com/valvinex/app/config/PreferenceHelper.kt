/*
 * Persists app-wide settings, session tokens, onboarding flags and cached server objects in one
 * SharedPreferences file, reached through a lazily created singleton. Every setter stages one
 * value on a single shared editor and then applies it, so the in-memory store changes at once
 * while the disk write runs in the background. Getters read straight from the store and fall back
 * to fixed defaults when a key is absent. Complex objects are stored as Gson JSON strings and
 * rebuilt on read, and most readers turn an empty or unreadable entry into a freshly constructed
 * object. Many values are exposed as an explicit get/set or is/set pair plus Kotlin properties
 * that forward to them, with @JvmName on the accessors so their JVM signatures don't collide, and
 * clearPrefsValue removes only a fixed subset of keys.
 */
package com.valvinex.app.config

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.dataManager.request.AddressBill
import com.valvinex.app.dataManager.response.CountryReponse
import com.valvinex.app.dataManager.response.GetProfileAnswers
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.Products
import com.valvinex.app.dataManager.response.StaticResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.dataManager.response.chatMessage.Question_status
import java.util.Locale

/**
 * Central SharedPreferences store for the whole app.
 */
class PreferenceHelper private constructor() {

    /**
     * Obtained from the application object when the singleton is first built, so
     * BaseApplication.getInstance() must already return a live application before any caller
     * touches PreferenceHelper.instance. Every getter in the class reads from this one file, named
     * by PREFERENCE_FILE.
     */
    private val mPrefs: SharedPreferences =
        BaseApplication.getInstance().getSharedPreferences(PREFERENCE_FILE, Context.MODE_MULTI_PROCESS)
    /**
     * Created once and reused by every setter: each setter stages its put on this editor and
     * immediately calls save(), so a value is visible to the getters as soon as the setter
     * returns, even though the disk write may still be pending.
     */
    private val mEdit: SharedPreferences.Editor = mPrefs.edit()

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously; it
     * returns nothing about whether the disk write succeeded.
     */
    private fun save() = mEdit.apply()

    /**
     * Removes a fixed list of keys, including the login flag, both auth tokens, the cached user,
     * the contact-sync flag, the card and ask-question onboarding values, the billing address and
     * the payment gateway. Keys not listed here survive the call, for example the FCM token,
     * language, locale, country data, products, refresh tokens, spotlight flags and the login
     * response JSON, and their getters keep returning the stored values.
     */
    fun clearPrefsValue() {
        // Uses its own editor from instance rather than the shared mEdit; all removals go out
        // together in the single apply() at the end.
        val editor = instance.mPrefs.edit()
        editor.remove(KEY_IS_LOGIN); editor.remove(CARDS_SHOWN); editor.remove(CARD_VIEWD_FOR_COACHMARK)
        editor.remove(KEY_FIRST_TIME); editor.remove(KEY_AUTH_TOKEN); editor.remove(KEY_PARENT_AUTH_TOKEN)
        editor.remove(KEY_IS_CONTACT_SYNC); editor.remove(PREF_USER); editor.remove(HAS_FAV_CARD)
        editor.remove(HAS_RATE_CARD); editor.remove(HAS_SHARE_CARD); editor.remove(HAS_BEEN_ON_ASK_QUESTION)
        editor.remove(HAS_CLICK_ASK_QUESTION); editor.remove(HAS_BEEN_ON_TEMPLATE_QUESTION)
        editor.remove(BILLING_ADDRESS); editor.remove(PAYMENT_GATEWAY)
        // After this apply, getToken() returns "Token " with nothing after it, getUser() returns a
        // default UserData and getPaymemtGateway() returns "None", because those keys are gone.
        editor.apply()
    }

    /**
     * Reads 0 when nothing is stored. The getter keeps its default JVM name getAskBadgeCount; only
     * the setter is renamed to askBadgeCount, because a generated setAskBadgeCount(int) would
     * clash with the explicit function below.
     */
    var askBadgeCount: Int get() = mPrefs.getInt(ASK_BADGE_COUNT, 0); @JvmName("askBadgeCount") set(value) = setAskBadgeCount(value)
    fun setAskBadgeCount(value: Int) { mEdit.putInt(ASK_BADGE_COUNT, value); save() }

    /**
     * The !! holds: getString returns the stored string or the non-null default, and putString
     * with null removes the key instead of storing null, so a stored null cannot be read back.
     */
    fun getAskedQuestion(): String = mPrefs.getString(KEY_ASK_QUESTION, "")!!
    fun setAskedQuestion(value: String) { mEdit.putString(KEY_ASK_QUESTION, value); save() }
    /**
     * Both accessors are renamed to askedQuestion; they still differ on the JVM because the setter
     * takes a String and the getter takes nothing. The same property-forwards-to-functions pattern
     * repeats for many keys below.
     */
    var askedQuestion @JvmName("askedQuestion") get() = getAskedQuestion(); @JvmName("askedQuestion") set(value) = setAskedQuestion(value)

    /**
     * Read-only property over a literal key string rather than a companion constant; setBadgematch
     * uses the identical literal to reach the same entry.
     */
    val badgematch: String get() = mPrefs.getString("badgematch", "")!!
    fun setBadgematch(value: String) { mEdit.putString("badgematch", value); save() }

    /**
     * Returns a new AddressBill in two cases: the key is missing or holds an empty string, or Gson
     * throws while parsing. Otherwise Gson maps the stored JSON onto AddressBill's fields by
     * reflection.
     */
    fun getBillingAddress(): AddressBill = try {
        val json = mPrefs.getString(BILLING_ADDRESS, "")
        if (TextUtils.isEmpty(json)) AddressBill() else Gson().fromJson(json, AddressBill::class.java)
    } catch (e: Exception) { AddressBill() }
    /**
     * Serializes the whole object with a new Gson instance and overwrites the previous JSON; the
     * stored address is not merged with the new one.
     */
    fun saveAddress(billingAddress: AddressBill) { mEdit.putString(BILLING_ADDRESS, Gson().toJson(billingAddress)); save() }

    /**
     * Long value, 0 when never set; independent of the PREF_IS_BLOCK flag read by isBlock.
     */
    fun getBlockTime(): Long = mPrefs.getLong(PREF_BLOCK_TIME, 0)
    fun setBlockTime(value: Long) { mEdit.putLong(PREF_BLOCK_TIME, value); save() }
    var blockTime @JvmName("blockTime") get() = getBlockTime(); @JvmName("blockTime") set(value) = setBlockTime(value)

    fun getCheckEmailORPHONE(): String = mPrefs.getString(CHECKEMAILORPHONE, "")!!
    fun setCheckEmailORPHONE(value: String) { mEdit.putString(CHECKEMAILORPHONE, value); save() }
    var checkEmailORPHONE @JvmName("checkEmailORPHONE") get() = getCheckEmailORPHONE(); @JvmName("checkEmailORPHONE") set(value) = setCheckEmailORPHONE(value)

    fun getChildRefreshToken(): String = mPrefs.getString(PREF_CHILD_REFRESH_TOKEN, "")!!
    fun setChildRefreshToken(value: String) { mEdit.putString(PREF_CHILD_REFRESH_TOKEN, value); save() }
    var childRefreshToken @JvmName("childRefreshToken") get() = getChildRefreshToken(); @JvmName("childRefreshToken") set(value) = setChildRefreshToken(value)

    /**
     * Defaults to 1, not 0, when the key is absent; getParentWallet and profilewallet use the same
     * default of 1.
     */
    fun getChildwallet(): Int = mPrefs.getInt(KEY_CHILD_AMOUNT, 1)
    fun setChildwallet(value: Int) { mEdit.putInt(KEY_CHILD_AMOUNT, value); save() }
    var childwallet @JvmName("childwallet") get() = getChildwallet(); @JvmName("childwallet") set(value) = setChildwallet(value)

    /**
     * Same empty-or-unparseable fallback as getBillingAddress, so callers get a CountryReponse
     * object even before saveCountry has run.
     */
    fun getCountry(): CountryReponse = try {
        val json = mPrefs.getString(COUNTRY_CURRANCY, "")
        if (TextUtils.isEmpty(json)) CountryReponse() else Gson().fromJson(json, CountryReponse::class.java)
    } catch (e: Exception) { CountryReponse() }
    /**
     * Read-only alias; each access re-reads and re-parses the JSON, so a caller using several
     * fields can keep the returned object instead of reading country again.
     */
    val country @JvmName("country") get() = getCountry()
    fun saveCountry(countryReponse: CountryReponse) { mEdit.putString(COUNTRY_CURRANCY, Gson().toJson(countryReponse)); save() }

    /**
     * Falls back to "+91" when no code is stored. The getter keeps the default name
     * getCountryCode, while the setter is renamed so it does not clash with setCountryCode.
     */
    var countryCode: String get() = mPrefs.getString(COUNTRY_CODE, "+91")!!; @JvmName("countryCode") set(value) = setCountryCode(value)
    fun setCountryCode(value: String) { mEdit.putString(COUNTRY_CODE, value); save() }
    /**
     * Returns "IN" when unset; stored under its own key, separate from COUNTRY_CODE, so the two
     * values are updated independently.
     */
    var countryCodeName: String get() = mPrefs.getString(COUNTRY_CODE_NAME, "IN")!!; @JvmName("countryCodeName") set(value) = setCountryCodeName(value)
    fun setCountryCodeName(value: String) { mEdit.putString(COUNTRY_CODE_NAME, value); save() }

    fun getCurrentRelation(): String = mPrefs.getString(CURRENT_RELATION, "")!!
    fun setCurrentRelation(value: String) { mEdit.putString(CURRENT_RELATION, value); save() }
    var currentRelation @JvmName("currentRelation") get() = getCurrentRelation(); @JvmName("currentRelation") set(value) = setCurrentRelation(value)

    /**
     * The DAIMOND_* values are separate keys written one at a time; nothing here keeps them
     * consistent with each other or with the JSON saved by saveProducts. The minimum and prices
     * are strings defaulting to "", the maximum redeem is an Int defaulting to 0.
     */
    fun getDaimondId(): String = mPrefs.getString(DAIMOND_ID, "")!!
    fun setDaimondId(value: String) { mEdit.putString(DAIMOND_ID, value); save() }
    var daimondId @JvmName("daimondId") get() = getDaimondId(); @JvmName("daimondId") set(value) = setDaimondId(value)
    fun getDaimondMaxRedeem(): Int = mPrefs.getInt(DAIMOND_MAX_REDEEM, 0)
    fun setDaimondMaxRedeem(value: Int) { mEdit.putInt(DAIMOND_MAX_REDEEM, value); save() }
    var daimondMaxRedeem @JvmName("daimondMaxRedeem") get() = getDaimondMaxRedeem(); @JvmName("daimondMaxRedeem") set(value) = setDaimondMaxRedeem(value)
    fun getDaimondMin(): String = mPrefs.getString(DAIMOND_MIN, "")!!
    fun setDaimondMin(value: String) { mEdit.putString(DAIMOND_MIN, value); save() }
    var daimondMin @JvmName("daimondMin") get() = getDaimondMin(); @JvmName("daimondMin") set(value) = setDaimondMin(value)
    fun getDaimondName(): String = mPrefs.getString(DAIMOND_NAME, "")!!
    fun setDaimondName(value: String) { mEdit.putString(DAIMOND_NAME, value); save() }
    var daimondName @JvmName("daimondName") get() = getDaimondName(); @JvmName("daimondName") set(value) = setDaimondName(value)
    fun getDaimondPrice(): String = mPrefs.getString(DAIMOND_PRICE, "")!!
    fun setDaimondPrice(value: String) { mEdit.putString(DAIMOND_PRICE, value); save() }
    var daimondPrice @JvmName("daimondPrice") get() = getDaimondPrice(); @JvmName("daimondPrice") set(value) = setDaimondPrice(value)
    fun getDaimondPriceCurrent(): String = mPrefs.getString(DAIMOND_PRICE_CURRENT, "")!!
    fun setDaimondPriceCurrent(value: String) { mEdit.putString(DAIMOND_PRICE_CURRENT, value); save() }
    var daimondPriceCurrent @JvmName("daimondPriceCurrent") get() = getDaimondPriceCurrent(); @JvmName("daimondPriceCurrent") set(value) = setDaimondPriceCurrent(value)

    fun getFavActionPoints(): String = mPrefs.getString(FAV_ACTION_POINTS, "")!!
    fun setFavActionPoints(value: String) { mEdit.putString(FAV_ACTION_POINTS, value); save() }
    var favActionPoints @JvmName("favActionPoints") get() = getFavActionPoints(); @JvmName("favActionPoints") set(value) = setFavActionPoints(value)
    fun getFavouriteCount(): Int = mPrefs.getInt(Favourite_Count, 0)
    fun setFavouriteCount(value: Int) { mEdit.putInt(Favourite_Count, value); save() }
    var favouriteCount @JvmName("favouriteCount") get() = getFavouriteCount(); @JvmName("favouriteCount") set(value) = setFavouriteCount(value)
    /**
     * The FCM token is not among the keys clearPrefsValue removes, so it persists across that
     * call.
     */
    fun getFcmToken(): String = mPrefs.getString(PREF_FCM, "")!!
    fun setFcmToken(value: String) { mEdit.putString(PREF_FCM, value); save() }
    var fcmToken @JvmName("fcmToken") get() = getFcmToken(); @JvmName("fcmToken") set(value) = setFcmToken(value)
    /**
     * FIRST_PAYMENT flag, false when unset; separate from FIRST_QUESTION, which backs
     * isFirstQuestionPaymentDone.
     */
    fun isFirstPaymentDone(): Boolean = mPrefs.getBoolean(FIRST_PAYMENT, false)
    fun setFirstPaymentDone(value: Boolean) { mEdit.putBoolean(FIRST_PAYMENT, value); save() }
    /**
     * Reads the Boolean key FIRST_QUESTION; the similarly named firstQuestion text further down is
     * stored under FIRST_QUE, a different key.
     */
    fun isFirstQuestionPaymentDone(): Boolean = mPrefs.getBoolean(FIRST_QUESTION, false)
    /**
     * Read-only alias renamed to isFirstQuestionPaymentDoneValue, because its default JVM getter
     * isFirstQuestionPaymentDone() would collide with the function above.
     */
    val isFirstQuestionPaymentDone @JvmName("isFirstQuestionPaymentDoneValue") get() = isFirstQuestionPaymentDone()
    /**
     * The generated getter getFirstQuestionPaymentDone collides with nothing, so only the setter
     * needs a new JVM name.
     */
    var firstQuestionPaymentDone get() = isFirstQuestionPaymentDone(); @JvmName("firstQuestionPaymentDone") set(value) = setFirstQuestionPaymentDone(value)
    fun setFirstQuestionPaymentDone(value: Boolean) { mEdit.putBoolean(FIRST_QUESTION, value); save() }
    fun getFirstQuestion(): String = mPrefs.getString(FIRST_QUE, "")!!
    fun setFirstQuestion(value: String) { mEdit.putString(FIRST_QUE, value); save() }
    var firstQuestion @JvmName("firstQuestion") get() = getFirstQuestion(); @JvmName("firstQuestion") set(value) = setFirstQuestion(value)
    /**
     * String shown as free-question text, "" when unset; written through setFree_question_text.
     */
    var free_question_text: String get() = mPrefs.getString(FREE_QUESTION_TEXT, "")!!; @JvmName("free_question_text") set(value) = setFree_question_text(value)
    fun setFree_question_text(value: String) { mEdit.putString(FREE_QUESTION_TEXT, value); save() }
    /**
     * Defaults to true, so a device with no stored value reads as a fresh install until
     * setFreshInstall(false) is stored.
     */
    fun isFreshInstall(): Boolean = mPrefs.getBoolean(IS_FRESH_INSTALL, true)
    fun setFreshInstall(value: Boolean) { mEdit.putBoolean(IS_FRESH_INSTALL, value); save() }
    var isFreshInstall @JvmName("isFreshInstallValue") get() = isFreshInstall(); @JvmName("isFreshInstallValue") set(value) = setFreshInstall(value)
    fun isFromNotification(): Boolean = mPrefs.getBoolean(FROM_NOTIFICATION, false)
    fun setFromNotification(value: Boolean) { mEdit.putBoolean(FROM_NOTIFICATION, value); save() }
    var fromNotification @JvmName("fromNotification") get() = isFromNotification(); @JvmName("fromNotification") set(value) = setFromNotification(value)
    /**
     * KEY_GIFT flag, false when unset.
     */
    fun isGiftActive(): Boolean = mPrefs.getBoolean(KEY_GIFT, false)
    fun setGiftActive(value: Boolean) { mEdit.putBoolean(KEY_GIFT, value); save() }
    var giftActive @JvmName("giftActive") get() = isGiftActive(); @JvmName("giftActive") set(value) = setGiftActive(value)
    /**
     * giftActive and isGiftActive are two property names over the same KEY_GIFT entry; writing
     * either changes both.
     */
    var isGiftActive @JvmName("isGiftActiveValue") get() = isGiftActive(); @JvmName("isGiftActiveValue") set(value) = setGiftActive(value)

    /**
     * An Int counter rather than a Boolean; clearPrefsValue removes it, after which it reads 0
     * again.
     */
    var hasBeenOnAskQuestion: Int get() = mPrefs.getInt(HAS_BEEN_ON_ASK_QUESTION, 0); @JvmName("hasBeenOnAskQuestion") set(value) = setHasBeenOnAskQuestion(value)
    fun setHasBeenOnAskQuestion(value: Int) { mEdit.putInt(HAS_BEEN_ON_ASK_QUESTION, value); save() }
    var hasBeenOnTemplateQuestion: Int get() = mPrefs.getInt(HAS_BEEN_ON_TEMPLATE_QUESTION, 0); @JvmName("hasBeenOnTemplateQuestion") set(value) = setHasBeenOnTemplateQuestion(value)
    fun setHasBeenOnTemplateQuestion(value: Int) { mEdit.putInt(HAS_BEEN_ON_TEMPLATE_QUESTION, value); save() }
    /**
     * HAS_CLICK_ASK_QUESTION flag, false when unset and removed by clearPrefsValue.
     */
    fun getHasClickOnAskQuestion(): Boolean = mPrefs.getBoolean(HAS_CLICK_ASK_QUESTION, false)
    fun setHasClickOnAskQuestion(value: Boolean) { mEdit.putBoolean(HAS_CLICK_ASK_QUESTION, value); save() }
    /**
     * Stored under the lower-case key "has_reviewed"; not removed by clearPrefsValue.
     */
    fun getHasReviewed(): Boolean = mPrefs.getBoolean(HAS_REVIEWED, false)
    fun setHasReviewed(value: Boolean) { mEdit.putBoolean(HAS_REVIEWED, value); save() }
    var hasReviewed @JvmName("hasReviewed") get() = getHasReviewed(); @JvmName("hasReviewed") set(value) = setHasReviewed(value)

    /**
     * Returns "Valvinex" until a value is stored with setImageSignature.
     */
    fun getImageSignature(): String = mPrefs.getString(IMAGE_SIGNATURE, "Valvinex")!!
    fun setImageSignature(value: String) { mEdit.putString(IMAGE_SIGNATURE, value); save() }
    var imageSignature @JvmName("imageSignature") get() = getImageSignature(); @JvmName("imageSignature") set(value) = setImageSignature(value)
    fun getInstallVia(): String = mPrefs.getString(INSTALL_VIA, "")!!
    fun setInstallVia(value: String) { mEdit.putString(INSTALL_VIA, value); save() }
    var installVia @JvmName("installVia") get() = getInstallVia(); @JvmName("installVia") set(value) = setInstallVia(value)
    fun getIpnName(): String = mPrefs.getString(IPN_NAME, "")!!
    fun setIpnName(value: String) { mEdit.putString(IPN_NAME, value); save() }
    var ipnName @JvmName("ipnName") get() = getIpnName(); @JvmName("ipnName") set(value) = setIpnName(value)
    /**
     * PREF_ISPOINT_DIALOG_SHOW flag, false when unset; only function accessors exist for it.
     */
    fun getIsPoint(): Boolean = mPrefs.getBoolean(PREF_ISPOINT_DIALOG_SHOW, false)
    fun setIsPoint(value: Boolean) { mEdit.putBoolean(PREF_ISPOINT_DIALOG_SHOW, value); save() }
    /**
     * Returns the key name itself, not the stored value; the flag kept under that key is read with
     * getKeyOnUpdate.
     */
    fun getKEY_ONUPDATE(): String = KEY_ONUPDATE
    fun getKeyOnUpdate(): Boolean = mPrefs.getBoolean(KEY_ONUPDATE, false)
    fun setKeyOnUpdate(value: Boolean) { mEdit.putBoolean(KEY_ONUPDATE, value); save() }
    var keyOnUpdate @JvmName("keyOnUpdate") get() = getKeyOnUpdate(); @JvmName("keyOnUpdate") set(value) = setKeyOnUpdate(value)

    /**
     * Integer language id, 1 when unset; localeLanguage maps it to a locale string.
     */
    fun getLanguage(): Int = mPrefs.getInt(KEY_LANGUAGE, 1)
    fun setLanguage(value: Int) { mEdit.putInt(KEY_LANGUAGE, value); save() }
    var language @JvmName("language") get() = getLanguage(); @JvmName("language") set(value) = setLanguage(value)

    fun getLinkVerificationId(): String = mPrefs.getString(KEY_LINK_VERIFICATION_ID, "")!!
    var linkVerificationId @JvmName("linkVerificationId") get() = getLinkVerificationId(); @JvmName("linkVerificationId") set(value) = setLinkVerificationId(value)
    fun setLinkVerificationId(value: String) { mEdit.putString(KEY_LINK_VERIFICATION_ID, value); save() }
    /**
     * Locale string, Constant.LANGUAGE_LOCALE_ENGLISH when unset; this value, not the integer
     * language id, is what setLanguageLocal applies to resources.
     */
    fun getLocale(): String = mPrefs.getString(KEY_LOCALE, Constant.LANGUAGE_LOCALE_ENGLISH)!!
    fun setLocale(value: String) { mEdit.putString(KEY_LOCALE, value); save() }
    var locale @JvmName("locale") get() = getLocale(); @JvmName("locale") set(value) = setLocale(value)

    /**
     * Reading this property also writes: it stores the current language id back under
     * KEY_LANGUAGE, so after the first read an absent key becomes an explicit stored value. Only
     * Constant.LANGUAGE_ID_HINDI maps to the Hindi locale string; any other id yields the English
     * one.
     */
    val localeLanguage: String
        get() {
            // instance is this same singleton when the helper is reached through the companion, so
            // this line saves again the value it just read.
            setLanguage(instance.getLanguage())
            return if (getLanguage() == Constant.LANGUAGE_ID_HINDI) Constant.LANGUAGE_LOCALE_HINDI
            else Constant.LANGUAGE_LOCALE_ENGLISH
        }

    /**
     * Applies the stored KEY_LOCALE string to the given activity's resources: builds a Locale from
     * it in lower case, sets it on the current Configuration and pushes that configuration back
     * with the current display metrics. Example: a stored "HI" becomes Locale("hi").
     */
    fun setLanguageLocal(context: Activity) {
        val res = context.resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // Kotlin's lowercase() uses the invariant locale, so the result does not depend on the
        // device's current locale.
        conf.setLocale(Locale(getLocale().lowercase()))
        res.updateConfiguration(conf, dm)
    }

    /**
     * Kotlin generates the JVM getter isLogin() for this property, which is why the explicit
     * function below is renamed to isLoginValue.
     */
    val isLogin: Boolean get() = mPrefs.getBoolean(KEY_IS_LOGIN, false)
    @JvmName("isLoginValue") fun isLogin() = isLogin
    fun setLogin(value: Boolean) { mEdit.putBoolean(KEY_IS_LOGIN, value); save() }
    /**
     * Third alias over KEY_IS_LOGIN; its getter becomes getLogin and its setter is renamed login
     * to avoid the clash with setLogin.
     */
    var login get() = isLogin; @JvmName("login") set(value) = setLogin(value)

    /**
     * Stores the response as JSON under LOGINRESPONSE; clearPrefsValue does not remove this key.
     */
    fun setLoginResponse(loginResponse: LoginResponse) { mEdit.putString(LOGINRESPONSE, Gson().toJson(loginResponse)); save() }

    /**
     * Int under the key with a double underscore, KEY__MAX_QUESTION_AMOUNT; 0 when unset.
     */
    fun getMaxQuestionAmount(): Int = mPrefs.getInt(KEY__MAX_QUESTION_AMOUNT, 0)
    fun setMaxQuestionAmount(value: Int) { mEdit.putInt(KEY__MAX_QUESTION_AMOUNT, value); save() }
    var maxQuestionAmount @JvmName("maxQuestionAmount") get() = getMaxQuestionAmount(); @JvmName("maxQuestionAmount") set(value) = setMaxQuestionAmount(value)
    fun getMoneyBack(): Boolean = mPrefs.getBoolean(KEY_MONEY_BACK, false)
    fun setMoneyBack(value: Boolean) { mEdit.putBoolean(KEY_MONEY_BACK, value); save() }
    var moneyBack @JvmName("moneyBack") get() = getMoneyBack(); @JvmName("moneyBack") set(value) = setMoneyBack(value)

    fun getNewProfileSubForBack(): String = mPrefs.getString(newProfileSubBackPress, "")!!
    fun setNewProfileSubForBack(value: String) { mEdit.putString(newProfileSubBackPress, value); save() }
    var newProfileSubForBack @JvmName("newProfileSubForBack") get() = getNewProfileSubForBack(); @JvmName("newProfileSubForBack") set(value) = setNewProfileSubForBack(value)

    /**
     * IS_NEW_USER defaults to false, while the two single-card variants below default to true.
     */
    fun isNewUser(): Boolean = mPrefs.getBoolean(IS_NEW_USER, false)
    fun setNewUser(value: Boolean) { mEdit.putBoolean(IS_NEW_USER, value); save() }
    var newUser @JvmName("newUser") get() = isNewUser(); @JvmName("newUser") set(value) = setNewUser(value)
    fun isNewUserForSingleCardFrequent(): Boolean = mPrefs.getBoolean(IS_NEW_USER_FOR_SINGLE_CARD_FREQUENT, true)
    fun setNewUserForSingleCardFrequent(value: Boolean) { mEdit.putBoolean(IS_NEW_USER_FOR_SINGLE_CARD_FREQUENT, value); save() }
    var newUserForSingleCardFrequent @JvmName("newUserForSingleCardFrequent") get() = isNewUserForSingleCardFrequent(); @JvmName("newUserForSingleCardFrequent") set(value) = setNewUserForSingleCardFrequent(value)
    fun isNewUserForSingleCard(): Boolean = mPrefs.getBoolean(IS_NEW_USER_FOR_SINGLE_CARD, true)
    fun setNewUserForSingleCard(value: Boolean) { mEdit.putBoolean(IS_NEW_USER_FOR_SINGLE_CARD, value); save() }
    var isNewUserForSingleCard @JvmName("isNewUserForSingleCardValue") get() = isNewUserForSingleCard(); @JvmName("isNewUserForSingleCardValue") set(value) = setNewUserForSingleCard(value)
    var newUserForSingleCard @JvmName("newUserForSingleCard") get() = isNewUserForSingleCard(); @JvmName("newUserForSingleCard") set(value) = setNewUserForSingleCard(value)
    /**
     * Literal key "isPremiumEnable", false when unset; the setter uses the same literal.
     */
    fun isPremiumEnable(): Boolean = mPrefs.getBoolean("isPremiumEnable", false)
    fun setPremiumEnable(value: Boolean) { mEdit.putBoolean("isPremiumEnable", value); save() }
    var premiumEnable @JvmName("premiumEnable") get() = isPremiumEnable(); @JvmName("premiumEnable") set(value) = setPremiumEnable(value)
    /**
     * Defaults to true, so offers count as enabled until setOfferEnable(false) is stored.
     */
    fun isOfferEnable(): Boolean = mPrefs.getBoolean("isOfferEnable", true)
    val isOfferEnable @JvmName("isOfferEnableValue") get() = isOfferEnable()
    fun setOfferEnable(value: Boolean) { mEdit.putBoolean("isOfferEnable", value); save() }
    var offerEnable @JvmName("offerEnable") get() = isOfferEnable(); @JvmName("offerEnable") set(value) = setOfferEnable(value)

    /**
     * Typed as nullable but defaulting to "0"; passing null to setOnProfileComplete removes the
     * key, so the next read returns "0" again.
     */
    fun getOnProfileComplete(): String? = mPrefs.getString(KEY__PROFILE_COMPLETED, "0")
    fun setOnProfileComplete(value: String?) { mEdit.putString(KEY__PROFILE_COMPLETED, value); save() }
    var onProfileComplete @JvmName("onProfileComplete") get() = getOnProfileComplete(); @JvmName("onProfileComplete") set(value) = setOnProfileComplete(value)
    /**
     * Same nullable-with-"0"-default behaviour as the profile-complete value, under its own key.
     */
    fun getOnReferralCompleted(): String? = mPrefs.getString(KEY__REFERRAL_COMPLETED, "0")
    fun setOnReferralCompleted(value: String?) { mEdit.putString(KEY__REFERRAL_COMPLETED, value); save() }
    var onReferralCompleted @JvmName("onReferralCompleted") get() = getOnReferralCompleted(); @JvmName("onReferralCompleted") set(value) = setOnReferralCompleted(value)

    fun getParentId(): String = mPrefs.getString(KEY_PARENT_USER_ID, "")!!
    fun setParentId(value: String) { mEdit.putString(KEY_PARENT_USER_ID, value); save() }
    var parentId @JvmName("parentId") get() = getParentId(); @JvmName("parentId") set(value) = setParentId(value)
    /**
     * Parent and child refresh tokens are kept under separate keys, and clearPrefsValue removes
     * neither.
     */
    fun getParentRefreshToken(): String = mPrefs.getString(PREF_PARENT_REFRESH_TOKEN, "")!!
    fun setParentRefreshToken(value: String) { mEdit.putString(PREF_PARENT_REFRESH_TOKEN, value); save() }
    var parentRefreshToken @JvmName("parentRefreshToken") get() = getParentRefreshToken(); @JvmName("parentRefreshToken") set(value) = setParentRefreshToken(value)

    fun getParentToken(): String {
        // When no parent token is stored, the default is the child auth token from getToken() with
        // every "Token " occurrence removed; a stored parent token is used as read, without that
        // removal.
        val token = mPrefs.getString(KEY_PARENT_AUTH_TOKEN, getToken().replace("Token ", ""))!!
        // Example: parent key absent and AUTH_TOKEN "Token abc" gives getToken() "Token abc",
        // fallback "abc", result "Token abc"; a stored parent value " xyz " gives "Token xyz".
        return "Token " + token.trim()
    }
    fun setParentToken(value: String) { mEdit.putString(KEY_PARENT_AUTH_TOKEN, value); save() }
    var parentToken @JvmName("parentToken") get() = getParentToken(); @JvmName("parentToken") set(value) = setParentToken(value)

    fun getParentWallet(): Int = mPrefs.getInt(KEY_PARENT_WALLET, 1)
    fun setParentWallet(value: Int) { mEdit.putInt(KEY_PARENT_WALLET, value); save() }
    var parentWallet @JvmName("parentWallet") get() = getParentWallet(); @JvmName("parentWallet") set(value) = setParentWallet(value)

    /**
     * Default string "None" when no gateway is stored; clearPrefsValue removes the key, so it
     * reads "None" again afterwards.
     */
    fun getPaymemtGateway(): String = mPrefs.getString(PAYMENT_GATEWAY, "None")!!
    fun setPaymemtGateway(value: String) { mEdit.putString(PAYMENT_GATEWAY, value); save() }
    var paymemtGateway @JvmName("paymemtGateway") get() = getPaymemtGateway(); @JvmName("paymemtGateway") set(value) = setPaymemtGateway(value)

    /**
     * Same empty-or-unparseable fallback as the other object readers, returning a fresh Products
     * instance in those cases.
     */
    fun getProducts(): Products = try {
        val json = mPrefs.getString(PRODUCT_QUESTOIN, "")
        if (TextUtils.isEmpty(json)) Products() else Gson().fromJson(json, Products::class.java)
    } catch (e: Exception) { Products() }
    fun saveProducts(products: Products) { mEdit.putString(PRODUCT_QUESTOIN, Gson().toJson(products)); save() }

    /**
     * Amounts are stored as strings; "0.0" is returned when unset, so parsing it yields zero
     * before any amount is saved.
     */
    fun getProfileAmount(): String = mPrefs.getString(KEY_PROFILE_AMOUNT, "0.0")!!
    fun setProfileAmount(value: String) { mEdit.putString(KEY_PROFILE_AMOUNT, value); save() }
    var profileAmount @JvmName("profileAmount") get() = getProfileAmount(); @JvmName("profileAmount") set(value) = setProfileAmount(value)
    /**
     * Read-only property, written only through setProfilewallet; defaults to 1.
     */
    val profilewallet: Int get() = mPrefs.getInt(KEY_PROFILE_WALLET, 1)
    fun setProfilewallet(value: Int) { mEdit.putInt(KEY_PROFILE_WALLET, value); save() }
    fun getQuestionAmount(): String = mPrefs.getString(KEY_QUESTION_AMOUNT, "0.0")!!
    fun setQuestionAmount(value: String) { mEdit.putString(KEY_QUESTION_AMOUNT, value); save() }
    var questionAmount @JvmName("questionAmount") get() = getQuestionAmount(); @JvmName("questionAmount") set(value) = setQuestionAmount(value)

    /**
     * Serializes the whole list as one JSON array, replacing any earlier list.
     */
    fun setQuestionStatus(list: ArrayList<Question_status>) {
        mEdit.putString(PREF_QUESTION_STATUS, Gson().toJson(list)); save()
    }
    /**
     * Unlike the other object readers, returns null when nothing was ever saved, and a parse error
     * from Gson propagates to the caller.
     */
    fun getQuestionStatus(): ArrayList<Question_status>? {
        val json = mPrefs.getString(PREF_QUESTION_STATUS, null)
        // The anonymous TypeToken subclass keeps the generic element type at runtime; with a plain
        // ArrayList class Gson would build maps instead of Question_status objects.
        val type = object : TypeToken<ArrayList<Question_status>>() {}.type
        return if (json == null) null else Gson().fromJson(json, type)
    }
    /**
     * The getter can return null, but assigning null through the setter throws
     * NullPointerException at value!!.
     */
    var questionStatus @JvmName("questionStatus") get() = getQuestionStatus(); @JvmName("questionStatus") set(value) = setQuestionStatus(value!!)

    fun getRated_Count(): Int = mPrefs.getInt(Rated_Count, 0)
    fun setRated_Count(value: Int) { mEdit.putInt(Rated_Count, value); save() }
    var rated_Count @JvmName("rated_Count") get() = getRated_Count(); @JvmName("rated_Count") set(value) = setRated_Count(value)
    /**
     * Float rating, 4.5 when unset.
     */
    fun getRatingQuestion(): Float = mPrefs.getFloat(KEY_RATING, 4.5f)
    fun setRatingQuestion(value: Float) { mEdit.putFloat(KEY_RATING, value); save() }
    var ratingQuestion @JvmName("ratingQuestion") get() = getRatingQuestion(); @JvmName("ratingQuestion") set(value) = setRatingQuestion(value)

    /**
     * Referral type and code are strings defaulting to "", while the referring user id is an Int
     * defaulting to 0.
     */
    fun getRefType(): String = mPrefs.getString(KEY_REF_TYPE, "")!!
    fun setRefType(value: String) { mEdit.putString(KEY_REF_TYPE, value); save() }
    var refType @JvmName("refType") get() = getRefType(); @JvmName("refType") set(value) = setRefType(value)
    fun getRefUserId(): Int = mPrefs.getInt(KEY_REF_USER_ID, 0)
    fun setRefUserId(value: Int) { mEdit.putInt(KEY_REF_USER_ID, value); save() }
    var refUserId @JvmName("refUserId") get() = getRefUserId(); @JvmName("refUserId") set(value) = setRefUserId(value)
    fun getRefUserReferralCode(): String = mPrefs.getString(KEY_REF_REFERRAL_CODE, "")!!
    fun setRefUserReferralCode(value: String) { mEdit.putString(KEY_REF_REFERRAL_CODE, value); save() }
    var refUserReferralCode @JvmName("refUserReferralCode") get() = getRefUserReferralCode(); @JvmName("refUserReferralCode") set(value) = setRefUserReferralCode(value)
    fun getRequestType(): String = mPrefs.getString(REQUEST_TYPES, "")!!
    fun setRequestType(value: String) { mEdit.putString(REQUEST_TYPES, value); save() }
    var requestType @JvmName("requestType") get() = getRequestType(); @JvmName("requestType") set(value) = setRequestType(value)

    /**
     * Reads false until setResetPreferenceOnce(true) is stored; clearPrefsValue does not reset it.
     */
    fun getResetPreferenceOnce(): Boolean = mPrefs.getBoolean(RESET_PREF, false)
    fun setResetPreferenceOnce(value: Boolean) { mEdit.putBoolean(RESET_PREF, value); save() }
    var resetPreferenceOnce @JvmName("resetPreferenceOnce") get() = getResetPreferenceOnce(); @JvmName("resetPreferenceOnce") set(value) = setResetPreferenceOnce(value)
    fun getReviewNotification(): Boolean = mPrefs.getBoolean(REVIEW_NOTIFIACTION, false)
    fun setReviewNotification(value: Boolean) { mEdit.putBoolean(REVIEW_NOTIFIACTION, value); save() }
    var reviewNotification @JvmName("reviewNotification") get() = getReviewNotification(); @JvmName("reviewNotification") set(value) = setReviewNotification(value)
    /**
     * The RUBY_* values mirror the DAIMOND_* group: separate keys with string id, name, prices and
     * minimum, and an Int maximum redeem defaulting to 0.
     */
    fun getRubyId(): String = mPrefs.getString(RUBY_ID, "")!!
    fun setRubyId(value: String) { mEdit.putString(RUBY_ID, value); save() }
    var rubyId @JvmName("rubyId") get() = getRubyId(); @JvmName("rubyId") set(value) = setRubyId(value)
    fun getRubyMaxRedeem(): Int = mPrefs.getInt(RUBY_MAX_REDEEM, 0)
    fun setRubyMaxRedeem(value: Int) { mEdit.putInt(RUBY_MAX_REDEEM, value); save() }
    var rubyMaxRedeem @JvmName("rubyMaxRedeem") get() = getRubyMaxRedeem(); @JvmName("rubyMaxRedeem") set(value) = setRubyMaxRedeem(value)
    fun getRubyMin(): String = mPrefs.getString(RUBY_MIN, "")!!
    fun setRubyMin(value: String) { mEdit.putString(RUBY_MIN, value); save() }
    var rubyMin @JvmName("rubyMin") get() = getRubyMin(); @JvmName("rubyMin") set(value) = setRubyMin(value)
    fun getRubyName(): String = mPrefs.getString(RUBY_NAME, "")!!
    fun setRubyName(value: String) { mEdit.putString(RUBY_NAME, value); save() }
    var rubyName @JvmName("rubyName") get() = getRubyName(); @JvmName("rubyName") set(value) = setRubyName(value)
    fun getRubyPrice(): String = mPrefs.getString(RUBY_PRICE, "")!!
    fun setRubyPrice(value: String) { mEdit.putString(RUBY_PRICE, value); save() }
    var rubyPrice @JvmName("rubyPrice") get() = getRubyPrice(); @JvmName("rubyPrice") set(value) = setRubyPrice(value)
    fun getRubyPriceCurrent(): String = mPrefs.getString(RUBY_PRICE_CURRENT, "")!!
    fun setRubyPriceCurrent(value: String) { mEdit.putString(RUBY_PRICE_CURRENT, value); save() }
    var rubyPriceCurrent @JvmName("rubyPriceCurrent") get() = getRubyPriceCurrent(); @JvmName("rubyPriceCurrent") set(value) = setRubyPriceCurrent(value)

    fun getSentTo(): String = mPrefs.getString(SENT_TO, "")!!
    fun setSentTo(value: String) { mEdit.putString(SENT_TO, value); save() }
    var sentTo @JvmName("sentTo") get() = getSentTo(); @JvmName("sentTo") set(value) = setSentTo(value)
    /**
     * Defaults to true. The getter keeps the JVM name isShowAll(); the setter is renamed isShowAll
     * as well, which is allowed because it takes a Boolean parameter.
     */
    var isShowAll: Boolean get() = mPrefs.getBoolean(IS_SHOW_ALL, true); @JvmName("isShowAll") set(value) = setShowAll(value)
    fun setShowAll(value: Boolean) { mEdit.putBoolean(IS_SHOW_ALL, value); save() }
    var showAll get() = isShowAll; @JvmName("showAll") set(value) = setShowAll(value)

    /**
     * Every spotlight flag defaults to false and lives under its own key; none of them is removed
     * by clearPrefsValue, so they stay set across that call.
     */
    fun isSpotLightAddMoreProfile(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_ADD_PROFILE, false)
    fun setSpotLightAddMoreProfile(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_ADD_PROFILE, value); save() }
    var spotLightAddMoreProfile @JvmName("spotLightAddMoreProfile") get() = isSpotLightAddMoreProfile(); @JvmName("spotLightAddMoreProfile") set(value) = setSpotLightAddMoreProfile(value)
    fun isSpotLightAqkQuestion(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_QUESTION, false)
    fun setSpotLightAqkQuestion(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_QUESTION, value); save() }
    /**
     * isSpotLightAqkQuestion and spotLightAqkQuestion are two property names over the same
     * PREF_SPOT_LIGHT_QUESTION entry.
     */
    var isSpotLightAqkQuestion @JvmName("isSpotLightAqkQuestionValue") get() = isSpotLightAqkQuestion(); @JvmName("isSpotLightAqkQuestionValue") set(value) = setSpotLightAqkQuestion(value)
    var spotLightAqkQuestion @JvmName("spotLightAqkQuestion") get() = isSpotLightAqkQuestion(); @JvmName("spotLightAqkQuestion") set(value) = setSpotLightAqkQuestion(value)
    fun isSpotLightAqkQuestionJump(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_QUESTION_JUMP, false)
    fun setSpotLightAqkQuestionJump(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_QUESTION_JUMP, value); save() }
    var isSpotLightAqkQuestionJump @JvmName("isSpotLightAqkQuestionJumpValue") get() = isSpotLightAqkQuestionJump(); @JvmName("isSpotLightAqkQuestionJumpValue") set(value) = setSpotLightAqkQuestionJump(value)
    var spotLightAqkQuestionJump @JvmName("spotLightAqkQuestionJump") get() = isSpotLightAqkQuestionJump(); @JvmName("spotLightAqkQuestionJump") set(value) = setSpotLightAqkQuestionJump(value)
    /**
     * PREF_SPOT_LIGHT_ASK_QUE here and PREF_SPOT_LIGHT_ASKQUE used by isSpotLightShownAskQuestion
     * are different keys, so the two flags change independently.
     */
    fun isSpotLightAskQuestion(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_ASK_QUE, false)
    fun setSpotLightAskQuestion(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_ASK_QUE, value); save() }
    var spotLightAskQuestion @JvmName("spotLightAskQuestion") get() = isSpotLightAskQuestion(); @JvmName("spotLightAskQuestion") set(value) = setSpotLightAskQuestion(value)
    fun isSpotLightCategory(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_CATEGORY, false)
    fun setSpotLightCategory(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_CATEGORY, value); save() }
    var isSpotLightCategory @JvmName("isSpotLightCategoryValue") get() = isSpotLightCategory(); @JvmName("isSpotLightCategoryValue") set(value) = setSpotLightCategory(value)
    var spotLightCategory @JvmName("spotLightCategory") get() = isSpotLightCategory(); @JvmName("spotLightCategory") set(value) = setSpotLightCategory(value)
    fun isSpotLightQuestionTemplate(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_TEMPLATE, false)
    fun setSpotLightQuestionTemplate(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_TEMPLATE, value); save() }
    var isSpotLightQuestionTemplate @JvmName("isSpotLightQuestionTemplateValue") get() = isSpotLightQuestionTemplate(); @JvmName("isSpotLightQuestionTemplateValue") set(value) = setSpotLightQuestionTemplate(value)
    var spotLightQuestionTemplate @JvmName("spotLightQuestionTemplate") get() = isSpotLightQuestionTemplate(); @JvmName("spotLightQuestionTemplate") set(value) = setSpotLightQuestionTemplate(value)
    fun isSpotLightShownAction(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_ACTION, false)
    fun setSpotLightShownAction(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_ACTION, value); save() }
    var spotLightShownAction @JvmName("spotLightShownAction") get() = isSpotLightShownAction(); @JvmName("spotLightShownAction") set(value) = setSpotLightShownAction(value)
    fun isSpotLightShownAskQuestion(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_ASKQUE, false)
    fun setSpotLightShownAskQuestion(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_ASKQUE, value); save() }
    var spotLightShownAskQuestion @JvmName("spotLightShownAskQuestion") get() = isSpotLightShownAskQuestion(); @JvmName("spotLightShownAskQuestion") set(value) = setSpotLightShownAskQuestion(value)
    fun isSpotLightShownFav(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_FAV, false)
    fun setSpotLightShownFav(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_FAV, value); save() }
    var spotLightShownFav @JvmName("spotLightShownFav") get() = isSpotLightShownFav(); @JvmName("spotLightShownFav") set(value) = setSpotLightShownFav(value)
    fun isSpotLightShownInsightsSwipeUp(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_INSIGHTS_SWIPE_UP, false)
    fun setSpotLightShownInsightsSwipeUp(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_INSIGHTS_SWIPE_UP, value); save() }
    var isSpotLightShownInsightsSwipeUp @JvmName("isSpotLightShownInsightsSwipeUpValue") get() = isSpotLightShownInsightsSwipeUp(); @JvmName("isSpotLightShownInsightsSwipeUpValue") set(value) = setSpotLightShownInsightsSwipeUp(value)
    var spotLightShownInsightsSwipeUp @JvmName("spotLightShownInsightsSwipeUp") get() = isSpotLightShownInsightsSwipeUp(); @JvmName("spotLightShownInsightsSwipeUp") set(value) = setSpotLightShownInsightsSwipeUp(value)
    fun isSpotLightShownProfile(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_PROFILE, false)
    fun setSpotLightShownProfile(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_PROFILE, value); save() }
    var spotLightShownProfile @JvmName("spotLightShownProfile") get() = isSpotLightShownProfile(); @JvmName("spotLightShownProfile") set(value) = setSpotLightShownProfile(value)
    fun isSpotLightShownShare(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_SHARE, false)
    fun setSpotLightShownShare(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_SHARE, value); save() }
    var spotLightShownShare @JvmName("spotLightShownShare") get() = isSpotLightShownShare(); @JvmName("spotLightShownShare") set(value) = setSpotLightShownShare(value)
    fun isSpotLightShownSwipeUp(): Boolean = mPrefs.getBoolean(PREF_SPOT_LIGHT_SWIPE_UP, false)
    fun setSpotLightShownSwipeUp(value: Boolean) { mEdit.putBoolean(PREF_SPOT_LIGHT_SWIPE_UP, value); save() }
    var isSpotLightShownSwipeUp @JvmName("isSpotLightShownSwipeUpValue") get() = isSpotLightShownSwipeUp(); @JvmName("isSpotLightShownSwipeUpValue") set(value) = setSpotLightShownSwipeUp(value)
    var spotLightShownSwipeUp @JvmName("spotLightShownSwipeUp") get() = isSpotLightShownSwipeUp(); @JvmName("spotLightShownSwipeUp") set(value) = setSpotLightShownSwipeUp(value)

    /**
     * String value under STAR_POINT_VALUE; the Int count below is a separate key, Star_Points,
     * defaulting to 0.
     */
    fun getStarPointValue(): String = mPrefs.getString(STAR_POINT_VALUE, "")!!
    fun setStarPointValue(value: String) { mEdit.putString(STAR_POINT_VALUE, value); save() }
    var starPointValue @JvmName("starPointValue") get() = getStarPointValue(); @JvmName("starPointValue") set(value) = setStarPointValue(value)
    fun getStar_Points(): Int = mPrefs.getInt(Star_Points, 0)
    fun setStar_Points(value: Int) { mEdit.putInt(Star_Points, value); save() }
    var star_Points @JvmName("star_Points") get() = getStar_Points(); @JvmName("star_Points") set(value) = setStar_Points(value)
    /**
     * Int under the key "completeness", 0 when unset; only function accessors exist for it.
     */
    fun getcompleteness(): Int = mPrefs.getInt(completeness, 0)
    fun setcompleteness(value: Int) { mEdit.putInt(completeness, value); save() }

    fun saveContent(staticContent: StaticResponse) { mEdit.putString(STATIC_CONTENT, Gson().toJson(staticContent)); save() }
    /**
     * Same empty-or-unparseable fallback as the other object readers, returning a default
     * StaticResponse in those cases.
     */
    fun getStaticContent(): StaticResponse = try {
        val json = mPrefs.getString(STATIC_CONTENT, "")
        if (TextUtils.isEmpty(json)) StaticResponse() else Gson().fromJson(json, StaticResponse::class.java)
    } catch (e: Exception) { StaticResponse() }
    /**
     * Read-only alias that re-parses the stored JSON on every access.
     */
    val staticContent @JvmName("staticContent") get() = getStaticContent()

    /**
     * Long timestamp, 0 when never stored; the unit is whatever the caller passed to
     * setTimeStampCardsServed.
     */
    fun getTimeStampCardsServed(): Long = mPrefs.getLong(KEY_TIMESTAMP_CARDS_SERVED, 0)
    fun setTimeStampCardsServed(timestamp: Long) { mEdit.putLong(KEY_TIMESTAMP_CARDS_SERVED, timestamp); save() }

    /**
     * Normalizes the stored value to exactly one leading "Token " prefix: all occurrences of
     * "Token " are stripped, surrounding whitespace trimmed, then the prefix is added once.
     * Example: stored "Token abc " or "abc" both return "Token abc"; nothing stored returns "Token
     * " with nothing after it, not an empty string.
     */
    fun getToken(): String {
        val token = mPrefs.getString(KEY_AUTH_TOKEN, "")!!
        return "Token " + token.replace("Token ", "").trim()
    }
    /**
     * Stored as given; normalization happens only on read, so either a bare or a prefixed token
     * may be passed.
     */
    fun setToken(value: String) { mEdit.putString(KEY_AUTH_TOKEN, value); save() }
    var token @JvmName("token") get() = getToken(); @JvmName("token") set(value) = setToken(value)

    /**
     * Returns a default UserData when the key is missing, empty or unparseable, which is also what
     * callers see after clearPrefsValue.
     */
    fun getUser(): UserData = try {
        val json = mPrefs.getString(PREF_USER, "")
        if (TextUtils.isEmpty(json)) UserData() else Gson().fromJson(json, UserData::class.java)
    } catch (e: Exception) { UserData() }
    val user @JvmName("user") get() = getUser()
    /**
     * Overwrites the full cached user JSON with the given object.
     */
    fun saveUser(userData: UserData) { mEdit.putString(PREF_USER, Gson().toJson(userData)); save() }
    /**
     * Stores the list as a JSON array under PREF_USER_ANSWERS; clearPrefsValue leaves this key in
     * place.
     */
    fun saveUserProfileAnswer(getProfileAnswers: List<GetProfileAnswers>) { mEdit.putString(PREF_USER_ANSWERS, Gson().toJson(getProfileAnswers)); save() }

    fun getUserKey(): String = mPrefs.getString(USER_KEY, "")!!
    fun setUserKey(value: String) { mEdit.putString(USER_KEY, value); save() }
    var userKey @JvmName("userKey") get() = getUserKey(); @JvmName("userKey") set(value) = setUserKey(value)
    /**
     * Verification id string, "" when unset; KEY_LINK_VERIFICATION_ID used by
     * getLinkVerificationId is a separate key.
     */
    fun getVerificationId(): String = mPrefs.getString(KEY_VERIFICATION_ID, "")!!
    fun setVerificationId(value: String) { mEdit.putString(KEY_VERIFICATION_ID, value); save() }
    var verificationId @JvmName("verificationId") get() = getVerificationId(); @JvmName("verificationId") set(value) = setVerificationId(value)
    fun getVerifyReferID(): Int = mPrefs.getInt(KEY_VERIFY_ID_FOR_REFERRAL, 0)
    fun setVerifyReferID(referVerifyId: Int) { mEdit.putInt(KEY_VERIFY_ID_FOR_REFERRAL, referVerifyId); save() }
    var verifyReferID @JvmName("verifyReferID") get() = getVerifyReferID(); @JvmName("verifyReferID") set(value) = setVerifyReferID(value)

    /**
     * PREF_IS_BLOCK flag, false when unset; setting it does not change the PREF_BLOCK_TIME value
     * read by getBlockTime.
     */
    fun isBlock(): Boolean = mPrefs.getBoolean(PREF_IS_BLOCK, false)
    fun setBlock(value: Boolean) { mEdit.putBoolean(PREF_IS_BLOCK, value); save() }
    var block @JvmName("block") get() = isBlock(); @JvmName("block") set(value) = setBlock(value)

    /**
     * cardAction and isCardAction are two property names over the same IS_CARD_ACTION entry.
     */
    fun isCardAction(): Boolean = mPrefs.getBoolean(IS_CARD_ACTION, false)
    fun setCardAction(value: Boolean) { mEdit.putBoolean(IS_CARD_ACTION, value); save() }
    var cardAction @JvmName("cardAction") get() = isCardAction(); @JvmName("cardAction") set(value) = setCardAction(value)
    var isCardAction @JvmName("isCardActionValue") get() = isCardAction(); @JvmName("isCardActionValue") set(value) = setCardAction(value)
    /**
     * HAS_FAV_CARD backs isCardFav, while isCardFavourite below reads IS_CARD_FAVOURITE; only
     * HAS_FAV_CARD is removed by clearPrefsValue.
     */
    fun isCardFav(): Boolean = mPrefs.getBoolean(HAS_FAV_CARD, false)
    fun setCardFav(value: Boolean) { mEdit.putBoolean(HAS_FAV_CARD, value); save() }
    var cardFav @JvmName("cardFav") get() = isCardFav(); @JvmName("cardFav") set(value) = setCardFav(value)
    fun isCardFavourite(): Boolean = mPrefs.getBoolean(IS_CARD_FAVOURITE, false)
    val isCardFavourite @JvmName("isCardFavouriteValue") get() = isCardFavourite()
    fun setCardFavourite(value: Boolean) { mEdit.putBoolean(IS_CARD_FAVOURITE, value); save() }
    var cardFavourite @JvmName("cardFavourite") get() = isCardFavourite(); @JvmName("cardFavourite") set(value) = setCardFavourite(value)
    fun isCardRate(): Boolean = mPrefs.getBoolean(HAS_RATE_CARD, false)
    fun setCardRate(value: Boolean) { mEdit.putBoolean(HAS_RATE_CARD, value); save() }
    var cardRate @JvmName("cardRate") get() = isCardRate(); @JvmName("cardRate") set(value) = setCardRate(value)
    fun isCardShare(): Boolean = mPrefs.getBoolean(HAS_SHARE_CARD, false)
    fun setCardShare(value: Boolean) { mEdit.putBoolean(HAS_SHARE_CARD, value); save() }
    var cardShare @JvmName("cardShare") get() = isCardShare(); @JvmName("cardShare") set(value) = setCardShare(value)
    /**
     * Literal key "isCompCardAnimation", false when unset; getter and setter use the same literal.
     */
    fun isCompCardAnimation(): Boolean = mPrefs.getBoolean("isCompCardAnimation", false)
    fun setCompCardAnimation(value: Boolean) { mEdit.putBoolean("isCompCardAnimation", value); save() }
    /**
     * KEY_IS_CONTACT_SYNC flag, false when unset and removed by clearPrefsValue.
     */
    fun isContactSync(): Boolean = mPrefs.getBoolean(KEY_IS_CONTACT_SYNC, false)
    val isContactSync @JvmName("isContactSyncValue") get() = isContactSync()
    fun setContactSync(value: Boolean) { mEdit.putBoolean(KEY_IS_CONTACT_SYNC, value); save() }
    var contactSync @JvmName("contactSync") get() = isContactSync(); @JvmName("contactSync") set(value) = setContactSync(value)
    /**
     * Plain property over the literal key "contactFaq" with its own inline setter; no explicit
     * get/set functions exist for it, so no JVM renaming is needed.
     */
    var contactFaq get() = mPrefs.getBoolean("contactFaq", false); set(value) { mEdit.putBoolean("contactFaq", value); save() }
    /**
     * Returns the stored Int under KEY_FIRST_START_DATE, 0 when unset.
     */
    fun isKeyFirstStartDate(): Int = mPrefs.getInt(KEY_FIRST_START_DATE, 0)
    fun setKeyFirstStartDate(value: Int) { mEdit.putInt(KEY_FIRST_START_DATE, value); save() }
    /**
     * Returns the stored Int launch count, 0 when unset; the setter replaces the value, so the
     * caller computes any increment.
     */
    fun isKeyLaunchCount(): Int = mPrefs.getInt(KEY_LAUNCH_COUNT, 0)
    fun setKeyLaunchCount(value: Int) { mEdit.putInt(KEY_LAUNCH_COUNT, value); save() }
    fun isKeyNeverRemindAgain(): Boolean = mPrefs.getBoolean(KEY_NEVER_REMIND_AGAIN, false)
    val isKeyNeverRemindAgain @JvmName("isKeyNeverRemindAgainValue") get() = isKeyNeverRemindAgain()
    fun setKeyNeverRemindAgain(value: Boolean) { mEdit.putBoolean(KEY_NEVER_REMIND_AGAIN, value); save() }
    fun isKeyUserHasRated(): Boolean = mPrefs.getBoolean(KEY_USER_HAS_RATED, false)
    fun setKeyUserHasRated(value: Boolean) { mEdit.putBoolean(KEY_USER_HAS_RATED, value); save() }
    /**
     * is_profile_editable flag, false when unset; isProfileEditable and profileEditable are two
     * aliases over it.
     */
    fun isProfileEditable(): Boolean = mPrefs.getBoolean(IS_PROFILE_EDITABLE, false)
    fun setProfileEditable(value: Boolean) { mEdit.putBoolean(IS_PROFILE_EDITABLE, value); save() }
    var isProfileEditable @JvmName("isProfileEditableValue") get() = isProfileEditable(); @JvmName("isProfileEditableValue") set(value) = setProfileEditable(value)
    var profileEditable @JvmName("profileEditable") get() = isProfileEditable(); @JvmName("profileEditable") set(value) = setProfileEditable(value)

    /**
     * Holds the singleton and every key name; the keys are private, so code outside this class
     * reaches these entries through the accessors.
     */
    companion object {
        // Name of the single preferences file every accessor shares.
        private val PREFERENCE_FILE = "signify_preference"
        // Public and mutable; assigning null makes the next access to instance construct a new
        // helper with a new editor.
        var INSTANCE: PreferenceHelper? = null
        // Builds the helper on first access and returns the same object on every later access
        // while INSTANCE stays set.
        val instance: PreferenceHelper
            @JvmName("instance") get() {
                if (INSTANCE == null) INSTANCE = PreferenceHelper()
                return INSTANCE!!
            }
        // Second way to reach the same singleton; it simply returns instance.
        fun getInstance() = instance

        // Changing any of these strings makes existing installs lose the value stored under the
        // old name, since the getters then read their defaults.
        private val KEY_LANGUAGE = "LANGUAGE"
        private val KEY_LOCALE = "LOCALE"
        private val CARDS_SHOWN = "CARDS_SHOWN"
        // The key string is "keyupdate", which is also the value getKEY_ONUPDATE returns.
        private val KEY_ONUPDATE = "keyupdate"
        private val CARD_VIEWD_FOR_COACHMARK = "CARD_VIEWD_FOR_COACHMARK"
        private val KEY_FIRST_TIME = "KEY_FIRST_TIME"
        private val CURRENT_RELATION = "CURRENT_RELATION"
        private val KEY_IS_LOGIN = "IS_LOGIN"
        private val KEY_AUTH_TOKEN = "AUTH_TOKEN"
        private val KEY_PARENT_AUTH_TOKEN = "PARENT_AUTH_TOKEN"
        private val KEY_PARENT_USER_ID = "PARENT_USER_ID"
        private val KEY_REF_REFERRAL_CODE = "REF_USER_REFERRAL_CODE"
        private val KEY_REF_USER_ID = "REF_USER_ID"
        private val KEY_REF_TYPE = "REF_USER_TYPE"
        private val KEY_VERIFICATION_ID = "VERIFICATION_ID"
        private val KEY_LINK_VERIFICATION_ID = "KEY_LINK_VERIFICATION_ID"
        private val CHECKEMAILORPHONE = "CHECKEMAILORPHONE"
        private val KEY_TIMESTAMP_CARDS_SERVED = "TIME_CARDS_SERVED"
        private val KEY_VERIFY_ID_FOR_REFERRAL = "verify_refer_id"
        private val PREF_USER = "PREF_USER"
        private val LOGINRESPONSE = "LOGINRESPONSE"
        private val PREF_USER_ANSWERS = "PREF_USER_ANSWERS"
        private val IMAGE_SIGNATURE = "IMAGE_SIGNATURE"
        private val PREF_FCM = "PREF_FCM"
        private val IS_NEW_USER = "IS_NEW_USER"
        private val IS_NEW_USER_FOR_SINGLE_CARD_FREQUENT = "IS_NEW_USER_FOR_SINGLE_CARD_FREQUENT"
        private val IS_NEW_USER_FOR_SINGLE_CARD = "IS_NEW_USER_FOR_SINGLE_CARD"
        private val IS_PROFILE_EDITABLE = "is_profile_editable"
        private val IS_CARD_FAVOURITE = "IS_CARD_FAVOURITE"
        private val IS_CARD_ACTION = "IS_CARD_ACTION"
        private val IS_SHOW_ALL = "IS_SHOW_ALL"
        private val FROM_NOTIFICATION = "FROM_NOTIFICATION"
        private val FIRST_QUE = "FIRST_QUE"
        private val ASK_BADGE_COUNT = "ASK_BADGE_COUNT"
        private val RESET_PREF = "RESET_PREF_2.2.1"
        private val PREF_IS_BLOCK = "PREF_IS_BLOCK"
        private val PREF_BLOCK_TIME = "PREF_BLOCK_TIME"
        private val PREF_SPOT_LIGHT_SHARE = "PREF_SPOT_LIGHT_SHARE"
        private val PREF_SPOT_LIGHT_ASKQUE = "PREF_SPOT_LIGHT_ASKQUE"
        private val PREF_SPOT_LIGHT_FAV = "PREF_SPOT_LIGHT_FAV"
        private val PREF_SPOT_LIGHT_ACTION = "PREF_SPOT_LIGHT_ACTION"
        private val PREF_SPOT_LIGHT_SWIPE_UP = "PREF_SPOT_LIGHT_SWIPE_UP"
        private val PREF_SPOT_LIGHT_INSIGHTS_SWIPE_UP = "PREF_SPOT_LIGHT_INSIGHTS_SWIPE_UP"
        private val PREF_SPOT_LIGHT_ASK_QUE = "PREF_SPOT_LIGHT_ASK_QUE"
        private val PREF_SPOT_LIGHT_QUESTION = "PREF_SPOT_LIGHT_QUESTION"
        private val PREF_SPOT_LIGHT_QUESTION_JUMP = "PREF_SPOT_LIGHT_QUESTION_JUMP"
        private val PREF_SPOT_LIGHT_CATEGORY = "PREF_SPOT_LIGHT_CATEGORY"
        private val PREF_SPOT_LIGHT_TEMPLATE = "PREF_SPOT_LIGHT_TEMPLATE"
        private val PREF_SPOT_LIGHT_ADD_PROFILE = "PREF_SPOT_LIGHT_ADD_PROFILE"
        private val PREF_SPOT_LIGHT_PROFILE = "PREF_SPOT_LIGHT_PROFILE"
        private val PREF_ISPOINT_DIALOG_SHOW = "PREF_ISPOINT_DIALOG_SHOW"
        private val PREF_PARENT_REFRESH_TOKEN = "PREF_PARENT_REFRESH_TOKEN"
        private val PREF_CHILD_REFRESH_TOKEN = "PREF_CHILD_REFRESH_TOKEN"
        private val Favourite_Count = "Favourite_Count"
        private val Rated_Count = "Rated_Count"
        private val newProfileSubBackPress = "newProfileSubBackPress"
        private val Star_Points = "Star_Points"
        private val completeness = "completeness"
        // The RD_ keys back the has-rated, never-remind, first-start-date and launch-count
        // accessors; clearPrefsValue removes none of them.
        private val KEY_USER_HAS_RATED = "RD_KEY_USER_HAS_RATED"
        private val KEY_NEVER_REMIND_AGAIN = "RD_KEY_NEVER_REMIND_AGAIN"
        private val KEY_FIRST_START_DATE = "RD_KEY_FIRST_START_DATE"
        private val KEY_LAUNCH_COUNT = "RD_KEY_LAUNCH_COUNT"
        private val KEY_IS_CONTACT_SYNC = "KEY_IS_CONTACT_SYNC"
        private val SENT_TO = "SENT_TO"
        // These key strings differ from their constant names, for example "country_cod_name"; only
        // the string value identifies the entry on disk.
        private val COUNTRY_CODE = "country_code"
        private val COUNTRY_CODE_NAME = "country_cod_name"

        /* Country Currency Value*/
        private val COUNTRY_CURRANCY = "COUNTRY_CURRANCY"

        /*STATIC CONTENT*/
        private val STATIC_CONTENT = "STATIC_CONTENT"

        /*PRODUCT  VALUES*/
        private val PRODUCT_QUESTOIN = "PRODUCT_QUESTOIN"
        private val RUBY_ID = "RUBY_ID"
        private val DAIMOND_ID = "DAIMOND_ID"
        private val RUBY_NAME = "RUBY_NAME"
        private val DAIMOND_NAME = "DAIMOND_NAME"
        private val RUBY_PRICE = "RUBY_PRICE"
        private val RUBY_PRICE_CURRENT = "RUBY_PRICE_CURRENT"
        private val RUBY_MAX_REDEEM = "RUBY_MAX_REDEEM"
        private val DAIMOND_PRICE = "DAIMOND_PRICE"
        private val DAIMOND_PRICE_CURRENT = "DAIMOND_PRICE_CURRENT"
        private val DAIMOND_MAX_REDEEM = "DAIMOND_MAX_REDEEM"
        private val RUBY_MIN = "RUBY_MIN"
        private val DAIMOND_MIN = "DAIMOND_MIN"
        private val FAV_ACTION_POINTS = "FAV_ACTION_POINTS"
        private val STAR_POINT_VALUE = "STAR_POINT_VALUE"

        /*HOME*/
        private val REVIEW_NOTIFIACTION = "review_notification"
        private val HAS_REVIEWED = "has_reviewed"
        private val HAS_FAV_CARD = "HAS_FAV_CARD"
        private val HAS_RATE_CARD = "HAS_RATE_CARD"
        private val HAS_SHARE_CARD = "HAS_SHARE_CARD"
        private val HAS_BEEN_ON_ASK_QUESTION = "HAS_BEEN_ON_ASK_QUESTION"
        private val HAS_BEEN_ON_TEMPLATE_QUESTION = "HAS_BEEN_ON_TEMPLATE_QUESTION"
        private val HAS_CLICK_ASK_QUESTION = "HAS_CLICK_ASK_QUESTION"
        private val FREE_QUESTION_TEXT = "free_question_text"

        /* QUESTION VALUE RATE*/
        private val KEY_RATING = "KEY_RATING"

        /* PAYMENTS */
        private val KEY_PROFILE_WALLET = "KEY_PROFILE_WALLET"
        private val KEY_ASK_QUESTION = "KEY_ASK_QUESTION"
        private val KEY_GIFT = "KEY_GIFT"
        private val KEY_PROFILE_AMOUNT = "KEY_PROFILE_AMOUNT"
        private val KEY_QUESTION_AMOUNT = "KEY_QUESTION_AMOUNT"
        private val KEY__MAX_QUESTION_AMOUNT = "KEY__MAX_QUESTION_AMOUNT"
        private val KEY__PROFILE_COMPLETED = "KEY__PROFILE_COMPLETED"
        private val KEY__REFERRAL_COMPLETED = "KEY__REFERRAL_COMPLETED"
        private val KEY_MONEY_BACK = "KEY_MONEY_BACK"
        private val USER_KEY = "user_key"
        private val KEY_PARENT_WALLET = "KEY_PARENT_WALLET"
        private val KEY_CHILD_AMOUNT = "KEY_CHILD_AMOUNT"

        private val REQUEST_TYPES = "REQUEST_TYPES"
        // BILLING_ADDRESS and PAYMENT_GATEWAY are among the keys clearPrefsValue removes.
        private val BILLING_ADDRESS = "BILLING_ADDRESS"
        private val PAYMENT_GATEWAY = "PAYMENT_GATEWAY"
        private val FIRST_PAYMENT = "FIRST_PAYMENT"
        private val FIRST_QUESTION = "FIRST_QUESTION"
        private val INSTALL_VIA = "INSTALL_VIA"

        // Holds a JSON array written by setQuestionStatus; it has no string default, so
        // getQuestionStatus returns null while the key is absent.
        private val PREF_QUESTION_STATUS = "PREF_QUESTION_STATUS"

        private val IPN_NAME = "IPN_NAME"
        // Not reset by clearPrefsValue, so the fresh-install flag keeps its value across that
        // call.
        private val IS_FRESH_INSTALL = "IS_FRESH_INSTALL"
    }

}
