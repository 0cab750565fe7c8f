/*
 * Shows a maintenance message and when the service returns, both taken from the launching intent.
 * getTimeStamp reads the end time as a UTC timestamp and formats it in the device time zone. It
 * shows only the time if the day of month matches today's, and the day, month and time otherwise.
 * Back closes the whole task.
 */
package com.valvinex.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import kotlinx.android.synthetic.main.activity_maintance.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MaintanceActivity : AppCompatActivity() {
    private var today: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintance)
        // The day of month without padding, such as "7", which getTimeStamp pads before comparing.
        today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

        val message =  intent.getStringExtra(Constant.KEY_USER_STATUS_MESSAGE)
        val endTime =  intent.getStringExtra(Constant.END_TIME)
        tvMessage.text = message
        tvbacktime.text = "We will be back at \n" + getTimeStamp(endTime)
    }

    fun getTimeStamp(dateStr: String?): String? {
        val date: Date
        val  display: String
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
        // Pads one-digit days so "7" becomes "07", matching the two-digit "dd" output below.
        today =
            if (today!!.length < 2) "0$today" else today
        try {
            date = formatter.parse(dateStr)
            // Only the day of month is compared. An end time on the same day number shows as a
            // bare time like "10:30 PM".
            if (SimpleDateFormat(
                    "dd",
                    Locale.ENGLISH
                ).format(date) == today
            ) {
                val dateformat = SimpleDateFormat(
                    "hh:mm a",
                    Locale.ENGLISH
                )
                dateformat.timeZone = TimeZone.getDefault()
                display = dateformat.format(date).toString()
            } else {
                val dateformat = SimpleDateFormat(
                    "dd LLL, hh:mm a",
                    Locale.ENGLISH
                )
                dateformat.timeZone = TimeZone.getDefault()
                display = dateformat.format(date).toString()
            }
            return display
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // On a parse error the caller's text ends right after the "We will be back at" line.
        return ""
    }

    override

    fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task, so back leaves
        // the app instead of returning to a previous screen.
        finishAffinity()
    }

}
