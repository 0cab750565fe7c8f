/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method maps to one endpoint,
 * and Retrofit builds a runtime implementation that turns the annotations and arguments into a
 * request. Most methods take the caller's Authorization value as an explicit header argument, and
 * some also take a LANGUAGE header. Each method returns a Call that sends nothing until execute or
 * enqueue is invoked on it. Relative paths resolve against the base URL of the Retrofit instance
 * that creates the service, while two methods use absolute URLs to reach outside hosts. Bodies are
 * written and replies parsed by that instance's registered converter; replies typed as
 * ResponseBody are handed back unparsed.
 */
package com.valvinex.app.webservice

import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.CardNoConnection
import com.valvinex.app.compatibility.pojo.CompatibilityMatch
import com.valvinex.app.compatibility.pojo.CompatibleUserResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.NosaveResult
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.compatibility.pojo.SendCompatibityRequest
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.compatibility.pojo.SendRequestInstall
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.dataManager.Access
import com.valvinex.app.dataManager.DeleteProfileResponse
import com.valvinex.app.dataManager.FAQResponse
import com.valvinex.app.dataManager.PremiumDetailResponse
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
import com.valvinex.app.dataManager.request.OrderIdQuestionRequest
import com.valvinex.app.dataManager.request.OrderIdRequest
import com.valvinex.app.dataManager.request.PaymentAPIRequest
import com.valvinex.app.dataManager.request.PurchaseRequest
import com.valvinex.app.dataManager.request.QuestionPaymentRequest
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.dataManager.request.ReVerifyPaytmStatusRequest
import com.valvinex.app.dataManager.request.SaveInterestRequest
import com.valvinex.app.dataManager.request.SendReferralDataRequest
import com.valvinex.app.dataManager.request.SetProfileQuestionRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.StripePaymentRequest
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
import com.valvinex.app.dataManager.response.GetTimeZoneResponse
import com.valvinex.app.dataManager.response.GetWalletTransactionResponse
import com.valvinex.app.dataManager.response.InterestUpdateResponse
import com.valvinex.app.dataManager.response.LanguageListResponse
import com.valvinex.app.dataManager.response.LinkedProfileResponse
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.OfferData
import com.valvinex.app.dataManager.response.OfferHistory
import com.valvinex.app.dataManager.response.OrderApiQuestionResponse
import com.valvinex.app.dataManager.response.OrderApiResponse
import com.valvinex.app.dataManager.response.PaymentApiResponse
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

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every member is an abstract method with no body or default, so all behavior comes from its
 * annotations and from the Retrofit instance that creates the proxy. A returned Call can run once
 * only; clone it to send the same request again.
 */
interface APIService {


    /**
     * Coupon check sends code, module and amount as query parameters, each URL-encoded by
     * Retrofit. For example, amount "499" yields ?code=X&module=Y&amount=499. The amount travels
     * as the caller's string, with no numeric conversion here.
     */
    @GET("payments/check-coupon/")
    fun verifyCoupon(@Header("Authorization") authorization: String,
                     @Query("code") couponCode: String,
                     @Query("module") module: String,
                     @Query("amount") amount: String): Call<VerifyCouponResponse>

    @FormUrlEncoded
    @POST("users/device/")
    fun registerToken(@Header("Authorization") authorization: String,
                      @Field("registration_id") registration_id: String,
                      @Field("type") type: String,
                      @Field("device_id") device_id: String): Call<ResponseBody>

    /**
     * The device id is the only form field. It goes alongside the Authorization header, so the
     * caller must supply both.
     */
    @FormUrlEncoded
    @POST("auth/logout/")
    fun logout(@Header("Authorization") authorization: String,
               @Field("device_id") device_id: String): Call<ResponseBody>

    /**
     * This method declares no Authorization header, so it can be called before any token is held.
     * The LoginRequest is serialized into the body by the registered converter.
     */
    @POST("auth/alternate-login/")
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

    /**
     * Posts the refresh value as the form field "refresh" and parses the reply as Access. Like
     * login, it takes no Authorization argument.
     */
    @FormUrlEncoded
    @POST("api/refresh/")
    fun refreshToken(@Field("refresh") refresh: String): Call<Access>

    @POST("users/pay-premium-package/")
    @FormUrlEncoded
    fun payPremium(@Header("Authorization") authorization: String,
                   @Field("razorpay_payment_id") razorpay_payment_id: String,
                   @Field("razorpay_order_id") razorpay_order_id: String): Call<ResponseBody>

    /**
     * The CashlessRequest is written as the body by the converter. The reply stays a raw
     * ResponseBody, which the caller reads and closes.
     */
    @POST("payments/cashless-payment/")
    fun cashlessPayment(@Header("Authorization") authorization: String,
                   @Body cashlessRequest: CashlessRequest): Call<ResponseBody>

    /**
     * Like login, this takes no Authorization argument. A successful reply is parsed into
     * UserData.
     */
    @POST("auth/alternate-verify/")
    fun verify(@Body verifyRequest: VerifyRequest): Call<UserData>

    /**
     * The parameter is named verifyRequest but carries an InitLinkAccountRequest. The reply is
     * parsed with the same LoginResponse type that login uses.
     */
    @POST("auth/init-link-account/")
    fun initlinkProfile(@Body verifyRequest: InitLinkAccountRequest): Call<LoginResponse>

    /**
     * Sends a ConfirmPaymentRequest body with the Authorization header and parses the result as
     * PaymentSuccessResponse.
     */
    @POST("payments/confirm-payment/")
    fun confirmPayment(@Header("Authorization") authorization: String, @Body confirmPaymentResponse: ConfirmPaymentRequest): Call<PaymentSuccessResponse>

    /**
     * Posts a LinkAccountRequest without any Authorization argument and parses the reply as
     * UserData, the same type verify returns.
     */
    @POST("auth/link-account/")
    fun linkAccount(@Body linkAccountRequest: LinkAccountRequest): Call<UserData>

    /**
     * Also takes no Authorization argument. It sends a SkipProfileRequest body and parses the
     * reply as UserData, like linkAccount.
     */
    @POST("auth/skip-matching/")
    fun SkipAccount(@Body linkAccountRequest: SkipProfileRequest): Call<UserData>

    /**
     * Posts a LinkedProfileRequest, again with no Authorization argument, and parses a
     * LinkedProfileResponse. The path string is sent exactly as written.
     */
    @POST("auth/check-profile-existance/")
    fun linkProfile(@Body verifyRequest: LinkedProfileRequest): Call<LinkedProfileResponse>

    /**
     * Unlike most paths here, this one has no trailing slash. Retrofit appends the path to the
     * base URL exactly as written.
     */
    @GET("users/get-star-points")
    fun getStarPoints(@Header("Authorization") authorization: String): Call<GetStarPointsResponse>

    /**
     * The Int type is turned into its decimal string, so 2 produces ?type=2 on the reviews
     * request.
     */
    @GET("reviews")
    fun getReviews(@Header("Authorization") authorization: String, @Query("type") type:Int): Call<ReviewResponse>

    /**
     * The argument named user_package fills the booking_id query parameter.
     */
    @GET("users/premium-package-bookings/")
    fun getScheduals(@Header("Authorization") authorization: String, @Query("booking_id") user_package: String): Call<Booking>

    /**
     * Despite the set prefix, this is a GET with no body. It only reads the dashboard into
     * UserDashboardResponse.
     */
    @GET("users/dashboard")
    fun setDashBoard(@Header("Authorization") authorization: String): Call<UserDashboardResponse>

    @POST("users/first-usage/")
    fun firstUsage(@Header("Authorization") authorization: String): Call<FirstUsage>

    /**
     * Fetches a RefreshToken using the current Authorization header. Unlike refreshToken, it sends
     * no refresh field.
     */
    @GET("get-profile-refresh-token/")
    fun getRefreshToken(@Header("Authorization") authorization: String): Call<RefreshToken>

    /**
     * The fixed limit=20&offset=0 in the path string returns the first page of twenty. Retrofit
     * appends image_type after those, as in ?limit=20&offset=0&image_type=X. The argument named
     * cardId fills {cardType}.
     */
    @GET("insights/favorite/{cardType}?limit=20&offset=0")
    fun getFavorites(@Header("Authorization") authorization: String, @Header("LANGUAGE") language: Int, @Path("cardType") cardId: String, @Query("image_type") image_type:String): Call<FavoriteCardPageResponse>

    /**
     * This is the paging variant of getFavorites, with limit and offset supplied by the caller.
     * For a page size of 20, the third page is limit "20" and offset "40".
     */
    @GET("insights/favorite/{cardType}")
    fun getFavoritesByUrl(@Header("Authorization") authorization: String, @Header("LANGUAGE") language: Int, @Path("cardType") cardId: String, @Query("image_type") image_type:String, @Query("limit")  limit : String, @Query("offset") offset : String): Call<FavoriteCardPageResponse>

    /**
     * The reply is parsed straight into an ArrayList of OfferHistory rather than a wrapper object.
     */
    @GET("users/package-history/")
    fun getOfferHistory(@Header("Authorization") authorization: String): Call<ArrayList<OfferHistory>>

    /**
     * Sends package_id as the only form field. The reply is parsed as PointPurchaseResponse, the
     * same type purchasePremium uses.
     */
    @POST("users/purchase-package/")
    @FormUrlEncoded
    fun getPurchasePackage(@Header("Authorization") authorization: String,
                           @Field("package_id") packageId: String): Call<PointPurchaseResponse>

    /**
     * Same form shape as getPurchasePackage, a single package_id field, but posted to the premium
     * purchase path.
     */
    @POST("users/purchase-premium-package/")
    @FormUrlEncoded
    fun purchasePremium(@Header("Authorization") authorization: String,
                        @Field("package_id") packageId: String): Call<PointPurchaseResponse>

    /**
     * Sends an AddressBill body to create the Stripe customer and parses a BillingAddressResponse.
     */
    @POST("users/stripe-customer/")
    fun createStripeCustomer(@Header("Authorization") authorization: String,
                             @Body request: AddressBill): Call<BillingAddressResponse>

    /**
     * api_version goes through as a query value. The returned key is parsed into
     * EmpheralKeyResponse.
     */
    @GET("users/stripe-ephemeral-key/")
    fun getEphemeralKey(@Header("Authorization") authorization: String,
                        @Query("api_version") api_version: String): Call<EmpheralKeyResponse>


    /**
     * question_id is a path segment, URL-encoded by default, so a slash inside the value becomes
     * %2F instead of a new segment. The StripePaymentRequest body follows.
     */
    @POST("questions/{question_id}/update-stripe-payment/")
    fun paymentDoneStripe(@Header("Authorization") authorization: String,
                          @Path("question_id") question_id: String,
                         @Body stripePaymentRequest: StripePaymentRequest): Call<ResponseBody>

    /**
     * Parameter order does not matter to Retrofit, so the body can come before the path argument.
     * The argument named appointment_id fills {question_id}.
     */
    @POST("questions/{question_id}/init-stripe-payment/")
    fun PayPayment(@Header("Authorization") authorization: String,
                          @Body request: PaymentAPIRequest,
                          @Path("question_id") appointment_id: String): Call<PaymentApiResponse>

    /**
     * Same endpoint as getPremiumPackages, but without the support_hindi query. The reply is
     * parsed as a List of PremiumDetailResponse instead of PremiumData.
     */
    @GET("wallet/premium-packages")
    fun getPremiumDetails(@Header("Authorization") authorization: String): Call<List<PremiumDetailResponse>>

    /**
     * Star point packages come back as an ArrayList of OfferData.
     */
    @GET("wallet/star-point-packages")
    fun getStarPointPackages(@Header("Authorization") authorization: String): Call<ArrayList<OfferData>>

    /**
     * Adds the support_hindi query, passed as the caller's string, to the same path as
     * getPremiumDetails. The reply is parsed into an ArrayList of PremiumData.
     */
    @GET("wallet/premium-packages")
    fun getPremiumPackages(@Header("Authorization") authorization: String,  @Query("support_hindi") support_hindi:String): Call<ArrayList<PremiumData>>

    /**
     * The reply is a bare ArrayList of PremiumHistory.
     */
    @GET("users/premium-package-history/")
    fun getPremiumHistory(@Header("Authorization") authorization: String): Call<ArrayList<PremiumHistory>>

    /**
     * Takes the same two razorpay form fields as payPremium, but posts them to the pay-package
     * path.
     */
    @POST("users/pay-package/")
    @FormUrlEncoded
    fun payPackage(@Header("Authorization") authorization: String,
                   @Field("razorpay_payment_id") razorpay_payment_id: String,
                   @Field("razorpay_order_id") razorpay_order_id: String): Call<ResponseBody>

    /**
     * Sends a GenericInitPaymentRequest body and parses a GenericInitPaymentResponse.
     */
    @POST("payments/init-payment/")
    fun getGenericOrderId(@Header("Authorization") authorization: String,
                     @Body genericInitPaymentRequest: GenericInitPaymentRequest
    ): Call<GenericInitPaymentResponse>

    /**
     * Posts an OrderIdRequest to add-paid-profile and parses the reply as OrderApiResponse.
     */
    @POST("add-paid-profile/")
    fun getOrdreId(@Header("Authorization") authorization: String,
                   @Body orderIdRequest: OrderIdRequest
    ): Call<OrderApiResponse>

    /**
     * The questionId argument fills {id}. An OrderIdQuestionRequest is sent as the body, and the
     * reply is parsed as OrderApiQuestionResponse.
     */
    @POST("questions/{id}/init_payment/")
    fun getOrdreIdQuestion(@Header("Authorization") authorization: String,
                           @Path("id") questionId: String,
                           @Body orderIdQuestionRequest: OrderIdQuestionRequest
    ): Call<OrderApiQuestionResponse>

    /**
     * The orderId argument becomes a path segment before the PurchaseRequest body, as in
     * update-paid-profile/ABC/.
     */
    @POST("update-paid-profile/{orderId}/")
    fun purchaseProfile(@Header("Authorization") authorization: String,
                        @Path("orderId") orderId: String,
                        @Body purchaseRequest: PurchaseRequest
    ): Call<PurchaseProfileResponse>

    @POST("https://securegw-stage.paytm.in/order/status")
    fun reVerifyPaytmStatus(@Body reVerifyPaytmStatusRequest: ReVerifyPaytmStatusRequest): Call<JSONObject>

    /**
     * Lists question threads, parsed as AllMessageResponse.
     */
    @GET("questions")
    fun getAllMessages(@Header("Authorization") authorization: String): Call<AllMessageResponse>

    /**
     * Sends four form fields, with the Int language written as its decimal string. A body looks
     * like title=T&language=1&question_id=Q&question_type=P.
     */
    @FormUrlEncoded
    @POST("questions/")
    fun askQuestion(@Header("Authorization") authorization: String,
                    @Field("title") title: String,
                    @Field("language") language: Int,
                    @Field("question_id") question_id: String,
                    @Field("question_type") question_type: String
    ): Call<QuestionModelList>

    /**
     * The fixed is_new=1 query is part of the path string. Language travels as a header here, not
     * as a query.
     */
    @GET("questions/templates/?is_new=1")
    fun askQuestionTemplates(@Header("Authorization") authorization: String,
                             @Header("LANGUAGE") language: Int): Call<List<AskQuestionTemplate>>

    /**
     * Sample categories are parsed into SampleQandA using only the Authorization header.
     */
    @GET("questions/sample-categories/")
    fun getSampleQA(@Header("Authorization") authorization: String): Call<SampleQandA>

    /**
     * questionId fills {id}. The QuestionPaymentRequest is sent as the body.
     */
    @POST("questions/{id}/update-question-payment/")
    fun makeQuestionPayment(@Header("Authorization") authorization: String,
                            @Path("id") questionId: String,
                            @Body questionPaymentRequest: QuestionPaymentRequest
    ): Call<JSONObject>

    /**
     * Posts one form field, message, to the thread chosen by {id}. The reply stays unparsed.
     */
    @FormUrlEncoded
    @POST("questions/{id}/message/")
    fun submitAns(@Header("Authorization") authorization: String,
                  @Path("id") id: String,
                  @Field("message") message: String
    ): Call<ResponseBody>

    /**
     * Deletes under the admin-questions prefix, which differs from the questions prefix used by
     * the other question methods. The reply stays unparsed.
     */
    @DELETE("admin-questions/{id}/")
    fun deleteMessages(@Header("Authorization") authorization: String,
                       @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * This path has no trailing slash, and the id becomes the final segment, so id "57" gives
     * questions/57.
     */
    @GET("questions/{id}")
    fun getMessages(@Header("Authorization") authorization: String,
                    @Path("id") id: String
    ): Call<QuestionModelList>

    /**
     * Returns every profile under the account as GetAllProfileResponse.
     */
    @GET("get-profiles/")
    fun getAllProfiles(@Header("Authorization") authorization: String): Call<GetAllProfileResponse>

    /**
     * Takes no header arguments at all. The language list is parsed into a List of
     * LanguageListResponse.
     */
    @GET("masters/languages")
    fun getLanguageList(): Call<List<LanguageListResponse>>

    /**
     * FAQs come back as a List of FAQResponse.
     */
    @GET("masters/faqs")
    fun getFAQ(@Header("Authorization") authorization: String): Call<List<FAQResponse>>

    /**
     * The language is sent as an Int header, converted to its decimal string.
     */
    @GET("get/relations/")
    fun getRelations(@Header("Authorization") authorization: String,
                     @Header("LANGUAGE") language: Int): Call<List<RelationClass>>

    /**
     * Uses PUT rather than POST. The RelationRequest body is sent, and the reply is parsed as
     * UserData.
     */
    @PUT("add-free-profile/")
    fun addNewProfile(@Header("Authorization") authorization: String,
                      @Body relationRequest: RelationRequest
                      ): Call<UserData>

    /**
     * Sends a SetProfileQuestionRequest body. The path has no trailing slash, and the reply stays
     * unparsed.
     */
    @POST("users/set-profile-question")
    fun setProfileQuestions(@Header("Authorization") authorization: String,
                            @Body setProfileQuestionRequest: SetProfileQuestionRequest
    ): Call<ResponseBody>

    /**
     * Reads the completeness data, parsed into the ProfileCompletences type of the same name.
     */
    @GET("users/profile/completeness")
    fun ProfileCompletences(@Header("Authorization") authorization: String): Call<ProfileCompletences>

    /**
     * The Int language header picks the language of the returned GetMoreProfileQuestionResponse.
     */
    @GET("users/get-profile-questions")
    fun getProfileQuestionsNew(@Header("Authorization") authorization: String, @Header("LANGUAGE") language: Int): Call<GetMoreProfileQuestionResponse>

    /**
     * Shares its path with updateProfile, but uses GET and has no body.
     */
    @GET("users/profile/")
    fun getProfile(@Header("Authorization") authHeader: String): Call<UserData>

    /**
     * The absolute URL sends this call to the public Google time zone API instead of the base URL.
     * Location, timestamp and key are all caller-supplied query strings, and no Authorization
     * header is declared.
     */
    @GET("https://maps.googleapis.com/maps/api/timezone/json")
    fun getTimeZone(@Query("location") location: String,
                    @Query("timestamp") timestamp: String,
                    @Query("key") key: String): Call<GetTimeZoneResponse>

    /**
     * Takes no header arguments. Countries are parsed as a List of CountryReponse.
     */
    @GET("masters/countries")
    fun getCountries(): Call<List<CountryReponse>>

    /**
     * Shares its path with getProfile but uses PUT. The body is declared before the header, which
     * Retrofit allows.
     */
    @PUT("users/profile/")
    fun updateProfile(@Body updateProfileRequest: UpdateProfileRequest, @Header("Authorization") authHeader: String): Call<UserData>

    /**
     * The fixed limit=100000&offset=0 asks for up to 100000 transactions in one page.
     */
    @GET("users/get-wallet-transactions?limit=100000&offset=0")
    fun getWalletTransactions(@Header("Authorization") authorization: String): Call<GetWalletTransactionResponse>

    /**
     * DELETE with no body. The reply stays unparsed.
     */
    @DELETE("users/profile-image/")
    fun deleteProfileImage(@Header("Authorization") authHeader: String): Call<ResponseBody>


    /**
     * profile_id fills the path segment. The reply is parsed as DeleteProfileResponse.
     */
    @DELETE("delete-profile/{profile_id}/")
    fun deleteProfile(@Header("Authorization") authorization: String,
                      @Path("profile_id") profile_id: String
    ): Call<DeleteProfileResponse>

    /**
     * Combines a path profile_id with a device_id query, as in get-profile-token/12/?device_id=D.
     */
    @GET("get-profile-token/{profile_id}/")
    fun getProfileToken(@Header("Authorization") authorization: String,
                        @Path("profile_id") profile_id: String,
                        @Query("device_id") device_id: String
    ): Call<TokenResponse>

    @Multipart
    @POST("users/profile-image/")
    fun uploadProfileImage(@Part image: MultipartBody.Part, @Header("Authorization") authHeader: String): Call<UserData>

    /**
     * The LANGUAGE header is a String here, while most other methods pass an Int. The reply is
     * parsed into StaticResponse.
     */
    @GET("masters/static-content")
    fun getStaticData(@Header("Authorization") authorization: String, @Header("LANGUAGE") language: String): Call<StaticResponse>

    /** The same static content, unparsed, for HangonActivity which reads it as raw JSON. */
    @GET("masters/static-content")
    fun getStaticDataBody(@Header("Authorization") authorization: String, @Header("LANGUAGE") language: String): Call<ResponseBody>

    /**
     * Posts the language as an Int form field, written as its decimal string.
     */
    @FormUrlEncoded
    @POST("users/language/")
    fun setLanguage(@Header("Authorization") authorization: String,
                    @Field("language") language: Int): Call<ResponseBody>

    /**
     * mobile_numbers is one form value, sent exactly as the string the caller gives, next to the
     * message field.
     */
    @FormUrlEncoded
    @POST("send-referrals/")
    fun sendReferralMessage(@Header("Authorization") authorization: String,
                                       @Field("mobile_numbers") mobile_numbers: String,
                                            @Field("message") message: String): Call<ResponseBody>

    /**
     * PUT with an UpdateSecondary body. The body comes before the header.
     */
    @PUT("users/email/update")
    fun updateEmailNew(@Body updateEmailRequest: UpdateSecondary, @Header("Authorization") authHeader: String): Call<EmailUpdateResponse>

    /**
     * The reply reuses the DeleteProfileResponse type.
     */
    @POST("users/email/verify-email")
    fun verifySecondary(@Body verifySecondaryRequest: VerifySecondaryRequest, @Header("Authorization") authHeader: String): Call<DeleteProfileResponse>

    /**
     * Sends a SendReferralDataRequest body to refer/. The reply stays unparsed.
     */
    @POST("refer/")
    fun refer(
        @Header("Authorization") authorization: String,
        @Body sendReferralDataRequest: SendReferralDataRequest
    ): Call<ResponseBody>

    /**
     * The Int card_id is turned into a path segment through toString. card_option is the only form
     * field.
     */
    @FormUrlEncoded
    @POST("cards/{card_id}/action/")
    fun setAction(@Path("card_id") card_id: Int, @Header ("Authorization") authorization: String,
                  @Field("card_option") cardOption: String): Call<ResponseBody>

    /**
     * The Boolean is_favorite becomes "true" or "false" in the form body. Two path arguments fill
     * card_id and type.
     */
    @FormUrlEncoded
    @POST("cards/{card_id}/favorite/{type}")
    fun setFavourite(@Path("card_id") card_id: Int, @Header ("Authorization") authorization: String,
                     @Field("is_favorite") isFavourite: Boolean,
                     @Path("type") type:String): Call<ResponseBody>

    /**
     * cardId is a String path segment. The feedback text is sent as a form field.
     */
    @FormUrlEncoded
    @POST("insights/card-feedback/{cardId}")
    fun setFeedback(@Header ("Authorization") authorization: String,
                    @Path("cardId") cardId : String,
                    @Field("feedback") feedback: String): Call<ResponseBody>

    /**
     * The Int card_id and the String type fill the two path segments. The duration is sent as a
     * form field.
     */
    @FormUrlEncoded
    @POST("cards/{card_id}/display/{type}")
    fun setCardDuration(@Header ("Authorization") authorization: String,
                        @Path("card_id") card_id : Int,
                        @Field("duration") duration: String,
                        @Path("type") type: String): Call<ResponseBody>

    /**
     * Posts the notification_type as a form field. It differs from setViewedNotification only in
     * path.
     */
    @FormUrlEncoded
    @POST("notifications/set_clicked")
    fun setClickedNotification(@Header ("Authorization") authorization: String,
                        @Field("notification_type") notification_type: String): Call<ResponseBody>

    /**
     * Same single field as setClickedNotification, sent to set_viewed.
     */
    @FormUrlEncoded
    @POST("notifications/set_viewed")
    fun setViewedNotification(@Header ("Authorization") authorization: String,
                               @Field("notification_type") notification_type: String): Call<ResponseBody>


    /**
     * Account deletion uses DELETE with just the Authorization header and parses a
     * DeleteAccountResponse.
     */
    @DELETE("users/delete-user-account/")
    fun deleteUserAccount(@Header("Authorization") authorization: String): Call<DeleteAccountResponse>

    /**
     * Uses PUT with both headers and an AcknowledgeRequest body. The reply stays unparsed.
     */
    @PUT("cards/acknowledge/")
    fun acknowledge(@Header ("Authorization") authorization: String,
                    @Header ("LANGUAGE") language: Int,
                    @Body acknowledgeRequest: AcknowledgeRequest): Call<ResponseBody>


    /**
     * Takes the language header plus the image_type query and parses the reply into AllCards.
     */
    @GET("cards/all")
    fun getAllCards(@Header ("Authorization") authorization: String,
                    @Header ("LANGUAGE") language: Int, @Query("image_type") image_type: String): Call<AllCards>

    /**
     * Same arguments as getAllCards, but returns AllDataResponse from users/all-details.
     */
    @GET("users/all-details")
    fun getAllData(@Header ("Authorization") authorization: String,
                    @Header ("LANGUAGE") language: Int, @Query("image_type") image_type:String): Call<AllDataResponse>

    /**
     * Takes no Authorization argument. Restoring an account needs only the
     * ArchivedDeleteAccountRequest body.
     */
    @POST("users/revert-delete-user-account/")
    fun revertDeleteAccount(@Body archivedDeleteAccountRequest: ArchivedDeleteAccountRequest): Call<UserData>

    //Compatibility
    @GET("compatibility/cards/")
    fun getCompatibilityCards(@Header ("Authorization") authorization: String,
                              @Query("connection_id") connectionId: String): Call<ArrayList<CompatibilityMatch>>

    /**
     * Reads scores with only the Authorization header, parsed as CompMatchResponse.
     */
    @GET("compatibility/new-score-list/")
    fun getCompatibilityUsers(@Header ("Authorization") authorization: String): Call<CompMatchResponse>

    /**
     * duration is sent as a form field, while match_id and action fill the path, as in
     * cards/M/favorite/A/.
     */
    @FormUrlEncoded
    @POST("compatibility/cards/{match_id}/favorite/{action}/")
    fun makeMatchFavourite(@Header ("Authorization") authorization: String,
                           @Field("duration") duration: String,
                            @Path("match_id") matchId : String,
                           @Path("action") action: String
                           ): Call<ResponseBody>

    /**
     * requestId fills the path with no trailing slash. The action is sent as a form field, and the
     * reply is parsed as AcceptRejectResponse.
     */
    @FormUrlEncoded
    @POST("compatibility/action-on-request/{requestId}")
    fun acceptRejectRequest(@Header ("Authorization") authorization: String,
                            @Path("requestId") requestId : String,
                            @Field("action") action: String): Call<AcceptRejectResponse>


    /**
     * duration and rating are both string form fields, and the match id fills the path.
     */
    @FormUrlEncoded
    @POST("compatibility/cards/{match_id}/rate/")
    fun makeMatchRate(@Header ("Authorization") authorization: String,
                      @Field("duration") duration: String,
                       @Field("rating") rate : String,
                           @Path("match_id") matchId : String): Call<ResponseBody>

    /**
     * Takes no Authorization argument. The version and device type are sent as query strings.
     */
    @GET("check/app-version")
    fun checkVersion(@Query("version") version: String, @Query("device_type") deviceType: String): Call<VersionResponse>

    /**
     * Takes no Authorization argument and checks the device by its id in the query.
     */
    @GET("users/check-blocked/")
    fun checkBlock(@Query("device_id") device_id: String): Call<BlockResponse>

    /**
     * Shares its path with saveAreaOfLife, but sends an AreaofLifeResponse body without a language
     * header and leaves the reply unparsed.
     */
    @POST("users/area-of-life/")
    fun setAreaofLife(@Header ("Authorization") authorization: String, @Body areaofLifeResponse: AreaofLifeResponse): Call<ResponseBody>

    /**
     * Sends a QuoteActionRequest body. The reply stays unparsed.
     */
    @POST("contents/action/")
    fun setActionQuote(@Header ("Authorization") authorization: String, @Body quoteActionRequest: QuoteActionRequest): Call<ResponseBody>

    /**
     * PUT to one match id. Even for a single match, the reply is parsed as an ArrayList of
     * NewCompatibilityResponse.
     */
    @PUT("compatibility/new-score/{match_id}/")
    fun updateMatch(@Header("Authorization")  authorization: String, @Body sendNewMatchRequest: SendNewMatchRequest, @Path("match_id") matchId: String): Call<ArrayList<NewCompatibilityResponse>>

    /**
     * POST to the same new-score path that updateMatch uses for PUT, with no match id.
     */
    @POST("compatibility/new-score/")
    fun addNewCompatibility(@Header("Authorization")  authorization: String, @Body sendNewMatchRequest: SendNewMatchRequest): Call<ArrayList<NewCompatibilityResponse>>

    /**
     * Same endpoint and body type as addNewCompatibility. Only the parse target differs: an
     * ArrayList of NosaveResult.
     */
    @POST("compatibility/new-score/")
    fun addNewCompatibilityNoSave(@Header("Authorization")  authorization: String, @Body sendNewMatchRequest: SendNewMatchRequest): Call<ArrayList<NosaveResult>>

    /**
     * The argument named orderId fills {profileId}. relation is a form field.
     */
    @FormUrlEncoded
    @POST("update-relation/{profileId}/")
    fun updateRelation(@Header ("Authorization") authorization: String,
                       @Path("profileId") orderId: String,
                       @Field("relation") relation: String): Call<ResponseBody>

    /**
     * Compatible users come back as an ArrayList of CompatibleUserResponse.
     */
    @GET("compatibility/compatible-users/")
    fun compatibilityUserList(@Header ("Authorization") authorization: String) : Call<ArrayList<CompatibleUserResponse>>

    /**
     * This path has no trailing slash. The SendCompatibityRequest body is sent, and the reply is
     * parsed as Message.
     */
    @POST("compatibility")
    fun createCompatibility(@Header ("Authorization") authorization: String, @Body sendCompatibityRequest: SendCompatibityRequest): Call<Message>

    /**
     * connectionId fills the path. The reply is parsed as Message.
     */
    @DELETE("compatibility/{connection_id}/")
    fun deleteCompatibility(@Header ("Authorization") authorization: String, @Path("connection_id") connectionId: String) : Call<Message>

    /**
     * user_id and block are both string form fields.
     */
    @FormUrlEncoded
    @POST("compatibility/manage-block")
    fun blockUser(@Header ("Authorization") authorization: String, @Field("user_id") userId: String, @Field("block") block: String) : Call<Message>

    /**
     * Sends a SearchRequest body and parses a SearchResponse.
     */
    @POST("compatibility/search")
    fun searchUser(@Header ("Authorization") authorization: String, @Body searchRequest: SearchRequest) : Call<SearchResponse>

    /**
     * The fixed request_types=1,2,3 is part of the path string, so the comma list goes out as
     * written.
     */
    @GET("compatibility/accepted-match-request/?request_types=1,2,3")
    fun acceptedMatchRequest(@Header("Authorization") authorization: String) : Call<ArrayList<AcceptedMatchResponse>>

    /**
     * Carries the same fixed request_types list as acceptedMatchRequest, sent to the
     * received-requests path.
     */
    @GET("compatibility/received-match-requests/?request_types=1,2,3")
    fun receviceMatchRequest(@Header("Authorization") authorization: String) : Call<ArrayList<ReceiveRequest>>

    /**
     * Sends a SendRequest body. The reply is parsed as RequestStatusResponse.
     */
    @POST("compatibility/send-match-request/")
    fun sendRequest(@Header("Authorization") authorization: String, @Body sendRequest: SendRequest) : Call<RequestStatusResponse>

    /**
     * Uses the same SendRequest body type as sendRequest, but leaves the reply unparsed.
     */
    @POST("compatibility/cancel-match-request/")
    fun cancelRequest(@Header("Authorization") authorization: String, @Body sendRequest: SendRequest) : Call<ResponseBody>

    /**
     * Sends a SendRequestInstall body. The reply stays unparsed.
     */
    @POST("compatibility/match-request-on-refer")
    fun matchOnRefer(@Header("Authorization") authorization: String, @Body sendRequest: SendRequestInstall) : Call<ResponseBody>

    /**
     * Posts a DeviceInfo body with the Authorization header.
     */
    @POST("users/device-info/")
    fun addOtherDetails(@Header("Authorization") authorization: String, @Body deviceInfo: DeviceInfo) : Call<ResponseBody>

    /**
     * The header here is named language in lowercase. HTTP header names are case-insensitive, so
     * it matches LANGUAGE elsewhere. The Int is sent as its decimal string.
     */
    @POST("users/area-of-life/")
    fun saveAreaOfLife(@Header("Authorization") authorization: String, @Header("language") language: Int, @Body is_selected: SaveInterestRequest) : Call<InterestUpdateResponse>

    /**
     * The date of birth goes as a single form field. The reply reuses DeleteProfileResponse.
     */
    @FormUrlEncoded
    @POST("users/below_age/attempt")
    fun belowAgeUser(@Header("Authorization") authorization: String, @Field("date_of_birth") dob: String) : Call<DeleteProfileResponse>

    /**
     * A POST with no body or fields, so Retrofit sends an empty body. request_id fills the path.
     */
    @POST("compatibility/request/{request_id}/viewed/")
    fun viewScore(@Header("Authorization") authorization: String, @Path("request_id") request_id: String) : Call<ResponseBody>

    /**
     * Sends a SyncContactRequest body and parses an ArrayList of ContactResponse.
     */
    @POST("compatibility/fetch-app-users/")
    fun syncContact(@Header("Authorization") authorization: String, @Body syncContactRequest: SyncContactRequest) : Call<ArrayList<ContactResponse>>

    /**
     * friend, relation and partner are non-null Strings, so all three query parameters are always
     * sent.
     */
    @GET("compatibility/cards/no-save/")
    fun getCardFromScore(@Header ("Authorization") authorization: String,
                              @Query("friend") friend: String,
                              @Query("relation") relation: String,
                              @Query("partner") partner: String) : Call<ArrayList<CardNoConnection>>

    /**
     * The Float rating becomes its string form, so 4.5f sends rating=4.5. The Int id fills the
     * path.
     */
    @FormUrlEncoded
    @POST("questions/feedback/{id}")
    fun questionFeedBack(@Header ("Authorization") authorization: String,
                         @Path("id") id: Int,
                         @Field("rating") rating: Float,
                         @Field("user_reaction") user_reaction: String,
                         @Field("astro_id") astro_id: String): Call<ResponseBody>
}
