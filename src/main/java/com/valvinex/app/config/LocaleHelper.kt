package com.valvinex.app.config

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Makes locale the default and the configuration of context's resources, and returns a context
     * whose resources read strings in that locale.
     */
    fun setLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val res = context.resources
        val conf = Configuration(res.configuration)
        conf.setLocale(locale)
        res.updateConfiguration(conf, res.displayMetrics)
        return context.createConfigurationContext(conf)
    }
}
