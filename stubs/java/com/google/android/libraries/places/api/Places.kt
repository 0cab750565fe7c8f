/*
 * Stand-in for Google Places (com.google.android.libraries.places.api.Places): the hosted service
 * can't be had here, so the client answers from a small local list of cities with their coordinates
 * (places/cities.json on the class path, kept in stubs/java/places/).
 */
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.LocalPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return LocalPlacesClient
    }
}
