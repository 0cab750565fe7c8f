/*
 * Converts date and time strings between the server's layouts (ISO-style yyyy-MM-dd'T'HH:mm:ss,
 * dd-MM-yyyy HH:mm:ss, bare HH:mm:ss and others) and the app's display and picker layouts, and to
 * and from epoch milliseconds. Methods that parse or format create their SimpleDateFormat objects
 * on each call, and the only mutable state is the lazily created instance, so calls can come in
 * any order. The zone matters most: some methods read input as UTC and print in the device zone,
 * others parse and print both in the device zone, and a few print in UTC, so mixing one method's
 * output with another's parser can shift a value by the zone offset. Failure handling differs per
 * method: many return the input unchanged, an empty string, 0 or the current time, while some let
 * ParseException reach the caller.
 */
package com.valvinex.app.config

import android.text.format.DateFormat
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeUtil {

    companion object {
        /**
         * Public, unlike the other patterns, so callers outside this class can pass it to
         * getFormattedDate; it uses only digits and an underscore.
         */
        val FILE_NAME_DATETIME_FORMAT = "ddMMyyyy_HHmmss"
        /**
         * ISO-style local date-time with a literal T and no zone or fraction, so the zone always
         * comes from the formatter that reads or writes it.
         */
        private val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private val SERVER_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss"
        /**
         * Same layout as java.util.Date.toString(); the formatters using it set no locale, so day
         * and month names must match the default locale.
         */
        private val SERVER_CALENDAR_DATE_TIME_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy"

        // for server side format
        private val SERVER_SIDE_FORMAT = "MM-dd-yyyy HH:mm:ss"
        private val SERVER_DATE_ONLY = "dd-MM-yyyy"

        //for server side format only date
        private val SERVER_DATE_compare = "d-MM-yyyy"
        private val SERVER_DATE_compare_convert = "dd-M-yyyy"

        //for server side format only date
        private val SERVER_DATE_ONLY_TEXT = "d-M-yyyy"

        private val SERVER_DATE_GIVEN_TEXT = "M/dd/yyyy"
        private val SERVER_TIME_FORMAT_WITHOUT_SEC = "HH:mm"

        private val SERVER_TIME_DATE_FORMAT_WITHOUT_SEC = "dd-M-yyyy HH:mm" // receiving format.
        private val SERVER_TIME_FORMAT = "HH:mm:ss"
        private val SERVER_NEW_DATE_FORMAT = "MM/dd/yyyy"
        private val CURRENT_DATE = "yyyy-MM-dd"
        /**
         * Same pattern as DATE_CALENDAR_FORMAT and SERVER_DATE_compare_convert, so getCurrentDate
         * output and getdatecompareForTime output share one shape and can be compared as text.
         */
        private val TODAY_CURRENT_DATE = "dd-M-yyyy"
        private val APP_DATE_FORMAT = "dd/MM/yyyy"
        private val APP_TIME_FORMAT = "h:mm a"

        private val APP_DATE_TIME_FORMAT = "dd MMMM yyyy | hh:mm a"
        private val APP_DATE_TIME_FORMAT_OTHER = "MM/dd/yy | hh:mm a"
        private val CHAT_DATE_FORMATE = "dd MMM, hh:mm a"
        private val APP_DATE_TIME_FORMAT_ = "dd.MM.yy - HH:mm"
        private val APP_DAY_FORMAT = "dd"
        private val APP_MONTH_PICKER_FORMAT = "MM"
        private val APP_YEAR_PICKER_FORMAT = "yyyy"
        private val APP_WEAK_DAY_FORMAT = "EEE"
        private val APP_MONTH_FORMAT = "MMM"
        private val APP_FULL_MONTH_FORMAT = "MMMM"
        /**
         * Separators used when building picker strings by hand in getTimePickerTime and
         * getDatePickerDate(year, month, dayOfMonth).
         */
        private val DATE_PICKER_SEPERATOR = "-"
        private val TIME_PICKER_SEPERATOR = ":"
        private val DATE_PICKER_FORMAT = "dd-MM-yyyy"
        private val DATE_CALENDAR_FORMAT = "dd-M-yyyy"
        private val TIME_PICKER_FORMAT = "HH:mm"

        /**
         * Read once when the companion object is initialised, so the picker conversions keep this
         * zone even if the device zone changes later, while formatters elsewhere pick up the
         * default zone each time they are created.
         */
        private val APP_TIME_ZONE = TimeZone.getDefault()

        private var instance: DateTimeUtil? = null

        /**
         * Creates the shared instance on the first call and returns that same object afterwards;
         * it holds no per-instance state and mainly serves as the receiver for the member
         * functions and extensions.
         */
        fun getInstance(): DateTimeUtil {
            if (instance == null) {
                instance = DateTimeUtil()
            }
            return instance as DateTimeUtil
        }
    }

    /**
     * Member extension, so it can only be called where a DateTimeUtil is the receiver, such as
     * inside this class or a with(...) block; it formats in the given zone, the device zone by
     * default, with the default locale.
     */
    fun Date.formatTo(
        dateFormat: String,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * Counterpart of formatTo with server defaults: reads dd-MM-yyyy HH:mm:ss as UTC. parse
     * ignores trailing text but throws ParseException when the start does not match, so callers
     * must handle it.
     */
    fun String.toDate(
        dateFormat: String = SERVER_DATE_TIME_FORMAT,
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    /**
     * Returns whole years elapsed between two yyyy-MM-dd'T'HH:mm:ss strings, both read in the
     * device zone; a parse failure throws. Time of day is ignored, and the one-argument getAge
     * supplies the current time as endTime.
     */
    fun getAge(startTime: String, endTime: String): String {
        var startDate: Date =
            SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(startTime)
        var currentDate: Date =
            SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(endTime)

        val startCal = getCalendar(startDate)
        val endCal = getCalendar(currentDate)
        var diff = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)
        // Lowers the year gap by one when the end falls earlier in the year than the start: with
        // start on month 6 day 15 and years 10 apart, an end on day 14 of month 6 gives 9 and an
        // end on day 15 gives 10. Comparing 0-based Calendar.MONTH values works because both sides
        // use them.
        if (startCal.get(Calendar.MONTH) > endCal.get(Calendar.MONTH) ||
            (startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) && startCal.get(Calendar.DATE) > endCal.get(
                Calendar.DATE
            ))
        )
            diff--
        return diff.toString()
    }

    /**
     * Reshapes a Date.toString()-style string into dd-M-yyyy, so day 5 of month 3 gives 05-3
     * followed by the year. The zone text in the input is honoured and the output uses the device
     * zone, so the day can change; a parse failure throws.
     */
    fun getAppCalendarDateFromServerCalendarDate(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_CALENDAR_DATE_TIME_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(DATE_CALENDAR_FORMAT);
        return format.format(date);
    }

    /**
     * Formats epoch millis as dd MMM, hh:mm a with English month names in the device zone; a
     * moment at local 21:40 prints with 09:40 PM.
     */
    fun getAppDateFormat(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(CHAT_DATE_FORMATE, Locale.ENGLISH)
            sdf.format(Date(timeStamp))
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Keeps only the date part of dd-MM-yyyy HH:mm:ss and prints dd/MM/yyyy; both steps use the
     * device zone so the day never shifts, and on any failure the original text is returned for
     * display as is.
     */
    fun getAppDateFromServerDate(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDate;
        }
    }

    /**
     * Date-only variant: 07-03-yyyy becomes 07/03/yyyy, or the input is returned on failure.
     */
    fun getAppDateFromServerDateOnly(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_ONLY, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDate;
        }
    }

    /**
     * Returns the instant of a dd-MM-yyyy HH:mm:ss string read as UTC, unlike
     * getAppDateFromServerDate, which reads the same layout in the device zone; a parse failure
     * throws.
     */
    fun getAppDateFromServerDateOther(serverDateTime: String): Date {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
        inputFormat.timeZone = TimeZone.getTimeZone("UTC");
        val outputFormat: SimpleDateFormat = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        return date;
    }

    /**
     * Reads dd-MM-yyyy HH:mm:ss in the device zone and prints it through Android's DateFormat in
     * the device locale, so 07-03-yyyy 10:00:00 gives March 07, yyyy in English. Any failure is
     * logged and yields an empty string.
     */
    fun getAppDateFromServerDateTime(serverDate: String): String {
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            var mDate = sdf.parse(serverDate)
            var timeInMilliseconds = mDate!!.time
            return DateFormat.format("MMMM dd, yyyy", Date(timeInMilliseconds)).toString();
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Converts UTC dd-MM-yyyy HH:mm:ss to device time as dd-MM-yyyy hh:mm a, so the date can roll
     * over: 18:30:00 UTC on a device at UTC+05:30 becomes 12:00 AM of the next day. Failures are
     * logged and return an empty string.
     */
    fun getAppDateFromServerDateTimeNew(serverDate: String): String {
        try {
            val sourceDate = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH)
            sourceDate.timeZone = TimeZone.getTimeZone("UTC")
            val mDate = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
            mDate.timeZone = TimeZone.getDefault()
            var mDate1 = sourceDate.parse(serverDate)
            var timeInMilliseconds = mDate1!!.time
            return mDate.format(Date(timeInMilliseconds)).toString();
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun getAppDateInLong(appDate: String): Long {
        try {
            val sdf = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            val date: Date  = sdf.parse(appDate.trim()) as Date;
            return date.time;
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Same UTC-to-device conversion and output layout as getAppDateFromServerDateTimeNew, but a
     * failure returns the original string instead of an empty one.
     */
    fun getAppDateTimeFromServerDateOtherTime(serverDateTime: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat: SimpleDateFormat =
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
            outputFormat.timeZone = TimeZone.getDefault()

            val date: Date  = inputFormat.parse(serverDateTime) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDateTime;
        }
    }

    /**
     * Reads the input as UTC; the output formatter has no zone set, so it prints in the device
     * zone as dd MMMM yyyy | hh:mm a with English names, or returns the input on failure.
     */
    fun getAppDateTimeFromServerDateTime(serverDateTime: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_DATE_TIME_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDateTime.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDateTime;
        }
    }

    /**
     * Uses the same display layout as getAppDateTimeFromServerDateTime in the device zone, so a
     * timestamp and a UTC server string for the same instant print alike.
     */
    fun getAppDateTimeFromTimestamp(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(APP_DATE_TIME_FORMAT, Locale.ENGLISH)
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Compact 24-hour variant in the device zone: a local 21:40 prints as dd.MM.yy - 21:40.
     */
    fun getAppDateTimeFromTimestamp_(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(APP_DATE_TIME_FORMAT_, Locale.ENGLISH)
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Takes the clock time from dd-MM-yyyy HH:mm:ss and prints h:mm a, so 14:05:00 gives 2:05 PM;
     * both sides use the device zone, so the value is not shifted.
     */
    fun getAppTimeFromServerDateTime(serverDateTime: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDateTime.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDateTime;
        }
    }

    /**
     * Converts a UTC time slot on the given date to the local app time.
     */
    fun getAppTimeFromServerLocalTimeSlot(timeSlot: String, selectedDate: String): String {
        // Joining the slot with its dd-M-yyyy date makes the UTC-to-local conversion use the
        // offset in force on that day; 09:00 on a device at UTC+05:30 gives 2:30 PM. On failure
        // the raw slot is returned.
        try {
            Log.e("time", "ServerTimeSlot: " + selectedDate + timeSlot)
            val serverDateTime = "$selectedDate $timeSlot"
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_TIME_DATE_FORMAT_WITHOUT_SEC, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.getDefault());
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date  = inputFormat.parse(serverDateTime.trim()) as Date;
            outputFormat.timeZone = TimeZone.getDefault()
            val formatedDate = outputFormat.format(date)
            Log.e("time", "formattedDate: $formatedDate")
            return formatedDate;
        } catch (e: Exception) {
            return timeSlot;
        }
    }

    /**
     * Converts HH:mm:ss to h:mm a with no zone change because both formatters use the device zone;
     * 07:30:00 gives 7:30 AM.
     */
    fun getAppTimeFromServerTime(serverTime: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverTime.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverTime;
        }
    }

    /**
     * Reads HH:mm as UTC on the epoch day and prints it in the device zone, so the offset applied
     * is the one the zone had on that day, which can differ from today's in zones with daylight
     * saving or changed rules.
     */
    fun getAppTimeFromServerTimeSlot(timeSlot: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_TIME_FORMAT_WITHOUT_SEC, Locale.ENGLISH);
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.getDefault());
            val date: Date  = inputFormat.parse(timeSlot.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return timeSlot;
        }
    }

    /**
     * Prints the UTC clock time whatever the device zone: 3,600,000 ms gives 1:00 AM.
     */
    fun getAppTimeFromTimestamp(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT+00:00");
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Builds a Calendar in the device zone; the US locale yields a Gregorian calendar, which
     * getAge reads for year, month and day.
     */
    fun getCalendar(date: Date): Calendar {
        val cal: Calendar = Calendar.getInstance(Locale.US)
        cal.setTime(date)
        return cal
    }

    /**
     * Drops the time from dd-MM-yyyy HH:mm:ss and unpads the month: 07-03-yyyy 10:00:00 gives
     * 07-3-yyyy. A parse failure throws.
     */
    fun getCalendarDateFromCalendarDate(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(DATE_CALENDAR_FORMAT);
        return format.format(date);
    }

    /**
     * Today's date in the device zone as yyyy-MM-dd.
     */
    fun getCurrentCalendarDate(): String {
        val sdf = SimpleDateFormat(CURRENT_DATE)
        val netDate = Date()
        return sdf.format(netDate)
    }

    /**
     * Date 90 days after now in the device zone; adding to DAY_OF_YEAR carries into the next month
     * and year as needed.
     */
    fun getCurrentCalendarDate_90DAY(): String {
        val sdf = SimpleDateFormat(CURRENT_DATE)
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, 90);
        return sdf.format(cal.time)
    }


    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat(TODAY_CURRENT_DATE)
        val netDate = Date()
        return sdf.format(netDate)
    }

    /**
     * Swaps month-first MM-dd-yyyy HH:mm:ss to day-first dd-MM-yyyy and drops the time: 03-07-yyyy
     * 10:00:00 gives 07-03-yyyy. Throws on failure.
     */
    fun getDateFromServerDateOther(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_SIDE_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(DATE_PICKER_FORMAT);
        return format.format(date);
    }

    /**
     * Same month-first to day-first swap for MM/dd/yyyy input.
     */
    fun getDateFromServerNewDate(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_NEW_DATE_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(DATE_PICKER_FORMAT);
        return format.format(date);
    }

    /**
     * Returns epoch milliseconds, not seconds, as text, from dd-MM-yyyy HH:mm:ss read in the
     * device zone; a null or unparsable input throws inside the try and leaves the initial "0".
     */
    fun getDateInMilliesFromServerDate(serverTime: String?): String? {
        var seconds = "0"
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
            var mDate = sdf.parse(serverTime)

            var timeInMilliseconds: Long = mDate.time
            seconds = timeInMilliseconds.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return seconds
    }


    /**
     * Returns the day of month from dd/MM/yyyy and throws on failure. The parser is lenient by
     * default, so 32/01/yyyy rolls over to 1 February and yields 1.
     */
    fun getDatePickerDate(date: String): Int {
        var dateDate: Date  = SimpleDateFormat(APP_DATE_FORMAT).parse(date) as Date;
        val dateFormat = SimpleDateFormat(APP_DAY_FORMAT).format(dateDate);
        return dateFormat.toInt();
    }

    /**
     * Converts picker dd-MM-yyyy to dd/MM/yyyy with the same zone on both sides, so the day never
     * shifts; an unparsable value is returned unchanged.
     */
    fun getDatePickerFormatToAppDateFormat(date: String): String {
        var inputDateFormat = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH);
        inputDateFormat.timeZone = APP_TIME_ZONE;
        var dateDate: Date;
        try {
            dateDate = inputDateFormat.parse(date) as Date;
        } catch (e: ParseException) {
            return date;
        }
        var outputDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
        outputDateFormat.timeZone = APP_TIME_ZONE;

        return outputDateFormat.format(dateDate);
    }

    /**
     * Gives local midnight of the picked day in the ISO-style layout: 07-03-yyyy becomes
     * yyyy-03-07T00:00:00.
     */
    fun getDatePickerFormatToServerDateFormat(date: String): String {
        var inputDateFormat = SimpleDateFormat(DATE_PICKER_FORMAT, Locale.ENGLISH);
        inputDateFormat.timeZone = APP_TIME_ZONE;
        var dateDate: Date;
        try {
            dateDate = inputDateFormat.parse(date) as Date;
        } catch (e: ParseException) {
            return date;
        }
        var outputDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        outputDateFormat.timeZone = APP_TIME_ZONE;

        return outputDateFormat.format(dateDate);
    }

    /**
     * Returns the month as 1 to 12, while getDatePickerDate(year, month, dayOfMonth) expects 0 to
     * 11 and adds one, so subtract one before passing this value there.
     */
    fun getDatePickerMonth(date: String): Int {
        var dateDate: Date  = SimpleDateFormat(APP_DATE_FORMAT).parse(date) as Date;
        val dateFormat = SimpleDateFormat(APP_MONTH_PICKER_FORMAT).format(dateDate);
        return dateFormat.toInt();
    }

    fun getDatePickeryear(date: String): Int {
        var dateDate: Date  = SimpleDateFormat(APP_DATE_FORMAT).parse(date) as Date;
        val dateFormat = SimpleDateFormat(APP_YEAR_PICKER_FORMAT).format(dateDate);
        return dateFormat.toInt();
    }

    /**
     * Two-digit day from yyyy-MM-dd'T'HH:mm:ss read in the device zone, or an empty string on
     * failure.
     */
    fun getDayFromServerDate(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_DAY_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return "";
        }
    }

    /**
     * The zone is read from the text itself, as in the sample; names must match the default
     * locale, and a failure throws.
     */
    fun getEventDate(eventDate: String): Date {
        val format = SimpleDateFormat(SERVER_CALENDAR_DATE_TIME_FORMAT)
//        "Fri Jan 11 10:15:00 GMT+05:30 2019"
        var date: Date = format.parse(eventDate) as Date;
        return date;
    }

    /**
     * format accepts a Long as epoch millis; output is in the device zone with English names, so
     * pattern dd with 0 ms gives 01 on any device at or east of UTC.
     */
    fun getFormattedDate(format: String, date: Long): String {
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }

    /**
     * The empty catch leaves 0 on any failure, which callers cannot tell apart from the epoch
     * itself.
     */
    fun getMilliSeconds(dateString: String): Long {
        var milliSeconds: Long = 0;
        try {
            val pDateFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            val mDate: Date = pDateFormat.parse(dateString)!!
            milliSeconds = mDate.time

        } catch (e: Exception) {
        }
        return milliSeconds
    }


    /**
     * Short English month name, so month 03 gives Mar, or empty on failure.
     */
    fun getMonthFromServerDate(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_MONTH_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return "";
        }
    }


    /**
     * Day of month as seen in UTC, not the device zone: 86,399,999 ms gives 01 and 86,400,000 ms
     * gives 02.
     */
    fun getOnlyDay(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(APP_DAY_FORMAT, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT+00:00");
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Full English month name in UTC, so 0 ms gives January.
     */
    fun getOnlyMonth(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(APP_FULL_MONTH_FORMAT, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT+00:00");
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Converts dd/MM/yyyy to the ISO-style layout at local midnight: 07/03/yyyy gives
     * yyyy-03-07T00:00:00; the input is returned on failure.
     */
    fun getServerDateFromAppDate(appDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(appDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return appDate;
        }
    }

    /**
     * Joins a yyyy-MM-dd date and an HH:mm:ss time with the literal T so one pattern reads both,
     * in the zone held by APP_TIME_ZONE. A ParseException yields the current time, so a bad input
     * looks like now.
     */
    fun getServerDateFromDateAndTime(serverDate: String, serverTime: String): Date {
        val inputServerDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        inputServerDateFormat.timeZone = APP_TIME_ZONE;
        val date: Date = try {
            inputServerDateFormat.parse("${serverDate}T$serverTime") as Date;
        } catch (e: ParseException) {
            Date();
        }

        return date;

    }

    /**
     * Drops the time from dd-MM-yyyy HH:mm:ss: 07-03-yyyy 10:00:00 gives 07-03-yyyy; the input is
     * returned on failure.
     */
    fun getServerDateFromServerDateTime(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_ONLY, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDate;
        }
    }

    /**
     * Writes UTC wall time, while getServerDateInLong reads the same layout in the device zone, so
     * feeding this output there moves the value by the device offset, 19,800,000 ms at UTC+05:30.
     */
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC");
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Epoch millis of yyyy-MM-dd'T'HH:mm:ss read in the device zone, 0 on failure; same result as
     * getMilliSeconds for valid input.
     */
    fun getServerDateInLong(serverDateTime: String): Long {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDateTime.trim()) as Date;
            return date.time;
        } catch (e: Exception) {
            return 0L;
        }
    }

    /**
     * UTC output in dd-MM-yyyy HH:mm:ss; toDate with its defaults reads it back to the same
     * instant, while getServerDateTimeInLong reads it in the device zone.
     */
    fun getServerDateTimeFromTimestamp(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC");
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * getTimeInMillisFromServerDateFromUTC relies on this device-zone reading to undo a format
     * done in the same zone.
     */
    fun getServerDateTimeInLong(serverDateTime: String): Long {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDateTime.trim()) as Date;
            return date.time;
        } catch (e: Exception) {
            return 0L;
        }
    }

    /**
     * Device-zone 24-hour clock time of the timestamp.
     */
    fun getServerTimeFromTimestamp(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Uses the default locale, so the AM/PM marker follows the device language; only
     * ParseException is caught, and it yields an empty string.
     */
    fun getTimeAmPmFormate(serverTime: String): String {
        return try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_TIME_FORMAT)
            val outputFormat: SimpleDateFormat = SimpleDateFormat(APP_TIME_FORMAT)
            val date: Date = inputFormat.parse(serverTime) as Date;
            outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns start minus end, both read as times on the epoch day, so the result is positive when
     * startTime is later: 10:00:00 and 08:30:00 give 5,400,000.
     */
    fun getTimeDifferenceBetweenTwoTime(startTime: String, endTime: String): Long {
        return try {
            val sdf = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val startDate: Date = sdf.parse(startTime) as Date;
            val startCal = Calendar.getInstance()
            startCal.time = startDate

            val sdf1 = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val currentDate: Date = sdf1.parse(endTime) as Date;
            val endCal = Calendar.getInstance()
            endCal.time = currentDate
            startCal.timeInMillis - endCal.timeInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns end minus start, the opposite sign of getTimeDifferenceBetweenTwoTime; moving both
     * by the same day keeps the gap, so 08:00:00 and 17:30:00 give 34,200,000 and swapped inputs
     * give the negative.
     */
    fun getTimeDifferenceBetweenTwoTimeForSameDay(startTime: String, endTime: String): Long {
        return try {
            val sdf = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val startDate: Date = sdf.parse(startTime) as Date;
            val startCal = Calendar.getInstance()
            startCal.time = startDate
            startCal.add(Calendar.DATE, 1)

            val sdf1 = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val currentDate: Date = sdf1.parse(endTime) as Date;
            val endCal = Calendar.getInstance()
            endCal.time = currentDate
            endCal.add(Calendar.DATE, 1)
            endCal.timeInMillis - startCal.timeInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Device-zone epoch millis of the ISO-style layout, 0 on failure; the formatter uses the
     * default locale rather than English.
     */
    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        try {
            val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault())
            val date: Date = sdf.parse(serverDate);
            return date.time
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L
        }
    }
    /**
     * toDate reads the string as UTC, formatTo prints that instant as device-local wall time, and
     * getServerDateTimeInLong parses it back in the device zone, so the result is the epoch millis
     * of the input taken as UTC: 01-01-1970 00:00:00 gives 0.
     */
    fun getTimeInMillisFromServerDateFromUTC(serverDate: String): Long {
        try {
            val date: Date = serverDate.toDate();
            return getServerDateTimeInLong(date.formatTo(SERVER_DATE_TIME_FORMAT))
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L
        }
    }

    /**
     * Time on the epoch day in the device zone, so this is seconds-since-midnight in millis only
     * at UTC: 01:00:00 at UTC+05:30 gives -16,200,000.
     */
    fun getTimeInMillisFromServerTime(serverTime: String): Long {
        try {
            val sdf = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val date: Date = sdf.parse(serverTime) as Date;
            return date.time
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L
        }
    }

    /**
     * Turns picker HH:mm into h:mm a, so 18:45 gives 6:45 PM; an unparsable value is returned
     * unchanged.
     */
    fun getTimePickerFormatToAppTimeFormat(time: String): String {
        var inputDateFormat = SimpleDateFormat(TIME_PICKER_FORMAT, Locale.ENGLISH);
        inputDateFormat.timeZone = APP_TIME_ZONE;
        var dateDate: Date;
        try {
            dateDate = inputDateFormat.parse(time) as Date;
        } catch (e: ParseException) {
            return time;
        }
        var outputDateFormat = SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH);
        outputDateFormat.timeZone = APP_TIME_ZONE;

        return outputDateFormat.format(dateDate);
    }

    /**
     * Adds seconds for the server layout: 18:45 gives 18:45:00.
     */
    fun getTimePickerFormatToServerTimeFormat(time: String): String {
        var inputDateFormat = SimpleDateFormat(TIME_PICKER_FORMAT, Locale.ENGLISH);
        inputDateFormat.timeZone = APP_TIME_ZONE;
        var dateDate: Date;
        try {
            dateDate = inputDateFormat.parse(time) as Date;
        } catch (e: ParseException) {
            return time;
        }
        var outputDateFormat = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH);
        outputDateFormat.timeZone = APP_TIME_ZONE;

        return outputDateFormat.format(dateDate);
    }

    /**
     * Joins the numbers without padding, so 9 and 5 give 9:5, unlike the date picker builder,
     * which pads to two digits.
     */
    fun getTimePickerTime(hourOfDay: Int, minute: Int): String {
        var strTimeFormat: String = StringBuilder()
            .append(hourOfDay)
            .append(TIME_PICKER_SEPERATOR)
            .append(minute)
            .toString();
        return strTimeFormat;
    }

    /**
     * Parses with a caller-supplied pattern in the device zone; a ParseException returns the
     * current time in millis, and an invalid pattern throws from the constructor.
     */
    fun getTimeStampFromDate(format: String, fromDate: String): Long {
        var sdf = SimpleDateFormat(format, Locale.ENGLISH);
        var date: Date;
        try {
            date = sdf.parse(fromDate) as Date;
        } catch (e: ParseException) {
            return java.util.Calendar.getInstance().time.time
        }

        return date.time;
    }

    /**
     * Two-digit day from a dd-M-yyyy string such as getCurrentDate produces; throws on failure.
     */
    fun getcalendarDateElement(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(DATE_CALENDAR_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(APP_DAY_FORMAT);
        return format.format(date);
    }

    /**
     * Abbreviated weekday name in the default locale, such as Mon in English; throws on failure.
     */
    fun getcalendarDayElement(serverDateTime: String): String {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(DATE_CALENDAR_FORMAT);
        val date: Date  = inputFormat.parse(serverDateTime) as Date;
        val format = SimpleDateFormat(APP_WEAK_DAY_FORMAT);
        return format.format(date);
    }

    /**
     * Reads M/dd/yyyy and writes unpadded d-M-yyyy: 3/07/yyyy gives 7-3-yyyy; the input is
     * returned on failure.
     */
    fun getdateForTime(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_GIVEN_TEXT, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_ONLY_TEXT, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDate;
        }
    }

    /**
     * Normalises d-MM-yyyy to dd-M-yyyy: 7-03-yyyy gives 07-3-yyyy, the shape of getCurrentDate,
     * so the two can be compared as strings.
     */
    fun getdatecompareForTime(serverDate: String): String {
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_compare, Locale.ENGLISH);
            val outputFormat: SimpleDateFormat =
                SimpleDateFormat(SERVER_DATE_compare_convert, Locale.ENGLISH);
            val date: Date  = inputFormat.parse(serverDate.trim()) as Date;
            return outputFormat.format(date);
        } catch (e: Exception) {
            return serverDate;
        }
    }

    /**
     * Reports whether selectedTime lies in startTime..endTime, all HH:mm:ss, inclusive at both
     * ends; a ParseException gives false. Each time is parsed on the epoch day and moved one day
     * forward, so all three start on the same base day.
     */
    fun isTimeBetweenTwoTime(startTime: String, endTime: String, selectedTime: String): Boolean {
        try {
            var sdf = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val startDate: Date = sdf.parse(startTime) as Date;
            val startCal = Calendar.getInstance()

            startCal.time = startDate
            startCal.add(Calendar.DATE, 1)

            val sdf1 = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val currentDate: Date = sdf1.parse(endTime) as Date;
            val endCal = Calendar.getInstance()

            endCal.time = currentDate
            endCal.add(Calendar.DATE, 1)

            val sdf2 = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH)
            val selectedDate: Date = sdf2.parse(selectedTime) as Date;
            val selectedCal = Calendar.getInstance()

            selectedCal.time = selectedDate
            selectedCal.add(Calendar.DATE, 1)

            // range crosses midnight: end time belongs to the next day
            if (startCal.after(endCal)) {
                // With end moved to the next day, midnightCal marks the boundary between the
                // start's day and the end's day: 00:00:00 on the epoch day plus two.
                endCal.add(Calendar.DATE, 1)

                val sdf3 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                val midnightDate: Date = sdf3.parse("00:00:00") as Date;
                val midnightCal = Calendar.getInstance()
                midnightCal.time = midnightDate
                midnightCal.add(Calendar.DATE, 2)

                if (selectedCal.after(startCal) && selectedCal.before(endCal)) {
                    return true
                } else if (selectedCal.timeInMillis == startCal.timeInMillis) {
                    return true
                } else if (selectedCal.before(midnightCal) && selectedCal.after(startCal)) {
                    return true
                } else {
                    // The selected time is now treated as after midnight: moved to the end's day,
                    // it counts when at or past midnight and before or at end. With start 22:00:00
                    // and end 06:00:00, 02:00:00 lands here and returns true, while 12:00:00 lands
                    // past end and returns false.
                    selectedCal.add(Calendar.DATE, 1)

                    return ((!selectedCal.before(midnightCal) && selectedCal.before(endCal))
                            || selectedCal.timeInMillis == endCal.timeInMillis)
                }
            } else {
                // Same-day range, inclusive at both ends, so when start equals end only that exact
                // time matches.
                return ((selectedCal.after(startCal) && selectedCal.before(endCal))
                        || selectedCal.timeInMillis == startCal.timeInMillis
                        || selectedCal.timeInMillis == endCal.timeInMillis)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    fun getDatePickerDate(year: Int, month: Int, dayOfMonth: Int): String {
        var strFormat: String = StringBuilder().run {
            if (dayOfMonth < 10) append("0").append(dayOfMonth) else append(dayOfMonth)
            append(DATE_PICKER_SEPERATOR)
            if (month + 1 < 10) append("0").append(month + 1) else append(month + 1)
            append(DATE_PICKER_SEPERATOR)
            append(year)
        }.toString();
        return strFormat;
    }

    fun getAge(date: String): String {
        val serverDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH)
        val timeStamp = System.currentTimeMillis()
        val today = serverDateFormat.format(timeStamp)
        return getAge(date, today)
    }

}
