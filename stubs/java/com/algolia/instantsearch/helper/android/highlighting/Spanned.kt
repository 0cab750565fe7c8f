/* Stand-in for InstantSearch Android 2.x highlighting on Android (com.algolia.instantsearch.helper.android.highlighting). */
package com.algolia.instantsearch.helper.android.highlighting

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import com.algolia.instantsearch.core.highlighting.HighlightedString

/** The text with the span over each matched part. */
fun HighlightedString.toSpannedString(span: ParcelableSpan = StyleSpan(Typeface.BOLD)): SpannedString {
    val builder = SpannableStringBuilder()
    for ((text, highlighted) in tokens) {
        val start = builder.length
        builder.append(text)
        if (highlighted) builder.setSpan(CharacterStyle.wrap(span as CharacterStyle), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(builder)
}
