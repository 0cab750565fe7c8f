/*
 * Lazily created singleton that reads the device's ANDROID_ID setting.
 */
package com.valvinex.app.config

import android.content.Context
import android.provider.Settings

class ConfigBuildType() {
    companion object {
        var INSTANCE: ConfigBuildType? = null
        val instance: ConfigBuildType
            @JvmName("instance") get() {
                if (INSTANCE == null) {
                    INSTANCE = ConfigBuildType()
                }
                return INSTANCE!!
            }
        /**
         * Returns the same instance that the instance property creates on first access.
         */
        fun getInstance() = instance
    }

    fun getDevcieId(context: Context): String {
        try {
            val android_id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return android_id
        } catch (ex: Exception) {
            return ""
        }
    }


}
