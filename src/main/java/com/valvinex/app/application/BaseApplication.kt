/*
 * Holds process-wide state as the app's Application subclass. onCreate sets up the lifecycle,
 * deep-link, places, payment, engagement and messaging SDKs, and the companion exposes the
 * instance and application context to code that has no Context of its own. Keys and endpoints come
 * from native methods in the api-keys library, which is loaded when the object is constructed,
 * before onCreate runs. Screens pass data through it: card lists, feedback counters, flags and raw
 * JSON lists are stored in plain fields and read back through Java-friendly accessors. It also
 * rebuilds fixed lookup tables on each request and lazily opens one Room database.
 */
package com.valvinex.app.application

import org.json.JSONArray
import org.json.JSONObject
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex
import androidx.room.Room

import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.belrimex.smartoffice.config.LifecycleDelegate
import com.stripe.android.PaymentConfiguration
import com.valvinex.app.R
import com.valvinex.app.compatibility.pojo.CompCard
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.CardColor
import com.valvinex.app.dataManager.InterestBackGroundImages
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavoriteCardResponse
import com.valvinex.app.roomdb.AppDatabase

import io.branch.referral.Branch

/**
 * One object exists per process, created by the system; its fields live as long as the process and
 * are not persisted, so they reset whenever the process is recreated.
 */
@Suppress("DEPRECATION")
class BaseApplication : Application(), LifecycleDelegate {
    companion object {
        lateinit var instance: BaseApplication
            @JvmName("instance") get
        fun getInstance() = instance

        /**
         * Flipped by the LifecycleDelegate callbacks onAppBackgrounded and onAppForegrounded; it
         * starts false.
         */
        var inBackground = false
        lateinit var context: Context
            @JvmName("context") get
        fun getContext() = context

    }

    /**
     * Null until the first getAppDatabase call, after which it holds the single built database.
     */
    private var db: AppDatabase? = null
    /**
     * Can only be set to true, through setNotificationRecevied; no code in this class clears it
     * again.
     */
    var isNotificationRecevied = false
        private set
    var isProfileQuestionUpdated = false
    var isContactUpdated = false
        private set
    /**
     * Evaluated on every read through NetInfo, so it reflects connectivity at that moment rather
     * than a cached value.
     */
    val isNetworkConnected get() = NetInfo.isInternetConnected(this)
    /**
     * Plain counters with no bounds or validation; their explicit setters are equivalent to
     * assigning the fields directly.
     */
    var weeklyFeedback = 0
    var monthlyFeedback = 0
    var dailyFeedback = 0
    var insightsFeedback = 0
    var fromNotification = false
    /**
     * Chooses the staging or production variant in the native key calls. It starts false, and
     * onCreate reads it as it stands.
     */
    var isStagingBuild = false
    /**
     * Assigned in onCreate. Reading it through getCleverTapAPI before then throws.
     */
    lateinit var clevertapDefaultInstance: CleverTapAPI
    /**
     * Each list starts empty rather than null, but the setters accept null, so readers must still
     * handle null.
     */
    var cardsInsights: List<Card>? = java.util.ArrayList()
    var cardsDaily: List<Card>? = java.util.ArrayList()
    var cardsWeekly: List<Card>? = java.util.ArrayList()
    var cardsMonthly: List<Card>? = java.util.ArrayList()
    var cardsFavorites = arrayListOf<FavoriteCardResponse?>()
    /**
     * Cleared and refilled on every getCardColor call, so it only ever holds the ten fixed pairs.
     */
    private var cardsColors = arrayListOf<CardColor>()
    private var cardsCompColors = arrayListOf<CompCard>()
    /**
     * Shared by getCardColor and getCardColorComp, so a pick in one picker affects the repeat
     * check in the other. A value of 0 disables the repeat check for the next call.
     */
    private var lastRandom = 0
    /** The lists HangonActivity reads from the raw static content, by their JSON keys. */
    private val staticContent = HashMap<String, Any>()
    /**
     * Each setter stores its value under a fixed key. Calling a setter again replaces the earlier
     * value, and values are typed Any because some lists arrive as JSONArray and others as
     * JSONObject.
     */
    fun setTrailPackages(value: JSONArray) { staticContent["trail_packages"] = value }
    fun setStarPointsBundle(value: JSONArray) { staticContent["star_point_bundles"] = value }
    fun setLifeAreas(value: JSONArray) { staticContent["life_areas"] = value }
    fun setHighlights(value: JSONArray) { staticContent["professionals"] = value }
    fun setCardColor(value: JSONObject) { staticContent["featured_card_bg_colors"] = value }
    fun setGenderList(value: JSONArray) { staticContent["gender"] = value }
    fun setMaritalStatus(value: JSONObject) { staticContent["shaadi_marital_status"] = value }
    fun setLivingInList(value: JSONObject) { staticContent["shaadi_living_in"] = value }
    fun setEducationList(value: JSONArray) { staticContent["shaadi_education"] = value }
    fun setRelations(value: JSONArray) { staticContent["relations"] = value }
    fun setLanguagesList(value: JSONArray) { staticContent["languages"] = value }
    fun setProfessionsList(value: JSONObject) { staticContent["shaadi_profession"] = value }
    fun setIncomeList(value: JSONObject) { staticContent["shaadi_income_range"] = value }
    var relations: List<RelationClass> = ArrayList()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmName("setCardsInsightsOf") fun setCardsInsights(value: List<Card>?) { cardsInsights = value }
    @JvmName("setCardsDailyOf") fun setCardsDaily(value: List<Card>?) { cardsDaily = value }
    @JvmName("setCardsWeeklyOf") fun setCardsWeekly(value: List<Card>?) { cardsWeekly = value }
    @JvmName("setCardsMonthlyOf") fun setCardsMonthly(value: List<Card>?) { cardsMonthly = value }
    @JvmName("setCardsFavoritesOf") fun setCardsFavorites(value: ArrayList<FavoriteCardResponse?>) { cardsFavorites = value }
    @JvmName("setFromNotificationOf") fun setFromNotification(value: Boolean) { fromNotification = value }
    @JvmName("setDailyFeedbackOf") fun setDailyFeedback(value: Int) { dailyFeedback = value }
    @JvmName("setWeeklyFeedbackOf") fun setWeeklyFeedback(value: Int) { weeklyFeedback = value }
    @JvmName("setMonthlyFeedbackOf") fun setMonthlyFeedback(value: Int) { monthlyFeedback = value }
    @JvmName("setInsightsFeedbackOf") fun setInsightsFeedback(value: Int) { insightsFeedback = value }
    @JvmName("isProfileQuestionUpdatedOf") fun isProfileQuestionUpdated() = isProfileQuestionUpdated
    @JvmName("setProfileQuestionUpdatedOf") fun setProfileQuestionUpdated(value: Boolean) { isProfileQuestionUpdated = value }
    @JvmName("isContactUpdatedOf") fun isContactUpdated() = isContactUpdated
    @JvmName("getRelationsOf") fun getRelations() = relations
    @JvmName("setRelationsOf") fun setRelations(value: List<RelationClass>) { relations = value }
    /**
     * Each read calls straight into the native library, and nothing caches the returned string.
     */
    val algoliaApiKey @JvmName("algoliaApiKey") get() = getAlgoliaApiKey()
    val algoliaApplicationID @JvmName("algoliaApplicationID") get() = getAlgoliaApplicationID()
    val appDatabase @JvmName("appDatabase") get() = getAppDatabase()
    val cardColor @JvmName("cardColor") get() = getCardColor()
    val cardColorComp @JvmName("cardColorComp") get() = getCardColorComp()
    val interest @JvmName("interest") get() = getInterest()
    val interestChat @JvmName("interestChat") get() = getInterestChat()
    /**
     * Implemented in the api-keys native library loaded by the init block. The Boolean selects the
     * staging or production variant.
     */
    external fun getBaseURL(isStaging: Boolean): String

    external fun getBaseNURL(isStaging: Boolean): String


    external fun getAlgoliaApiKey(): String

    external fun getAlgoliaApplicationID(): String

    external fun getGooglePlaceAPiKey(isStaging: Boolean): String

    external fun getStripePublishableKey(isStaging: Boolean): String

    external fun getQuoteIndices(isStaging: Boolean): String

    external fun getVideoIndices(isStaging: Boolean): String


    /**
     * Sets the flag one way only; the property's private setter keeps other classes from clearing
     * it.
     */
    fun setNotificationRecevied() {
        isNotificationRecevied = true

    }

    fun setisContactUpdated(value: Boolean) {
        isContactUpdated = value

    }

    /**
     * Called through LifecycleDelegate when the whole app leaves the foreground, not per activity.
     */
    override fun onAppBackgrounded() {
        inBackground = true

    }

    override fun onAppForegrounded() {
        inBackground = false

    }

    /**
     * Order matters here. instance must be assigned before PaymentConfiguration.init reads it, and
     * the key calls pass isStagingBuild, which is still false unless something has already changed
     * it.
     */
    override fun onCreate() {
        // Registered before super.onCreate so CleverTap tracks activity lifecycle events from the
        // first activity onward.
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        instance = this
        MultiDex.install(this)
        context = applicationContext

        Branch.getAutoInstance(this)

        Places.initialize(applicationContext, getGooglePlaceAPiKey(isStagingBuild))
        PaymentConfiguration.init(
            applicationContext,
            instance.getStripePublishableKey(isStagingBuild)
        )
        // The !! makes onCreate throw if CleverTap returns no default instance, so every later use
        // of clevertapDefaultInstance can assume it is set.
        clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)!!
        clevertapDefaultInstance.enableDeviceNetworkInfoReporting(true)
        // The token arrives asynchronously, after onCreate has returned. On failure the listener
        // only logs, so no token is stored and the notification channel below is not created.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_TOKEN", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }

            // Get the new FCM registration token
            val token = task.result

            // The token is saved to preferences first and then registered with CleverTap, so both
            // hold the same value.
            PreferenceHelper.instance.fcmToken = token!!
            Log.w("FCM_TOKEN", "getInstanceId Token : $token")
            Log.d("CleverTapFCM :", PreferenceHelper.instance.fcmToken)
            clevertapDefaultInstance.pushFcmRegistrationId(token, true) //token has the value of the new FCM token
            // Created only after a successful token fetch, with maximum importance.
            CleverTapAPI.createNotificationChannel(
                applicationContext,
                "Lumora",
                "Lumora",
                "Lumora Description",
                NotificationManager.IMPORTANCE_MAX,
                true
            )
        }
        CleverTapAPI.setDebugLevel(1277182231)
    }


    /**
     * Builds a new list on every call, so callers may change it freely. Ids run from 1 to 29 in
     * display order, and the third field is a lowercase key; Family's key is family_ with a
     * trailing underscore.
     */
    fun getInterest(): ArrayList<InterestBackGroundImages> {
        val list = ArrayList<InterestBackGroundImages>()
        list.clear()
        list.add(InterestBackGroundImages(1, "Personality", "personality", "#00489b"))
        list.add(InterestBackGroundImages(2, "Wealth", "wealth", "#2b123f"))
        list.add(InterestBackGroundImages(3, "Family", "family_", "#430229"))
        list.add(InterestBackGroundImages(4, "Health", "health", "#ffd183"))
        list.add(InterestBackGroundImages(5, "Partner", "partner", "#00489b"))
        list.add(InterestBackGroundImages(6, "Career", "career", "#15399d"))
        list.add(InterestBackGroundImages(7, "Sudden Events", "sudden_events", "#003785"))
        list.add(InterestBackGroundImages(8, "Journeys", "journeys", "#951534"))
        list.add(InterestBackGroundImages(9, "Success", "success", "#22145e"))
        list.add(InterestBackGroundImages(10, "Friends", "friends", "#00489b"))
        list.add(InterestBackGroundImages(11, "Foreign Matters", "foreign_matters", "#16399d"))
        list.add(InterestBackGroundImages(12, "Communication", "communication", "#430229"))
        list.add(InterestBackGroundImages(13, "Siblings", "siblings", "#82191c"))
        list.add(InterestBackGroundImages(14, "Home", "home", "#003a2f"))
        list.add(InterestBackGroundImages(15, "Assets", "assets", "#3a2a7b"))
        list.add(InterestBackGroundImages(16, "Creativity", "creativity", "#5d4d98"))
        list.add(InterestBackGroundImages(17, "Education", "education", "#172e59"))
        list.add(InterestBackGroundImages(18, "Disease", "disease", "#3a2a7b"))
        list.add(InterestBackGroundImages(19, "Debts", "debts", "#81191c"))
        list.add(InterestBackGroundImages(20, "Spouse", "spouse", "#22145e"))
        list.add(InterestBackGroundImages(21, "Business", "business", "#008088"))
        list.add(InterestBackGroundImages(22, "Sex", "sex", "#951534"))
        list.add(InterestBackGroundImages(23, "Accidents", "accidents", "#003a2f"))
        list.add(InterestBackGroundImages(24, "Religion", "religion", "#16399d"))
        list.add(InterestBackGroundImages(25, "Philosophy", "philosophy", "#15399d"))
        list.add(InterestBackGroundImages(26, "Social Status", "social_status", "#2b123f"))
        list.add(InterestBackGroundImages(27, "Gains", "gains", "#163a9d"))
        list.add(InterestBackGroundImages(28, "Spirituality", "spirituality", "#82191c"))
        list.add(InterestBackGroundImages(29, "Loss", "loss", "#15399d"))
        return list
    }


    /**
     * A 22-item variant of getInterest. Education and Creativity swap ids (16 and 17), seven
     * topics are left out, and Spirituality moves from id 28 to id 22. Code that maps ids between
     * the two lists must not assume they match.
     */
    fun getInterestChat(): ArrayList<InterestBackGroundImages> {
        val list = ArrayList<InterestBackGroundImages>()
        list.clear()
        list.add(InterestBackGroundImages(1, "Personality", "personality", "#00489b"))
        list.add(InterestBackGroundImages(2, "Wealth", "wealth", "#2b123f"))
        list.add(InterestBackGroundImages(3, "Family", "family_", "#430229"))
        list.add(InterestBackGroundImages(4, "Health", "health", "#ffd183"))
        list.add(InterestBackGroundImages(5, "Partner", "partner", "#00489b"))
        list.add(InterestBackGroundImages(6, "Career", "career", "#15399d"))
        list.add(InterestBackGroundImages(7, "Sudden Events", "sudden_events", "#003785"))
        list.add(InterestBackGroundImages(8, "Journeys", "journeys", "#951534"))
        list.add(InterestBackGroundImages(9, "Success", "success", "#22145e"))
        list.add(InterestBackGroundImages(10, "Friends", "friends", "#00489b"))
        list.add(InterestBackGroundImages(11, "Foreign Matters", "foreign_matters", "#16399d"))
        list.add(InterestBackGroundImages(12, "Communication", "communication", "#430229"))
        list.add(InterestBackGroundImages(13, "Siblings", "siblings", "#82191c"))
        list.add(InterestBackGroundImages(14, "Home", "home", "#003a2f"))
        list.add(InterestBackGroundImages(15, "Assets", "assets", "#3a2a7b"))
        list.add(InterestBackGroundImages(16, "Education", "education", "#172e59"))
        list.add(InterestBackGroundImages(17, "Creativity", "creativity", "#5d4d98"))
        list.add(InterestBackGroundImages(18, "Disease", "disease", "#3a2a7b"))
        list.add(InterestBackGroundImages(19, "Debts", "debts", "#81191c"))
        list.add(InterestBackGroundImages(20, "Spouse", "spouse", "#22145e"))
        list.add(InterestBackGroundImages(21, "Business", "business", "#008088"))
        list.add(InterestBackGroundImages(22, "Spirituality", "spirituality", "#82191c"))
        return list
    }

    /**
     * Recreated on each read, with 18 drawables in a fixed order that is not numeric by name.
     * Callers that index into it depend on this order.
     */
    val quotesImaegs: IntArray
        get() = intArrayOf(
            R.drawable.bg_quotes_one,
            R.drawable.bg_quotes_two,
            R.drawable.bg_quotes_thriteen,
            R.drawable.bg_quotes_three,
            R.drawable.bg_quotes_four,
            R.drawable.bg_quotes_five,
            R.drawable.bg_quotes_six,
            R.drawable.bg_quotes_seven,
            R.drawable.bg_quotes_fourteen,
            R.drawable.bg_quotes_eight,
            R.drawable.bg_quotes_nine,
            R.drawable.bg_quotes_fifteen,
            R.drawable.bg_quotes_ten,
            R.drawable.bg_quotes_eleven,
            R.drawable.bg_quotes_sixteen,
            R.drawable.bg_quotes_twelve,
            R.drawable.bg_quotes_eighteen,
            R.drawable.bg_quotes_seventeen
        )

    /**
     * Builds the database lazily on first call and returns the same instance afterward. Both
     * branches return the stored field.
     */
    fun getAppDatabase(): AppDatabase {
        if (db == null) {
            // With fallbackToDestructiveMigration, Room drops and recreates the tables when the
            // schema version changes and no migration is supplied, so local data is lost on such
            // upgrades.
            db = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java, "lumora_db"
            ).fallbackToDestructiveMigration()
                .build()
            return db!!
        } else {
            return db!!
        }


    }

    /**
     * Runs when the object is constructed, before onCreate. Without it, every external method
     * would throw UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("api-keys")
    }



    /**
     * Returns a random pair from ten fixed colour pairs and avoids returning the same index twice
     * in a row. The initial value of c is always replaced before returning.
     */
    fun getCardColor(): CardColor {
        var c = CardColor("#1D252D", "#FFFFFF")
        cardsColors.clear()
        cardsColors.add(CardColor("#1D252D", "#FFD985"))
        cardsColors.add(CardColor("#343A4A", "#2BFFFF"))
        cardsColors.add(CardColor("#2F2444", "#2CEDAE"))
        cardsColors.add(CardColor("#382F2D", "#CEC668"))
        cardsColors.add(CardColor("#4A516D", "#74FF8F"))
        cardsColors.add(CardColor("#403A60", "#F4FFA0"))
        cardsColors.add(CardColor("#2E483E", "#00FF9D"))
        cardsColors.add(CardColor("#4B254E", "#00EBFF"))
        cardsColors.add(CardColor("#323F48", "#D4D583"))
        cardsColors.add(CardColor("#353149", "#94D5FD"))

        // getRandom(0.0, 9.0) draws from [0, 10). For example, 7.83 truncates to index 7, so every
        // index from 0 to 9 can be chosen.
        val i = getRandom(0.0, 9.0).toInt()

        // When lastRandom is 0, any index is accepted. Otherwise a repeat of the last index
        // triggers another draw through recursion, which ends once a different index comes up.
        if (lastRandom == 0) {
            lastRandom = i
        } else if (lastRandom == i) {
            return getCardColor()
        }
        c = cardsColors[i]


        lastRandom = i
        return c
    }

    /**
     * Works the same way as getCardColor over five colours: getRandom(0.0, 4.0) draws from [0, 5),
     * so indices 0 to 4 are possible. It shares the same lastRandom field.
     */
    fun getCardColorComp(): CompCard {
        var c = CompCard("#0b4235")
        cardsCompColors.clear()
        cardsCompColors.add(CompCard("#0b4235"))
        cardsCompColors.add(CompCard("#99143a"))
        cardsCompColors.add(CompCard("#422f89"))
        cardsCompColors.add(CompCard("#2141AA"))
        cardsCompColors.add(CompCard("#871A1A"))

        val i = getRandom(0.0, 4.0).toInt()

        if (this.lastRandom == 0) {
            this.lastRandom = i
        } else if (this.lastRandom == i) {
            return getCardColorComp()
        }
        c = cardsCompColors[i]


        this.lastRandom = i
        return c
    }


    /**
     * Scales a value in [0, 1) to [min, max + 1), so after truncation max is included. For min 0
     * and max 4, 0.99 becomes 4.95, which truncates to 4.
     */
    fun getRandom(min: Double, max: Double): Double {
        return Math.random() * (max + 1 - min) + min
    }

    fun getCleverTapAPI(): CleverTapAPI {
        return clevertapDefaultInstance
    }

    val cleverTapAPI @JvmName("cleverTapAPI") get() = getCleverTapAPI()
    val fireBaseAnalyticalAPI @JvmName("fireBaseAnalyticalAPI") get() = getFireBaseAnalyticalAPI()

    /**
     * Fetches Firebase.analytics again and reassigns the field on every call, so the field is only
     * initialised after the first call.
     */
    fun getFireBaseAnalyticalAPI(): FirebaseAnalytics {
        firebaseAnalytics = Firebase.analytics
        return firebaseAnalytics
    }
}
