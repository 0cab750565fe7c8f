/*
 * Supplies a DatePicker date-change listener whose handler takes no action for any date it
 * receives.
 */
package com.valvinex.app.fragment

import android.widget.DatePicker

class InitViewDateChangedListener : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    }
}
