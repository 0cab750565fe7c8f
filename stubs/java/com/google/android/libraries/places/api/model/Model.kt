/* Stand-in for Google Places model classes (com.google.android.libraries.places.api.model). */
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

enum class TypeFilter { CITIES }

/** A place, holding only the fields that were asked for. */
class Place(val id: String?, val name: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, LAT_LNG }
}

/** A suggestion for the text typed; the style, when given, marks the part that matched it. */
class AutocompletePrediction(val placeId: String, private val primaryText: String, private val fullText: String, private val matched: String) {
    fun getPrimaryText(style: CharacterStyle?): SpannableString = styled(primaryText, style)

    fun getFullText(style: CharacterStyle?): SpannableString = styled(fullText, style)

    private fun styled(text: String, style: CharacterStyle?): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(matched, ignoreCase = true)
        if (style != null && matched.isNotEmpty() && start >= 0) {
            spannable.setSpan(CharacterStyle.wrap(style), start, start + matched.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
