package com.valvinex.app.config

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The chat list's layout manager: a LinearLayoutManager whose orientation the caller sets.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)
