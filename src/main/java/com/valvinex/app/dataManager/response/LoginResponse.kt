/*
 * Carries sign-in data: phone details, verification id, auth medium, device id, OTP and a message.
 * Every field is nullable, and as a Serializable data class it can go through Java serialization
 * as one object.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginResponse(@Expose
                         @SerializedName("message")
                         var message: String?,
                         @Expose
                         @SerializedName("country_code")
                         var countryCode: String?,
                         @Expose
                         @SerializedName("mobile_number")
                         var mobileNumber: String?,
                         var type: Int?,
                         @Expose
                         @SerializedName("verification_id")
                         var verificationId: String?,
                         @Expose
                         @SerializedName("auth_medium")
                         var auth_medium: String?,

                         @Expose
                         @SerializedName("device_id")
                         var device_id: String?,

                         @Expose
                         @SerializedName("otp")
                         var otp: String?) : Serializable
