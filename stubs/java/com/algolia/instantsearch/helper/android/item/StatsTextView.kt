/* Stand-in for InstantSearch Android 2.x StatsTextView (com.algolia.instantsearch.helper.android.item). */
package com.algolia.instantsearch.helper.android.item

import android.widget.TextView
import com.algolia.instantsearch.helper.stats.StatsView

class StatsTextView(val view: TextView) : StatsView<String> {
    override fun setText(text: String) {
        view.text = text
    }
}
