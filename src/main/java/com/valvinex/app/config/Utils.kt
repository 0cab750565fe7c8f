/*
 * Gathers stateless helpers in one companion object: kebab-case key strings, coin-icon text spans,
 * Material bottom-sheet dialogs and toasts, date and amount formatting, and image capture support.
 * Each dialog helper inflates a layout, sets it as the dialog's content and shows it, and only
 * then reaches its views through synthetic accessors. Button clicks are wired to a caller's
 * callback before or after dismissing. Date helpers parse one fixed server pattern, mostly in UTC,
 * and re-render it in the device zone, returning an empty string when parsing fails. Image helpers
 * build a file and content uri for the camera, then decode a chosen uri down-sampled and rotated
 * by its EXIF tag.
 */
package com.valvinex.app.config

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ImageSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.dataManager.response.Content
import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.bottom_sheet_dialog.btnNegative
import kotlinx.android.synthetic.main.bottom_sheet_dialog.btnPositive
import kotlinx.android.synthetic.main.bottom_sheet_dialog.dialogDescription
import kotlinx.android.synthetic.main.bottom_sheet_dialog.dialogTitle
import kotlinx.android.synthetic.main.bottom_sheet_dialog_img_picker.btnOne
import kotlinx.android.synthetic.main.bottom_sheet_dialog_img_picker.btnThree
import kotlinx.android.synthetic.main.bottom_sheet_dialog_img_picker.btnTwo
import kotlinx.android.synthetic.main.bottom_sheet_dialog_img_picker.dialogueTitle
import kotlinx.android.synthetic.main.toast_bottom_sheet_dialog_ok.btnDoneBirthDateBottomSheet
import kotlinx.android.synthetic.main.toast_bottom_sheet_dialog_ok.tvToastMessage

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Utils {
    companion object {
        /**
         * These keys are plain strings; the ones declared var below can be reassigned by any
         * caller at runtime, which changes the key for every later reader.
         */
        val PLAYSTORE_RATING_POPUP_TEXT = "playstore-rating-popup-text"

        val ASK_FIRST = "ask-first-line"

        val ASK_SECOND = "ask-second-line"

        val ASK_THIRD = "ask-third-line"

        val MB_FIRST = "mb-first-line"
        val MB_THIRD = "mb-third-line"

        val DASHBOARD_ASK = "dashboard-ask-text"
        val MB_POPUP_TEXT = "mb-popup-text"
        val REDEEM_PAGE_FIRST_LINE = "redeem-page-first-line"
        val PREMIUM_HEADER = "dashboard-premium-header"
        val PREMIUM_DESCRIPTION = "dashboard-premium-content"
        val AAQ_FAQ_NOTE = "aaq-faq-note-text"
        val AAQ_SAMPLE_ANSWER_NOTE = "aaq-sample-answer-note"

        var POST_PREMIUM_ONE = "post-premium-purchase-point-one"
        var POST_PREMIUM_TWO = "post-premium-purchase-point-two"
        var POST_PREMIUM_THREE = "post-premium-purchase-point-three"
        var INDIA_BILLING_ADDRESS_MESSAGE = "india-billing-address-message"
        var PLAYSTORE_RATING_OFFER_POPUP = "playstore-rating-offer-popup"
        var ERROR_SCREEN_MESSAGE = "error-screen-message"
        var ADDITIONAL_PROFILE_SCREEN_MESSAGE = "additional-profile-screen-message"
        /**
         * Log tag used by makeAmonutDecimalLessDiplay.
         */
        private val TAG = "Utils"
        /**
         * Folder name that getOutputMediaFile appends to the app's external pictures directory.
         */
        val IMAGE_DIRECTORY = "ValvinexImages"
        val picUri = "pic_uri"


        /**
         * Builds the you_have_points text with starPoint filled in, then draws the small coin
         * drawable over the first "@" of the formatted result.
         */
        @JvmStatic
        fun getStarPointTextImageSpan(context: Context, starPoint: String):SpannableStringBuilder {
            val string = context.getString(R.string.you_have_points,starPoint)
            // The first "@" in the formatted text wins, so an "@" inside starPoint that lands
            // before the resource's marker takes the icon instead. With no "@" at all, indexOf
            // gives -1 and setSpan throws.
            val i = string.indexOf("@", 0, false)
            return SpannableStringBuilder(string).
            apply {
                // The span covers exactly one character, i to i+1, so the "@" is drawn as the icon
                // while the text length stays the same. INCLUSIVE_INCLUSIVE lets text inserted at
                // either edge inherit the span.
                setSpan(ImageSpan(context, R.drawable.ic_small_coin),
                    i,
                    i+1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        /**
         * This function is used fetch Star points string with icon.
         */
        @JvmStatic
        fun getStarPointTextImageSpanSimple(context: Context):SpannableStringBuilder {
            val string = context.getString(R.string.use_star_points)
            // The resource must contain an "@" placeholder; without one, i is -1 and setSpan
            // throws.
            val i = string.indexOf("@", 0, false)
            return SpannableStringBuilder(string).
            apply {
                setSpan(ImageSpan(context, R.drawable.ic_small_coin),
                    i,
                    i+1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        /**
         * Works from the bounds that a decode with inJustDecodeBounds wrote into options, so it
         * must run after that pass. For a 4000x3000 image against 1024x1024, the ratios round to 4
         * and 3, and the smaller, 3, is chosen. Then 12,000,000/9 ≈ 1,333,333 pixels is under the
         * 2,097,152 cap, so 3 is returned. An image at or below the request in both dimensions
         * keeps 1.
         */
        private fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
        ): Int {
            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {

                // Calculate ratios of height and width to requested height and width
                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

                // Choose the smallest ratio as inSampleSize value, this will guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into the memory of a device.
                val totalPixels = (width * height).toFloat()

                // Anything more than 2x the requested pixels we'll sample down further
                val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
                // Panorama case: 8000x1000 against 1024x1024 gives ratios 8 and 1, so inSampleSize
                // starts at 1. The 8,000,000 pixels exceed the cap; 2 gives 2,000,000, which fits,
                // so the loop stops at 2. Each step shrinks the quotient, so the loop ends.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            }
            // BitmapFactory treats this as a hint and rounds it down to a power of two, so a
            // returned 3 decodes at 2.
            return inSampleSize
        }


        @Throws(IOException::class)
        private fun rotateImageIfRequired(
            context: Context,
            img: Bitmap,
            selectedImage: Uri
        ): Bitmap {
            val input: InputStream? = context.contentResolver.openInputStream(selectedImage)

            // The framework ExifInterface constructor that takes a stream exists from API 24,
            // hence the check. Below that, the uri's path component is opened as a file path, so
            // the uri must name a readable file on those releases. On 24 and up, a null stream
            // from the resolver makes input!! throw.
            val ei = if (Build.VERSION.SDK_INT > 23) ExifInterface(input!!) else {
                ExifInterface(selectedImage.path!!)
            }
            // The stream is only needed while ExifInterface reads the tags, so it is closed before
            // the orientation lookup.
            input?.close()

            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // TransformationUtils.rotateImage applies the matching clockwise turn; a shot tagged
            // ROTATE_90 comes back turned 90 degrees.
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(img, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(img, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(img, 270)
                else -> img
            }
        }


        /**
         * Shows a two-button confirmation sheet and routes the outcome to dialog. Positive and
         * negative clicks call positiveBtnClicked or negativeBtnClicked, then dismiss. Cancelling
         * by back press or outside touch calls onScreenTouch instead. An empty button label or
         * empty title hides that view; an empty description still shows an empty text view.
         */
        fun bottomSheetDialog(dialogTitle: String,dialogDescription: String,dialogPositiveButton: String,
                              dialogNegativeButton: String,activityContext: Context,dialog: BootomSheet_ButtonClick){

            // The layout is inflated with the application context, while the dialog uses
            // activityContext, which supplies the window and the BottomSheetCustomDialog theme.
            val bottomSheetView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.bottom_sheet_dialog, null)
            val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
            bottomSheetDialog.apply{
                // setContentView must precede the synthetic lookups below, since dialogTitle and
                // the buttons are found in the dialog's content. Filling texts after show works
                // because the view is already attached.
                setContentView(bottomSheetView)
                bottomSheetDialog.show()
            }
            bottomSheetDialog.dialogTitle.text=dialogTitle
            bottomSheetDialog.dialogDescription.text=dialogDescription
            bottomSheetDialog.btnPositive.text=dialogPositiveButton
            bottomSheetDialog.btnNegative.text=dialogNegativeButton
            // Only an exactly empty string hides a view; a label made of spaces stays visible.
            if(dialogNegativeButton==""){
                bottomSheetDialog.btnNegative.visibility= View.GONE
            }
            if(dialogPositiveButton==""){
                bottomSheetDialog.btnPositive.visibility= View.GONE
            }
            if(dialogTitle==""){
                bottomSheetDialog.dialogTitle.visibility=View.GONE
            }

            bottomSheetDialog.btnNegative.setOnClickListener {
                dialog.negativeBtnClicked()
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.btnPositive.setOnClickListener {
                dialog.positiveBtnClicked()
                bottomSheetDialog.dismiss()
            }

            // Only a cancel reaches this listener. The dismiss calls in the button handlers do not
            // count as a cancel, so onScreenTouch never fires after a button click.
            bottomSheetDialog.setOnCancelListener {
                bottomSheetDialog.dismiss()
                dialog.onScreenTouch()
            }


        }
        /**
         * Shows a message sheet that closes only through its done button: cancel and outside touch
         * are both disabled, and nothing is reported back to the caller.
         */
        fun toastwithOk(context: Context, message: String){
            val bottomSheetView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.toast_bottom_sheet_dialog_ok,
                        null
                    )
            val bottomSheetDialog =
                BottomSheetDialog(context, R.style.BottomSheetCustomDialog)
            bottomSheetDialog.apply {
                setContentView(bottomSheetView)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                bottomSheetDialog.show()
            }
            bottomSheetDialog.tvToastMessage.setText(message)
            bottomSheetDialog.btnDoneBirthDateBottomSheet.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }
       // Text style typeFace.
        @RequiresApi(api = Build.VERSION_CODES.P)
        fun typeface(typeface: Typeface, string: CharSequence): SpannableString {
            // Wraps the whole text in one TypefaceSpan. TypefaceSpan's Typeface constructor only
            // exists from API 28, hence @RequiresApi. EXCLUSIVE_EXCLUSIVE means text added later
            // at either end does not take the typeface, and an empty input yields a 0..0 span.
            val s = SpannableString(string)
            s.setSpan(TypefaceSpan(typeface), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return s
        }

        /**
         * Same flow as bottomSheetDialog, but the description is built here from string resources
         * with a coin icon between the payment label and the points text. No cancel listener is
         * set, so cancelling never notifies dialog.
         */
        fun bottomSheetDialogWithImageSpan(dialogTitle: String,points: String,dialogPositiveButton: String,
                              dialogNegativeButton: String,activityContext: Context,dialog: BootomSheet_ButtonClick){

            val bottomSheetView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.bottom_sheet_dialog, null)
            val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
            bottomSheetDialog.apply{
                setContentView(bottomSheetView)
                bottomSheetDialog.show()
            }
            bottomSheetDialog.dialogTitle.text=dialogTitle

            val imageView =
                BitmapFactory.decodeResource(activityContext.resources, R.drawable.ic_small_coin)
            val builder: ImageSpan = ImageSpan(activityContext, imageView)
            // The description is label, three spaces, then the end text with points formatted in;
            // the spaces reserve room for the icon.
            val myText = SpannableString(
                (activityContext.getString(R.string.bill_section_star_point_payment)
                        + "   "
                        + activityContext.getString(R.string.bill_section_end, points))
            )
            // The icon replaces the middle space. With a 10-character label, the spaces sit at
            // indexes 10, 11 and 12, and the span covers 11 to 12, leaving one plain space on each
            // side.
            myText.setSpan(
                builder,
                activityContext.getString(R.string.bill_section_star_point_payment).length + 1,
                activityContext.getString(R.string.bill_section_star_point_payment).length + 2,
                0
            )
            // BufferType.SPANNABLE keeps the image span in the view's text.
            bottomSheetDialog.dialogDescription.setText(myText, TextView.BufferType.SPANNABLE)
            bottomSheetDialog.btnPositive.text=dialogPositiveButton
            bottomSheetDialog.btnNegative.text=dialogNegativeButton
            if(dialogNegativeButton==""){
                bottomSheetDialog.btnNegative.visibility= View.GONE
            }
            if(dialogPositiveButton==""){
                bottomSheetDialog.btnPositive.visibility= View.GONE
            }
            if(dialogTitle==""){
                bottomSheetDialog.dialogTitle.visibility=View.GONE
            }

            bottomSheetDialog.btnNegative.setOnClickListener {
                dialog.negativeBtnClicked()
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.btnPositive.setOnClickListener {
                dialog.positiveBtnClicked()
                bottomSheetDialog.dismiss()
            }

        }
        /**
         * Three-choice picker sheet; each button hides when its label is empty. Each click
         * dismisses first and then calls BtnOneClicked, BtnTwoClicked or BtnThreeClicked, the
         * reverse of bottomSheetDialog's order. The title is set even when empty, and with no
         * cancel listener, backing out reports nothing.
         */
        fun bottomSheetDialogForImagePicker(dialogueTitleText:String,btnOneText:String,btnTwoText:String,
                                            btnThreeText:String,
                              activityContext: Context,dialog: BootomSheet_ButtonClick_ImgPicker){

            val bottomSheetView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.bottom_sheet_dialog_img_picker, null)
            val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
                // The content view must be set before the synthetic accessors below look up
                // dialogueTitle and the buttons.
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.show()

            bottomSheetDialog.dialogueTitle.text=dialogueTitleText
            bottomSheetDialog.btnOne.text=btnOneText
            bottomSheetDialog.btnTwo.text=btnTwoText
            bottomSheetDialog.btnThree.text=btnThreeText
            if(btnOneText==""){
                bottomSheetDialog.btnOne.visibility= View.GONE
            }
            if(btnTwoText==""){
                bottomSheetDialog.btnTwo.visibility= View.GONE
            }
            if(btnThreeText==""){
                bottomSheetDialog.btnThree.visibility= View.GONE
            }

            bottomSheetDialog.btnOne.setOnClickListener {
                bottomSheetDialog.dismiss()
                dialog.BtnOneClicked()
            }

            bottomSheetDialog.btnTwo.setOnClickListener {
                bottomSheetDialog.dismiss()
                dialog.BtnTwoClicked()
            }
            bottomSheetDialog.btnThree.setOnClickListener {
                bottomSheetDialog.dismiss()
                dialog.BtnThreeClicked()
            }
        }

        /**
         * Like toastwithOk, but the single button is relabelled with the modify_address string,
         * and its click runs onokClick before dismissing.
         */
        fun toastwithOkCallBack(
            context: Context,
            message: String,
            onokClick: OnOkClick
        ){
            val bottomSheetView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.toast_bottom_sheet_dialog_ok,
                        null
                    )
            val bottomSheetDialog =
                BottomSheetDialog(context, R.style.BottomSheetCustomDialog)
            bottomSheetDialog.apply {
                setContentView(bottomSheetView)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                bottomSheetDialog.show()
            }
            bottomSheetDialog.btnDoneBirthDateBottomSheet.text= context.getString(R.string.modify_address)
            bottomSheetDialog.btnDoneBirthDateBottomSheet.setOnClickListener {
                onokClick.onokClick()
                bottomSheetDialog.dismiss()
            }
                bottomSheetDialog.tvToastMessage.setText(message)
        }

        /**
         * Parses yyyy-MM-ddTHH:mm:ss in the device zone and returns dd-MMM-yy, with the month
         * abbreviated in the device locale. DateFormat.parse reads only the leading match, so
         * trailing text such as milliseconds is ignored. Input that does not start with the
         * pattern lands in a catch and yields "".
         */
        fun dateForFav(serverDate: String): String {
            try {
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                val finalDate = simpleDateFormat.parse(serverDate)
                val dateStamp = finalDate.time
                val currentTime = DateFormat
                    .format("dd-MMM-yy", Date(dateStamp))
                    .toString()
                return currentTime
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }


        /**
         * Same parsing as dateForFav but returns yyyy-MM-dd; parse and format both use the device
         * zone, so the calendar day is kept as written.
         */
        fun dateForGetFromDataBase(serverDate: String): String {
            try {
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                val finalDate = simpleDateFormat.parse(serverDate)
                val dateStamp = finalDate.time
                val currentTime = DateFormat
                    .format("yyyy-MM-dd", Date(dateStamp))
                    .toString()
                return currentTime
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Reads a UTC instant with milliseconds and a literal Z, then formats it as dd MMM yyyy.
         * android.text.format.DateFormat formats in the device zone, so the shown day can differ
         * from the one in the string near midnight UTC.
         */
        fun dateForWalletTransactions(serverDate: String): String {
            try {
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                val finalDate = simpleDateFormat.parse(serverDate)
                val dateStamp = finalDate.time
                val currentTime = DateFormat
                    .format("dd MMM yyyy", Date(dateStamp))
                    .toString()
                return currentTime
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }
        /**
         * Same UTC parse as dateForWalletTransactions, rendered as a 12-hour clock with an AM/PM
         * marker in the device zone; 13:05 UTC shows as 01:05 PM on a device set to UTC.
         */
        fun timeForWalletTransactions(serverDate: String): String {
            try {
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                val finalDate = simpleDateFormat.parse(serverDate)
                val dateStamp = finalDate.time
                val currentTime = DateFormat
                    .format("hh:mm aa", Date(dateStamp))
                    .toString()
                return currentTime
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Takes a Unix time in seconds, hence the multiply by 1000 (90 becomes 90,000 ms), and
         * renders dd/MM/yyyy in the device zone. Overloads the no-argument getCurrentdate below.
         */
        fun getCurrentdate(timestamp: Long): String {
            val calender: Calendar = Calendar.getInstance(Locale.ENGLISH)
            calender.setTimeInMillis(timestamp * 1000L)
            val currentTime = DateFormat
                .format("dd/MM/yyyy", calender)
                .toString()
            return currentTime
        }

        /**
         * Turns yyyy-MM-dd into day, ordinal suffix, full month name and year. The padded day text
         * and its integer are used separately, so day "02" gives "02nd". The month name uses a
         * locale built from PreferenceHelper's stored locale, while day and year use English
         * digits. Any failure returns "".
         */
        fun getDateForGiftExpiryDate(
            serverDate: String
        ): String {
            var finaString = ""
            try {
                var formatTypeGift =
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                formatTypeGift.setTimeZone(TimeZone.getTimeZone("UTC"));
                val date = formatTypeGift.parse(serverDate)
                val dateDD =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(date)
                val day =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(date)
                        .toInt()
                val month =
                    SimpleDateFormat("MMMM", Locale(PreferenceHelper.getInstance().getLocale()))
                        .format(date)
                val year =
                    SimpleDateFormat("yyyy", Locale.ENGLISH).format(date)
                finaString =
                    dateDD + Utils.getDayOfMonthSuffix(day) + " " + month + " " + year

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return finaString;
        }

        /**
         * Returns the ordinal suffix ("st", "nd", "rd" or "th") for a day of the month.
         */
        fun getDayOfMonthSuffix(n: Int): String? {
            // checkArgument throws IllegalArgumentException outside 1..31. The teens 11, 12 and 13
            // take "th" before the last-digit rule, so 12 gives "th" while 22 gives "nd".
            Preconditions.checkArgument(n in 1..31, "illegal day of month: $n")
            return if (n in 11..13) {
                "th"
            } else when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        /**
         * This Method is used to get the text before the first space within the
         * first 15 characters of a question
         * @param dataString
         * @return
         */
        fun getFirstFifteenCharacter(dataString: String): String {

            var derivedText = dataString
            try {
                var str = ""
                if (dataString.length > 15) {
                    str = dataString.substring(0, 15)
                } else {
                    str = dataString
                }
                derivedText = splitWithDelimeter(str, " ")
                return derivedText

            } catch (e: Exception) {

            }
            return derivedText

        }
        /**
         * This Method is used to capitalize first letter of every space-separated
         * word.
         * @param name
         * @return
         */
        fun getFirstLetterCapital(name: String): String {

            try {
                // Splits on single spaces and drops trailing empty parts. Every word, the last
                // included, is written back followed by a space, so "hello world" returns "Hello
                // World " and an empty string returns "".
                var derivedText = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                var str: String = ""
                for (i in derivedText.indices) {
                    // A zero-length word from two spaces in a row or a leading space makes
                    // substring(0, 1) throw, and the catch returns name unchanged. toUpperCase
                    // uses the default locale.
                    val c: String = derivedText[i].substring(0, 1).toUpperCase()
                    val afterChar: String = derivedText[i].substring(1)
                    str += "$c$afterChar "
                }

                return str

            } catch (e: Exception) {
                return name
            }

        }

        /**
         * Treats the date as midnight UTC, re-renders it in the device zone with the same pattern,
         * then reparses it and prints dd/MM/yyyy. Only the date survives, so a device zone behind
         * UTC shows the previous day, while zones at or ahead of UTC keep it. Any failure returns
         * "".
         */
        fun getLocalDateFromServerDate(serverDate: String): String {
            var ourDate = ""
            try {
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                df.timeZone = TimeZone.getTimeZone("UTC")
                val date = df.parse(serverDate)
                // Switching the same formatter's zone between parse and format moves the instant
                // into local time. The later df.parse also runs in the device zone, so that local
                // day round-trips unchanged.
                df.timeZone = TimeZone.getDefault()
                ourDate = df.format(date)
                val dfNew = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val localDate = df.parse(ourDate)
                ourDate = dfNew.format(localDate)
                Log.v("Date TIme 2 : ", ourDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ourDate
        }

        /**
         * Same conversion for a full UTC time of day: 23:30 UTC on a device at UTC+5:30 becomes
         * 05:00 the next morning, so the returned dd/MM/yyyy is one day later. The time itself is
         * discarded.
         */
        fun getLocalDateFromServerDateTime(serverDate: String): String {
            var ourDate = ""
            try {
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                df.timeZone = TimeZone.getTimeZone("UTC")
                val date = df.parse(serverDate)
                df.timeZone = TimeZone.getDefault()
                ourDate = df.format(date)
                val dfNew = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val localDate = df.parse(ourDate)
                ourDate = dfNew.format(localDate)
                Log.v("Date TIme 2 : ", ourDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ourDate
        }

        /**
         * This Method is used to split string from delimiter
         * @param dataString
         * @param delimiter
         * @return the part before the first delimiter
         */
        fun splitWithDelimeter(dataString: String, delimiter: String): String {
            // split always returns at least one element, so splits[0] exists. It holds the whole
            // string when the delimiter is absent and "" when the string starts with it.
            var b: String = ""
            val splits = dataString.split(delimiter).toTypedArray()
            b = splits[0]
            return b
        }

        /**
         * This Function is used to set temporary toast in bottomSheetDialog
         *
         * @param context
         * @param message
         */
        fun toast(context: Context, message: String) {
            // Shows a non-cancelable message sheet that closes itself after 3000 ms. Handler()
            // binds to the calling thread's Looper, so this belongs on the main thread. Any
            // exception in the block is swallowed without a log.
            try {
                val bottomSheetView =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.toast_bottom_sheet_dialog,
                            null
                        )
                val bottomSheetDialog =
                    BottomSheetDialog(context, R.style.BottomSheetCustomDialog)
                bottomSheetDialog.apply {
                    setContentView(bottomSheetView)
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    bottomSheetDialog.show()
                }
                bottomSheetDialog.tvToastMessage.setText(message)

                val handler = Handler()
                handler.postDelayed({
                    bottomSheetDialog.dismiss()
                }, 3000)
            } catch (e: Exception) {
            }
        }

        /**
         * Today's date as dd/MM/yyyy in the device zone; setTimeInMillis repeats what getInstance
         * already set.
         */
        fun getCurrentdate(): String {

            val calender: Calendar = Calendar.getInstance(Locale.ENGLISH)
            calender.setTimeInMillis(System.currentTimeMillis())
            val currentTime = DateFormat
                .format("dd/MM/yyyy", calender)
                .toString()
            return currentTime
        }
        val currentdate @JvmName("currentdate") get() = getCurrentdate()
        /**
         * This Function is used to drop zero decimals from a double amount
         *
         * @param amount which will be used for formatting
         * @return string which is formatted to double amount
         */
        fun makeAmonutDecimalLess(amount: Double): String {
            // Gives at most two decimals and drops them when both are zero: 12.0 gives "12", 12.5
            // gives "12.50", and 7.456 gives "7.46". Locale.ENGLISH keeps the separator a dot, so
            // the suffix checks match on every device.
            var strAmount : String
            try {
                strAmount =  String.format(Locale.ENGLISH, "%.2f", amount)
                if (strAmount.endsWith(".00")) {
                    strAmount = strAmount.removeRange(strAmount.length - 3, strAmount.length)
                        .toString()
                } else if (strAmount.endsWith(".0")) {
                    strAmount =
                        strAmount.removeRange(strAmount.length - 2, strAmount.length).toString()
                }
            } catch (e: Exception) {
                // If formatting throws, the plain Double text such as "12.0" is returned.
                strAmount = amount.toString()
            }
            return strAmount
        }


        /**
         * This Function is used to drop zero decimals from a double amount for Diplay
         *
         * @param amount which will be used for formatting
         * @return string which is formatted to double amount
         */
        fun makeAmonutDecimalLessDiplay(amount: Double): String {
            var strAmount : String
                strAmount =  String.format(Locale.ENGLISH, "%.2f", amount)
                if (strAmount.endsWith(".00")) {
                    strAmount = strAmount.removeRange(strAmount.length - 3, strAmount.length)
                        .toString()
                } else if (strAmount.endsWith(".0")) {
                    strAmount =
                        strAmount.removeRange(strAmount.length - 2, strAmount.length).toString()
                }
            Log.e(TAG, "makeAmonutDecimalLess: " + NumberFormat.getIntegerInstance().format(strAmount.toDouble()) )
            return NumberFormat.getIntegerInstance().format(strAmount.toDouble());
        }
        /**
         * This Method is used to get empty folder and create directory in which we will store image .
         * using filename and save image
         * @param userId is the user Id from which we will create name of file
         * @return the file to save the image to, or null if the directory could not be created
         */
        fun getOutputMediaFile(context: Context,userId : String): File? {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.

            val mediaStorageDir = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY
            )

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                // mkdirs returns false when creation fails, and null lets the caller stop before
                // building a uri.
                if (!mediaStorageDir.mkdirs()) {
                    return null
                }
            }
            // Create a media file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // The name is IMG_, then yyyyMMdd_HHmmss in the device zone, then _userId.png. Two
            // calls within the same second for the same userId produce the same path. The file
            // itself is not created here.
            return File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + "_"+userId+".png")
        }

        /**
         * This Method is used to get path of Image
         * @param context is used to query the content resolver
         * @param contentUri is the uri of the image
         * @return it will return the file path of the image as a string
         */
        fun getPathFromMediaUri(context: Context, contentUri: Uri): String {
            // Requires the provider to expose the DATA column for contentUri. A null cursor fails
            // at cursor!!, a missing column at getColumnIndexOrThrow, and an empty result at
            // getString, since moveToFirst's result is not checked. The finally closes the cursor
            // on every path, those throws included.
            var cursor: Cursor? = null

            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri, proj, null, null, null)
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                return cursor.getString(column_index)
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }
        }

        fun getUriFromFile(mediaFile: File): Uri? {
            // The authority must match the FileProvider declared in the app manifest, and
            // mediaFile must lie under a path that provider shares; otherwise getUriForFile throws
            // IllegalArgumentException. It uses the application context, so no activity is needed.
            return FileProvider.getUriForFile(BaseApplication.getContext(), "com.valvinex.app.provider", mediaFile)
        }

        /**
         * This Method is used to decode an image uri to a down-sampled bitmap,
         * rotated according to its EXIF orientation
         * @param context is used to open the image stream
         * @param selectedImage is the uri of the image
         * @return Bitmap file
         */
        @Throws(IOException::class)
        fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap {
            // Two-pass decode: read only the dimensions, compute the sample size against
            // 1024x1024, decode at that size, then apply EXIF rotation. The stream is opened twice
            // because the first decode consumes it. A null stream fails at imageStream!!, and an
            // undecodable format fails at img!!.
            val MAX_HEIGHT = 1024
            val MAX_WIDTH = 1024

            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var imageStream: InputStream? = context.contentResolver.openInputStream(selectedImage)
            BitmapFactory.decodeStream(imageStream, null, options)
            imageStream!!.close()

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            imageStream = context.contentResolver.openInputStream(selectedImage)
            val img = BitmapFactory.decodeStream(imageStream, null, options)
            imageStream?.close()
            return rotateImageIfRequired(context, img!!, selectedImage)
        }

        /**
         * This Function is used to get static string from pref.
         * @param key
         * @return
         */
        fun getStaticString(key: String): String {

            // Searches PreferenceHelper's cached static content list; matching is exact and
            // case-sensitive, and the first match wins. Returns "" when the cache or its list is
            // missing or nothing matches. A match with a null value makes value!! throw.
            if (PreferenceHelper.getInstance().staticContent !=null&& PreferenceHelper.getInstance().staticContent.content !=null) {
                val content: List<Content> =
                    PreferenceHelper.getInstance().staticContent.content!!
                for(element in content){
                    if (element.key.equals(key,false)){
                        return element.value!!
                    }
                }

            }
            return ""
        }


        fun showSnackBar(activity: AppCompatActivity, message: String) {
            // android.R.id.content is the activity's root content view, so the bar attaches there.
            // AppCompatActivity extends FragmentActivity, so an AppCompatActivity argument picks
            // this more specific overload; both behave the same.
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
        }

        fun showSnackBar(activity: FragmentActivity, message: String) {
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
        }

        /**
         * Declared as a fun interface so Kotlin callers of toastwithOkCallBack can pass a lambda.
         */
        fun interface OnOkClick {
            fun onokClick()
        }
        /**
         * Parses UTC yyyy-MM-ddTHH:mm:ss and formats it with timeFormate in the device zone.
         * Today's day of month is zero-padded (5 becomes "05") to compare with the parsed date's
         * "dd"; only the day number is compared. A match uses Locale.getDefault(); otherwise the
         * one-argument constructor uses the default format locale. ParseException returns "",
         * while an invalid timeFormate throws an uncaught IllegalArgumentException.
         */
        fun getTimeStampForHistory(dateStr: String, timeFormate: String): String {
            val dd = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
            val formatter1 =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            formatter1.timeZone = TimeZone.getTimeZone("UTC")
            var settingFormatter: SimpleDateFormat? = null
            val dateMonth = if (dd.length < 2) "0" + dd else dd
            var finaString = ""
            try {
                val value = formatter1.parse(dateStr)
                val dateData: kotlin.String =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(value)
                settingFormatter = if (dateData == dateMonth) {
                    SimpleDateFormat(timeFormate, Locale.getDefault())
                } else {
                    SimpleDateFormat(timeFormate)
                }
                settingFormatter.setTimeZone(TimeZone.getDefault())
                finaString = settingFormatter.format(value).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return finaString
        }
        /**
         * Same as getTimeStampForHistory, but the input has a space instead of T between date and
         * time.
         */
        fun getTimeStampForPremiumHistory(dateStr: String, timeFormate: String): String {
            val dd = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
            val formatter1 =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            formatter1.timeZone = TimeZone.getTimeZone("UTC")
            var settingFormatter: SimpleDateFormat? = null
            val dateMonth = if (dd.length < 2) "0" + dd else dd
            var finaString = ""
            try {
                val value = formatter1.parse(dateStr)
                val dateData: kotlin.String =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(value)
                settingFormatter = if (dateData == dateMonth) {
                    SimpleDateFormat(timeFormate, Locale.getDefault())
                } else {
                    SimpleDateFormat(timeFormate)
                }
                settingFormatter.setTimeZone(TimeZone.getDefault())
                finaString = settingFormatter.format(value).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return finaString
        }
        /**
         * Same as getTimeStampForHistory, for input with milliseconds and a literal Z such as
         * T10:20:30.000Z.
         */
        fun getTimeStampForViewSchedule(dateStr: String, timeFormate: String): String {
            val dd = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
            val formatter1 =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            formatter1.timeZone = TimeZone.getTimeZone("UTC")
            var settingFormatter: SimpleDateFormat? = null
            val dateMonth = if (dd.length < 2) "0" + dd else dd
            var finaString = ""
            try {
                val value = formatter1.parse(dateStr)
                val dateData: kotlin.String =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(value)
                settingFormatter = if (dateData == dateMonth) {
                    SimpleDateFormat(timeFormate, Locale.getDefault())
                } else {
                    SimpleDateFormat(timeFormate)
                }
                settingFormatter.setTimeZone(TimeZone.getDefault())
                finaString = settingFormatter.format(value).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return finaString
        }
        /**
         * Reads a String extra from the Bundle stored under Constant.KEY_BUNDLE in the activity's
         * intent. Returns "" when that bundle or the key is missing. If the key maps to null or a
         * non-String value, getString returns null and the !! throws.
         */
        fun getStringIntentValue(
            context: AppCompatActivity,
            extra: String
        ): String {
            var string2 = ""
            val i: Intent = context.getIntent()!!
            val b: Bundle? = i.getBundleExtra(Constant.KEY_BUNDLE)
            if (b != null && b.containsKey(extra)) {
                val i_: Intent =
                    context.getIntent()!!
                val b_: Bundle = i_.getBundleExtra(Constant.KEY_BUNDLE)!!
                string2 = b_.getString(extra)!!
            }
            return string2
        }

        /**
         * this method for copy text to clip board
         *
         *
         */
        fun setClipboard(context: Context, text: String) {
            // Releases below API 11 only have the text-only android.text.ClipboardManager. From 11
            // on, the content ClipboardManager receives a ClipData labelled "Copied Text" as its
            // primary clip, replacing the previous one.
            if (Build.VERSION.SDK_INT < 11) {
                val clipboard: ClipboardManager
                clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(text)
            } else {
                val clipboard: android.content.ClipboardManager
                clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip: ClipData
                clip = ClipData.newPlainText("Copied Text", text)
                clipboard.setPrimaryClip(clip)
            }
        }
        fun getPaymentStatus(context: Context, status: Int): String {
            // Maps status codes 0 to 3 to localized labels; any other code, negatives included,
            // gives "".
            when (status) {
                0 -> return context.getString(R.string.nopayment)
                1 -> return context.getString(R.string.paymentcreated)
                2 -> return context.getString(R.string.paymentinprogress)
                3 -> return context.getString(R.string.paids)
                else -> return ""
            }
        }

    }

}
