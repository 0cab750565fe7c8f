/*
 * Maps each screen-level request onto one APIService endpoint. The stored token and language are
 * read from PreferenceHelper at the moment of each call, not once, so a token saved after sign-in
 * or a profile switch reaches the next request. A token or parentToken argument replaces the
 * stored token for that call only and leaves preferences untouched. Every request goes through the
 * single OkHttpClient built here, which sets the timeouts and whose dispatcher cancelAllRequest
 * empties. The class is reached only through the companion's instance, so all screens share that
 * client and service.
 */
package com.valvinex.app.webservice

import android.os.Handler
import android.os.Looper
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.CardNoConnection
import com.valvinex.app.compatibility.pojo.CompatibilityMatch
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.NosaveResult
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.compatibility.pojo.SendRequestInstall
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.DeleteProfileResponse
import com.valvinex.app.dataManager.FAQResponse
import com.valvinex.app.dataManager.RefreshToken
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.RelationRequest
import com.valvinex.app.dataManager.TokenResponse
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.request.AddressBill
import com.valvinex.app.dataManager.request.ArchivedDeleteAccountRequest
import com.valvinex.app.dataManager.request.CashlessRequest
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.request.InitLinkAccountRequest
import com.valvinex.app.dataManager.request.LinkAccountRequest
import com.valvinex.app.dataManager.request.LinkedProfileRequest
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.request.OrderIdRequest
import com.valvinex.app.dataManager.request.PurchaseRequest
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.dataManager.request.SaveInterestRequest
import com.valvinex.app.dataManager.request.SendReferralDataRequest
import com.valvinex.app.dataManager.request.SetProfileQuestionRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.request.UpdateSecondary
import com.valvinex.app.dataManager.request.VerifyRequest
import com.valvinex.app.dataManager.request.VerifySecondaryRequest
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.AllDataResponse
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.BillingAddressResponse
import com.valvinex.app.dataManager.response.BlockResponse
import com.valvinex.app.dataManager.response.Booking
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.dataManager.response.CountryReponse
import com.valvinex.app.dataManager.response.DeleteAccountResponse
import com.valvinex.app.dataManager.response.EmailUpdateResponse
import com.valvinex.app.dataManager.response.EmpheralKeyResponse
import com.valvinex.app.dataManager.response.FavoriteCardPageResponse
import com.valvinex.app.dataManager.response.FirstUsage
import com.valvinex.app.dataManager.response.GenericInitPaymentResponse
import com.valvinex.app.dataManager.response.GetAllProfileResponse
import com.valvinex.app.dataManager.response.GetMoreProfileQuestionResponse
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.GetWalletTransactionResponse
import com.valvinex.app.dataManager.response.InterestUpdateResponse
import com.valvinex.app.dataManager.response.LinkedProfileResponse
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.OfferData
import com.valvinex.app.dataManager.response.OfferHistory
import com.valvinex.app.dataManager.response.OrderApiResponse
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.dataManager.response.PointPurchaseResponse
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.dataManager.response.PremiumHistory
import com.valvinex.app.dataManager.response.ProfileCompletences
import com.valvinex.app.dataManager.response.PurchaseProfileResponse
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.dataManager.response.StaticResponse
import com.valvinex.app.dataManager.response.UserDashboardResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.dataManager.response.VerifyCouponResponse
import com.valvinex.app.dataManager.response.VersionResponse
import com.valvinex.app.dataManager.response.chatMessage.AllMessageResponse
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.sampleqanda.SampleQandA
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client every screen calls. It adds what the callers don't pass: the Authorization
 * header (PreferenceHelper's token, or the token a caller hands in, e.g. the parent token), the
 * LANGUAGE header, image_type and device_type. A method given a RemoteCallback enqueues its call
 * with it; the others return the Call for the caller to enqueue (and cancel).
 */
class WebService private constructor() {

    /**
     * Connect and read each allow 100 seconds, since the companion's constants are given in
     * TimeUnit.SECONDS. cancelAllRequest reaches calls only because they all run through this one
     * client.
     */
    private val client: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * The base URL is fixed from the staging flag at construction, as in RefreshWebService.
     * Callbacks run on the main thread, as Retrofit does by default on a device.
     */
    private val mApiService: APIService = Retrofit.Builder()
        .baseUrl(BaseApplication.instance.getBaseURL(BaseApplication.instance.isStagingBuild))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .client(client)
        .build()
        .create(APIService::class.java)

    /**
     * This is a getter, not a stored value, so each use goes back to PreferenceHelper.instance.
     */
    private val pref get() = PreferenceHelper.instance

    /**
     * The token is read again on every method call. A Call that was already built keeps the token
     * it was made with, so a returned Call enqueued after a token change still sends the old one.
     */
    private val token get() = pref.getToken()

    /**
     * The language is read per call like the token. Methods that take their own language argument
     * ignore this value.
     */
    private val language get() = pref.getLanguage()

    /**
     * Callers declare their callback's type with or without "?"; both get the same parsed body.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Call<T>.send(callback: RemoteCallback<out T?>) = enqueue(callback as Callback<T>)

    /** Cancels every call queued or running on this client; each one's callback gets onFailure. */
    fun cancelAllRequest() = client.dispatcher.cancelAll()

    // Sign-in: these carry no Authorization header.
    fun checkVersion(version: String, callback: RemoteCallback<out VersionResponse?>) =
        mApiService.checkVersion(version, Constant.DEVICE_TYPE).send(callback)

    /**
     * Sends only the device id, with no token argument.
     */
    fun checkBlock(deviceId: String, callback: RemoteCallback<out BlockResponse?>) =
        mApiService.checkBlock(deviceId).send(callback)

    /**
     * Sends no token or other argument.
     */
    fun getCountries(callback: RemoteCallback<out List<CountryReponse>?>) = mApiService.getCountries().send(callback)

    /**
     * Unlike the calls around it, this one passes the stored token.
     */
    fun getFAQ(callback: RemoteCallback<out List<FAQResponse>?>) = mApiService.getFAQ(token).send(callback)

    /**
     * Sends only the request body, with no token argument.
     */
    fun login(request: LoginRequest, callback: RemoteCallback<out LoginResponse?>) = mApiService.login(request).send(callback)

    /**
     * Sends only the request body, and the reply is parsed as UserData.
     */
    fun verify(request: VerifyRequest, callback: RemoteCallback<out UserData?>) = mApiService.verify(request).send(callback)

    /**
     * Sends only the request body to revertDeleteAccount.
     */
    fun revertDelete(request: ArchivedDeleteAccountRequest, callback: RemoteCallback<out UserData?>) =
        mApiService.revertDeleteAccount(request).send(callback)

    /**
     * Sends only the request body, and the reply is parsed as LinkedProfileResponse.
     */
    fun profileLink(request: LinkedProfileRequest, callback: RemoteCallback<out LinkedProfileResponse?>) =
        mApiService.linkProfile(request).send(callback)

    /**
     * Goes to initlinkProfile, and its reply is parsed as a LoginResponse.
     */
    fun initPorfileLink(request: InitLinkAccountRequest, callback: RemoteCallback<out LoginResponse?>) =
        mApiService.initlinkProfile(request).send(callback)

    /**
     * Sends only the request body to linkAccount.
     */
    fun linkAccountProfile(request: LinkAccountRequest, callback: RemoteCallback<out UserData?>) =
        mApiService.linkAccount(request).send(callback)

    /**
     * Sends only the request body to SkipAccount.
     */
    fun SkipAccountProfile(request: SkipProfileRequest, callback: RemoteCallback<out UserData?>) =
        mApiService.SkipAccount(request).send(callback)

    // Session, device and account
    fun logout(deviceId: String, callback: RemoteCallback<out ResponseBody?>) = mApiService.logout(token, deviceId).send(callback)

    /**
     * Sends the stored token with the registration id, its type and the device id, in that order.
     */
    fun registerToken(registrationId: String, type: String, deviceId: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.registerToken(token, registrationId, type, deviceId).send(callback)

    /**
     * Returns the Call unstarted. The caller must enqueue or execute it, or nothing is sent.
     */
    fun addOtherDetails(deviceInfo: DeviceInfo): Call<ResponseBody> = mApiService.addOtherDetails(token, deviceInfo)

    /**
     * The token parameter shadows the property, so the caller's value is sent and the stored token
     * is not read.
     */
    fun getRefreshToken(token: String, callback: RemoteCallback<out RefreshToken?>) =
        mApiService.getRefreshToken(token).send(callback)

    /**
     * The API takes parentToken first, then profileId and deviceId. This is a different order from
     * this method's parameters, so keep the mapping when editing either side.
     */
    fun getProfileToken(profileId: String, deviceId: String, parentToken: String, callback: RemoteCallback<out TokenResponse?>) =
        mApiService.getProfileToken(parentToken, profileId, deviceId).send(callback)

    /**
     * Sends only the stored token.
     */
    fun firstUsage(callback: RemoteCallback<out FirstUsage?>) = mApiService.firstUsage(token).send(callback)

    /**
     * Sends only the stored token.
     */
    fun deleteUserAccount(callback: RemoteCallback<out DeleteAccountResponse?>) = mApiService.deleteUserAccount(token).send(callback)

    /**
     * The language sent is the Int argument, not the stored language.
     */
    fun setLanguage(language: Int, callback: RemoteCallback<out ResponseBody?>) = mApiService.setLanguage(token, language).send(callback)

    val staticData: Call<StaticResponse>
        @JvmName("staticData") get() = getStaticData()

    /**
     * The stored language is turned into a String for this endpoint.
     */
    fun getStaticData(): Call<StaticResponse> = mApiService.getStaticData(token, language.toString())
    /**
     * Same arguments as getStaticData, but the body comes back unparsed as a ResponseBody.
     */
    fun getStaticDataBody(): Call<ResponseBody> = mApiService.getStaticDataBody(token, language.toString())

    // Profiles
    fun getProfile(token: String, callback: RemoteCallback<out UserData?>) = mApiService.getProfile(token).send(callback)

    /**
     * The token parameter shadows the property. The API receives the request first and the token
     * second.
     */
    fun updateProfile(request: UpdateProfileRequest, token: String, callback: RemoteCallback<out UserData?>) =
        mApiService.updateProfile(request, token).send(callback)

    /**
     * Sends one multipart part with the caller's token. Building that part is up to the caller.
     */
    fun uploadProfileImage(image: MultipartBody.Part, token: String, callback: RemoteCallback<out UserData?>) =
        mApiService.uploadProfileImage(image, token).send(callback)

    /**
     * Uses the caller's token, not the stored one.
     */
    fun deleteProfileImage(token: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.deleteProfileImage(token).send(callback)

    /**
     * Sends only the stored token.
     */
    fun getAllProfiles(callback: RemoteCallback<out GetAllProfileResponse?>) = mApiService.getAllProfiles(token).send(callback)

    /**
     * The parent token goes first and the request second.
     */
    fun addNewProfile(request: RelationRequest, parentToken: String, callback: RemoteCallback<out UserData?>) =
        mApiService.addNewProfile(parentToken, request).send(callback)

    /**
     * The parent token is followed by the profile id.
     */
    fun deleteProfile(profileId: String, parentToken: String, callback: RemoteCallback<out DeleteProfileResponse?>) =
        mApiService.deleteProfile(parentToken, profileId).send(callback)

    /**
     * Sends the parent token and the request, and replies with an OrderApiResponse.
     */
    fun getOrdreId(parentToken: String, request: OrderIdRequest, callback: RemoteCallback<out OrderApiResponse?>) =
        mApiService.getOrdreId(parentToken, request).send(callback)

    /**
     * The order id is passed between the parent token and the request body.
     */
    fun purchaseProfile(parentToken: String, orderId: String, request: PurchaseRequest, callback: RemoteCallback<out PurchaseProfileResponse?>) =
        mApiService.purchaseProfile(parentToken, orderId, request).send(callback)

    /**
     * The token parameter shadows the property, so the caller picks which account's token is sent.
     */
    fun updateRelation(token: String, profileId: String, relation: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.updateRelation(token, profileId, relation).send(callback)

    /**
     * Sends the parent token with the date of birth as given, with no formatting here.
     */
    fun belowAgeUser(dateOfBirth: String, parentToken: String, callback: RemoteCallback<out DeleteProfileResponse?>) =
        mApiService.belowAgeUser(parentToken, dateOfBirth).send(callback)

    /**
     * Calls updateEmailNew with the request before the parent token.
     */
    fun updateEmail(request: UpdateSecondary, parentToken: String, callback: RemoteCallback<out EmailUpdateResponse?>) =
        mApiService.updateEmailNew(request, parentToken).send(callback)

    /**
     * Sends the request first and the parent token second.
     */
    fun verifySecondary(request: VerifySecondaryRequest, parentToken: String, callback: RemoteCallback<out DeleteProfileResponse?>) =
        mApiService.verifySecondary(request, parentToken).send(callback)

    /**
     * The language comes from the argument, not from preferences.
     */
    fun getRelations(language: Int, callback: RemoteCallback<out List<RelationClass>?>) =
        mApiService.getRelations(token, language).send(callback)

    /**
     * Calls the API's ProfileCompletences with only the stored token.
     */
    fun profileCompleteness(callback: RemoteCallback<out ProfileCompletences?>) = mApiService.ProfileCompletences(token).send(callback)

    /**
     * Calls getProfileQuestionsNew with the stored language.
     */
    fun getProfileQuestions(callback: RemoteCallback<out GetMoreProfileQuestionResponse?>) =
        mApiService.getProfileQuestionsNew(token, language).send(callback)

    /**
     * Sends the stored token and the request.
     */
    fun setProfileQuestions(request: SetProfileQuestionRequest, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setProfileQuestions(token, request).send(callback)

    /**
     * Sends the stored token and the request.
     */
    fun refer(request: SendReferralDataRequest, callback: RemoteCallback<out ResponseBody?>) = mApiService.refer(token, request).send(callback)

    // Cards, content and notifications
    fun getAllCards(language: Int, callback: RemoteCallback<out AllCards?>) =
        mApiService.getAllCards(token, language, Constant.IMAGE_TYPE_1).send(callback)

    /**
     * Adds the stored language and Constant.IMAGE_TYPE_1 to the stored token.
     */
    fun getAllData(callback: RemoteCallback<out AllDataResponse?>) =
        mApiService.getAllData(token, language, Constant.IMAGE_TYPE_1).send(callback)

    /**
     * The stored language travels between the token and the request body.
     */
    fun acknowledge(request: AcknowledgeRequest, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.acknowledge(token, language, request).send(callback)

    /**
     * The card id comes before the token in this API call.
     */
    fun setAction(cardId: Int, cardOption: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setAction(cardId, token, cardOption).send(callback)

    /**
     * The card id comes first, then the token, the flag and the type.
     */
    fun setFavourite(cardId: Int, isFavourite: Boolean, type: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setFavourite(cardId, token, isFavourite, type).send(callback)

    /**
     * The card id is a String here, while setAction and setFavourite take an Int.
     */
    fun setFeedback(cardId: String, feedback: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setFeedback(token, cardId, feedback).send(callback)

    /**
     * A null type throws NullPointerException here, before any Call is built or the callback hears
     * anything.
     */
    fun setCardDuration(cardId: Int, duration: String, type: String?, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setCardDuration(token, cardId, duration, type!!).send(callback)

    /**
     * Sends the stored language and Constant.IMAGE_TYPE_1 along with the card type.
     */
    fun getFavorites(cardType: String, callback: RemoteCallback<out FavoriteCardPageResponse?>) =
        mApiService.getFavorites(token, language, cardType, Constant.IMAGE_TYPE_1).send(callback)

    /**
     * Same query as getFavorites plus limit and offset strings for paging. The caller enqueues
     * each page's Call.
     */
    fun getFavoritesByUrl(cardType: String, limit: String, offset: String): Call<FavoriteCardPageResponse> =
        mApiService.getFavoritesByUrl(token, language, cardType, Constant.IMAGE_TYPE_1, limit, offset)

    /**
     * Returns the Call unstarted for the caller to enqueue.
     */
    fun setActionQuote(request: QuoteActionRequest): Call<ResponseBody> = mApiService.setActionQuote(token, request)

    /**
     * The AreaofLifeResponse object is sent back as the request argument.
     */
    fun setAreaofLife(area: AreaofLifeResponse, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setAreaofLife(token, area).send(callback)

    /**
     * Sends the stored language with the request.
     */
    fun saveAreaOfLife(request: SaveInterestRequest, callback: RemoteCallback<out InterestUpdateResponse?>) =
        mApiService.saveAreaOfLife(token, language, request).send(callback)

    /**
     * Sends only the stored token, and the reply is parsed as UserDashboardResponse.
     */
    fun setDashBoard(callback: RemoteCallback<out UserDashboardResponse?>) = mApiService.setDashBoard(token).send(callback)

    /**
     * Sends the stored token and the notification type.
     */
    fun setClickedNotification(notificationType: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setClickedNotification(token, notificationType).send(callback)

    /**
     * Same arguments as setClickedNotification, but goes to setViewedNotification.
     */
    fun setViewedNotification(notificationType: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.setViewedNotification(token, notificationType).send(callback)

    // Questions
    fun getAllMessages(callback: RemoteCallback<out AllMessageResponse?>) = mApiService.getAllMessages(token).send(callback)

    /**
     * The language comes from the argument. The title, question id and type follow it in that
     * order.
     */
    fun askQuestion(title: String, language: Int, questionId: String, questionType: String, callback: RemoteCallback<out QuestionModelList?>) =
        mApiService.askQuestion(token, title, language, questionId, questionType).send(callback)

    /**
     * Uses the stored language.
     */
    fun askQuestionTemplates(callback: RemoteCallback<out List<AskQuestionTemplate>?>) =
        mApiService.askQuestionTemplates(token, language).send(callback)

    /**
     * Sends only the stored token.
     */
    fun getSampleQA(callback: RemoteCallback<out SampleQandA?>) = mApiService.getSampleQA(token).send(callback)

    /**
     * Returns the Call unstarted, for the message thread with this id.
     */
    fun getMessages(id: String): Call<QuestionModelList> = mApiService.getMessages(token, id)

    /**
     * Sends the id and message text with the stored token.
     */
    fun submitAns(id: String, message: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.submitAns(token, id, message).send(callback)

    /**
     * Sends the id with the stored token.
     */
    fun deleteMessages(id: String, callback: RemoteCallback<out ResponseBody?>) = mApiService.deleteMessages(token, id).send(callback)

    /**
     * The rating is sent as a Float, along with the reaction and the astroId as given.
     */
    fun questionFeedBack(id: Int, rating: Float, userReaction: String, astroId: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.questionFeedBack(token, id, rating, userReaction, astroId).send(callback)

    // Wallet, packages and payments
    fun getStarPoints(callback: RemoteCallback<out GetStarPointsResponse?>) = mApiService.getStarPoints(token).send(callback)

    /**
     * Same endpoint as getStarPoints, but reads the parent token from preferences, so the parent
     * account's points come back even while a profile's token is stored.
     */
    fun getStarPointsParent(callback: RemoteCallback<out GetStarPointsResponse?>) =
        mApiService.getStarPoints(pref.getParentToken()).send(callback)

    /**
     * Sends only the stored token.
     */
    fun getWalletTransactions(callback: RemoteCallback<out GetWalletTransactionResponse?>) =
        mApiService.getWalletTransactions(token).send(callback)

    /**
     * Sends only the stored token.
     */
    fun getStarPointPackages(callback: RemoteCallback<out ArrayList<OfferData>?>) = mApiService.getStarPointPackages(token).send(callback)

    /**
     * Sends only the stored token.
     */
    fun getOfferHistory(callback: RemoteCallback<out ArrayList<OfferHistory>?>) = mApiService.getOfferHistory(token).send(callback)

    /**
     * Sends the package id with the stored token.
     */
    fun getPurchasePackage(packageId: String, callback: RemoteCallback<out PointPurchaseResponse?>) =
        mApiService.getPurchasePackage(token, packageId).send(callback)

    /**
     * The payment id is sent before the order id.
     */
    fun payPackage(paymentId: String, orderId: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.payPackage(token, paymentId, orderId).send(callback)

    /** The app has Hindi texts, so it asks for the packages with them. */
    fun getPremiumPackages(callback: RemoteCallback<out ArrayList<PremiumData>?>) =
        mApiService.getPremiumPackages(token, "1").send(callback)

    /**
     * Sends only the stored token.
     */
    fun getPremiumHistory(callback: RemoteCallback<out ArrayList<PremiumHistory>?>) = mApiService.getPremiumHistory(token).send(callback)

    /**
     * Sends the package id with the stored token.
     */
    fun purchasePremium(packageId: String, callback: RemoteCallback<out PointPurchaseResponse?>) =
        mApiService.purchasePremium(token, packageId).send(callback)

    /**
     * Returns the Call unstarted for the booking id.
     */
    fun getScheduals(bookingId: String): Call<Booking> = mApiService.getScheduals(token, bookingId)

    /**
     * Returns the Call unstarted, and the type is sent as an Int.
     */
    fun getReviews(type: Int): Call<ReviewResponse> = mApiService.getReviews(token, type)

    /**
     * Code, module and amount are all passed as strings in this order.
     */
    fun verifyCoupon(code: String, module: String, amount: String): Call<VerifyCouponResponse> =
        mApiService.verifyCoupon(token, code, module, amount)

    /**
     * The token parameter shadows the property, so the caller chooses which token is sent.
     */
    fun getGenericOrderId(token: String, request: GenericInitPaymentRequest, callback: RemoteCallback<out GenericInitPaymentResponse?>) =
        mApiService.getGenericOrderId(token, request).send(callback)

    /**
     * Uses the caller's token, like getGenericOrderId.
     */
    fun confirmPayment(token: String, request: ConfirmPaymentRequest, callback: RemoteCallback<out PaymentSuccessResponse?>) =
        mApiService.confirmPayment(token, request).send(callback)

    /**
     * Returns the Call unstarted for the caller to enqueue.
     */
    fun cashlessPayment(request: CashlessRequest): Call<ResponseBody> = mApiService.cashlessPayment(token, request)

    /**
     * Sends the billing address with the stored token and returns the Call unstarted.
     */
    fun createStripeCustomer(bill: AddressBill): Call<BillingAddressResponse> = mApiService.createStripeCustomer(token, bill)

    /**
     * The API version string is passed through unchanged.
     */
    fun getEphemeralKey(apiVersion: String): Call<EmpheralKeyResponse> = mApiService.getEphemeralKey(token, apiVersion)

    // Compatibility
    fun getCompatibilityUsers(callback: RemoteCallback<out CompMatchResponse?>) = mApiService.getCompatibilityUsers(token).send(callback)

    /**
     * Returns the Call unstarted, and its reply is a list.
     */
    fun addNewCompatibility(request: SendNewMatchRequest): Call<ArrayList<NewCompatibilityResponse>> =
        mApiService.addNewCompatibility(token, request)

    /**
     * Same request type as addNewCompatibility, but its reply is parsed as NosaveResult items.
     */
    fun addNewCompatibilityNoSave(request: SendNewMatchRequest): Call<ArrayList<NosaveResult>> =
        mApiService.addNewCompatibilityNoSave(token, request)

    /**
     * The match id goes after the request in the API call.
     */
    fun updateMatch(matchId: String, request: SendNewMatchRequest): Call<ArrayList<NewCompatibilityResponse>> =
        mApiService.updateMatch(token, request, matchId)

    /**
     * Sends the connection id with the stored token.
     */
    fun deleteCompatibility(connectionId: String, callback: RemoteCallback<out Message?>) =
        mApiService.deleteCompatibility(token, connectionId).send(callback)

    /**
     * Returns the Call unstarted.
     */
    fun getCompatibilityCards(connectionId: String): Call<ArrayList<CompatibilityMatch>> =
        mApiService.getCompatibilityCards(token, connectionId)

    /**
     * Calls getCardFromScore with friend, relation and partner in that order.
     */
    fun getCompatibilityCardsNoConnection(friend: String, relation: String, partner: String): Call<ArrayList<CardNoConnection>> =
        mApiService.getCardFromScore(token, friend, relation, partner)

    /** The card screens send no viewing time here. */
    fun makeMatchFavourite(matchId: String, action: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.makeMatchFavourite(token, "0", matchId, action).send(callback)

    /**
     * The fixed "0" comes before the rating, and the match id comes last. This order differs from
     * makeMatchFavourite, where the match id comes before the action.
     */
    fun makeMatchRate(matchId: String, rating: String, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.makeMatchRate(token, "0", rating, matchId).send(callback)

    /**
     * Sends the request id with the stored token.
     */
    fun viewScore(requestId: String, callback: RemoteCallback<out ResponseBody?>) = mApiService.viewScore(token, requestId).send(callback)

    /**
     * Sends the stored token and the request, and the reply is a list.
     */
    fun syncContact(request: SyncContactRequest, callback: RemoteCallback<out ArrayList<ContactResponse>?>) =
        mApiService.syncContact(token, request).send(callback)

    /**
     * Sends the stored token and the request.
     */
    fun searchUser(request: SearchRequest, callback: RemoteCallback<out SearchResponse?>) = mApiService.searchUser(token, request).send(callback)

    /**
     * Sends the stored token and the request, and the reply is parsed as RequestStatusResponse.
     */
    fun sendRequest(request: SendRequest, callback: RemoteCallback<out RequestStatusResponse?>) =
        mApiService.sendRequest(token, request).send(callback)

    /**
     * Takes the same request type as sendRequest, but goes to cancelRequest.
     */
    fun cancelRequest(request: SendRequest, callback: RemoteCallback<out ResponseBody?>) = mApiService.cancelRequest(token, request).send(callback)

    /**
     * Sends the stored token and the request.
     */
    fun matchOnRefer(request: SendRequestInstall, callback: RemoteCallback<out ResponseBody?>) =
        mApiService.matchOnRefer(token, request).send(callback)

    /**
     * Sends only the stored token.
     */
    fun acceptedMatchRequest(callback: RemoteCallback<out ArrayList<AcceptedMatchResponse>?>) =
        mApiService.acceptedMatchRequest(token).send(callback)

    /**
     * Sends only the stored token.
     */
    fun receviceMatchRequest(callback: RemoteCallback<out ArrayList<ReceiveRequest>?>) =
        mApiService.receviceMatchRequest(token).send(callback)

    /**
     * The action is sent as the string the caller gives.
     */
    fun acceptRejectRequest(requestId: String, action: String, callback: RemoteCallback<out AcceptRejectResponse?>) =
        mApiService.acceptRejectRequest(token, requestId, action).send(callback)

    /** block is "1" to block and "0" to unblock. */
    fun blockUser(userId: String, block: String, callback: RemoteCallback<out Message?>) =
        mApiService.blockUser(token, userId, block).send(callback)

    /**
     * There is no endpoint of its own: each listed user is blocked (or unblocked) through
     * compatibility/manage-block, and the callback hears each reply.
     */
    fun blockAndLeave(userIds: ArrayList<String?>, block: Boolean, callback: RemoteCallback<out Message?>) =
        userIds.forEach { blockUser(it.orEmpty(), if (block) "1" else "0", callback) }

    /**
     * The constructor is private, so instances come only from here.
     */
    companion object {

        /**
         * In seconds, as the client builder applies it.
         */
        private const val HTTP_READ_TIMEOUT = 100L
        /**
         * In seconds, as the client builder applies it.
         */
        private const val HTTP_CONNECT_TIMEOUT = 100L
        /**
         * Null until the first getInstance call.
         */
        private var INSTANCE: WebService? = null

        val instance: WebService
            @JvmName("instance") get() = getInstance()

        /**
         * Created on first call and reused afterwards, so its base URL is read once.
         */
        fun getInstance(): WebService {
            if (null == INSTANCE) {
                INSTANCE = WebService()
            }
            // INSTANCE was assigned just above whenever it was null.
            return INSTANCE!!
        }
    }
}
