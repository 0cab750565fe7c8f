/*
 * Stand-in for the Google Places client (com.google.android.libraries.places.api.net): autocomplete
 * and place lookup over the local list of cities (see Places), answered as play-services Tasks.
 */
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

class FindAutocompletePredictionsRequest private constructor(val query: String?, val typeFilter: TypeFilter?) {
    class Builder {
        private var query: String? = null
        private var typeFilter: TypeFilter? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun build() = FindAutocompletePredictionsRequest(query, typeFilter)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

/** Every entry of the list is a city, so a CITIES filter keeps them all. */
internal object LocalPlacesClient : PlacesClient {
    private class City(val id: String, val name: String, val region: String, val latLng: LatLng) {
        val fullText get() = "$name, $region"
    }

    private val cities: List<City> by lazy {
        val stream = LocalPlacesClient::class.java.classLoader?.getResourceAsStream("places/cities.json")
        stream?.bufferedReader()?.use { r ->
            Json.parseToJsonElement(r.readText()).jsonArray.map { e ->
                val c = e.jsonObject
                fun text(key: String) = c.getValue(key).jsonPrimitive.content
                City(text("id"), text("name"), text("region"), LatLng(text("lat").toDouble(), text("lng").toDouble()))
            }
        } ?: emptyList()
    }

    /** Cities where a word of the name or region starts with the text typed. */
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val text = request.query.orEmpty().trim()
        // Unlike the hosted service, which searches its own place data, this stub only matches the
        // bundled list: it keeps a city when a word of "name, region", or the whole string, starts
        // with the trimmed text, ignoring case. For "Springfield, Ohio", "spr" and "oh" match but
        // "field" does not.
        val found = if (text.isEmpty()) emptyList() else cities.filter { city ->
            city.fullText.split(Regex("[\\s,]+")).any { it.startsWith(text, ignoreCase = true) } ||
                city.fullText.startsWith(text, ignoreCase = true)
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse(found.map { AutocompletePrediction(it.id, it.name, it.fullText, text) }))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val city = cities.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "NOT_FOUND: ${request.placeId}")))
        val fields = request.placeFields
        return Tasks.forResult(FetchPlaceResponse(Place(
            city.id.takeIf { Place.Field.ID in fields },
            city.name.takeIf { Place.Field.NAME in fields },
            city.latLng.takeIf { Place.Field.LAT_LNG in fields },
        )))
    }
}
