/* Stand-in for InstantSearch Android 2.x inflate helper (com.algolia.instantsearch.helper.android). */
package com.algolia.instantsearch.helper.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
