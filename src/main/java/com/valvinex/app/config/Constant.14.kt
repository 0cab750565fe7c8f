package com.valvinex.app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.shareCard as cleverTapShareCard
import com.valvinex.app.firebase.analytics.shareCard as firebaseShareCard
import java.io.File

// Holds the shared string and integer state, and the helpers that share text, files, quotes and videos.
open class Constant {
    /**
     * These are process-wide fields that start as "" or 0 and hold the last value assigned; they
     * are reset when the process restarts.
     */
    companion object {
        var VALUE_FROM_LOGOUT: String = ""
        var View: String = ""
        var VIEW: String = ""
        var Title: String = ""
        var Verified: String = ""
        var Viewed: String = ""
        var Yes: String = ""
        var WeeklyType: String = ""
        var UserQuestion: Int = 0
        var UserResponse: Int = 0
        var Viewed_Ask_a_Question_Screen: String = ""
        var Viewed_Dashboard: String = ""
        var Viewed_Favourite_Screen: String = ""
        var Viewed_Insight_Dashboard_Screen: String = ""
        var Viewed_Menu_App_Information: String = ""
        var Viewed_Menu_Feedback: String = ""
        var Viewed_Menu_Favourite_By_Date: String = ""
        var Viewed_Menu_Favourite_By_Interest: String = ""
        var Viewed_Menu_Help: String = ""
        var Viewed_Menu_Interest: String = ""
        var Viewed_Menu_Legal: String = ""
        var Viewed_Menu_Offer: String = ""
        var Viewed_Menu_Rate: String = ""
        var Viewed_Menu_Refer_Earn: String = ""
        var Viewed_Menu_Survey: String = ""
        var Viewed_Menu_Wallet: String = ""
        var Viewed_Notification_For_Ask_a_Que: String = ""
        var Viewed_Notification_For_Email_Verified: String = ""
        var Viewed_Notification_For_Favourite_Card: String = ""
        var Viewed_Notification_For_Insight: String = ""
        var Viewed_Notification_For_Update_Profile: String = ""
        var Viewed_Notification_For_Wallet_Credited: String = ""
        var Viewed_Notification_For_Wallet_Debited: String = ""
        var Viewed_Profile_Screen: String = ""
        var Viewed_Profile_Question_Screen: String = ""
        var Viewed_Multi_Profile_Screen: String = ""
        var View_Matched_Profiles: String = ""
        var Viewed_Survey_List: String = ""
        var Viewed_Menu_My_Account: String = ""
        var UnPaid_status: String = ""
        var Unpaid: Int = 0
        var WalletFragment: String = ""
        var Wallet_Balance: String = ""
        var User: Int = 0
        var UNPAID: Int = 0
        var WEEKLY: String = ""
        var USER: String = ""
        var Timezone: String = ""
        var VIDEO_ID: String = ""
        var VIDEO_CATEGORY: String = ""
        var Viewed_Cards: String = ""
        var Viewed_Help_Section_Onclick: String = ""
        var Viewed_Version_Check_Screen: String = ""
        var Viewed_Add_Profile_Coachmark: String = ""
        var WELCOME_FREQUENT: String = ""
        var WELCOME_INSIGHTS: String = ""
        var Viewed_Help_Section_Screen: String = ""
        var Updated_Profile_Photo: String = ""
        var Viewed_Splash_Screen: String = ""
        var wallet_tag: String = ""
        var Updated_Profile: String = ""
        var Viewed_Welcome_Screen: String = ""
        var Unable_to_find_package_to_obtain_hash: String = ""
        var Verified_OTP_Matched_Profile: String = ""
        var Viewed_Add_More_Screen: String = ""
        var Viewed_Language_Screen: String = ""
        var Viewed_Favourite_Coachmark: String = ""


        /**
         * Sends text only, with no chooser, so the system default or picker decides the target.
         */
        fun share(context: Context) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, "Hey, I am using Valvinex App which provides brilliant life insights. You should try this: ")
            intent.type = "text/plain"
            // Throws ActivityNotFoundException if no app handles ACTION_SEND, and needs an
            // Activity context unless FLAG_ACTIVITY_NEW_TASK is added.
            context.startActivity(intent)
        }

        fun shareFile(message: String, context: Context, file: File, from: String) {
            // getUriForFile throws IllegalArgumentException if no provider with this authority
            // covers the file's directory, so the file must sit under one of that provider's
            // configured paths.
            val uri = FileProvider.getUriForFile(BaseApplication.context, "com.valvinex.app.provider", file)
            /** firebase analytics */
            firebaseShareCard(BaseApplication.instance.fireBaseAnalyticalAPI, from)
            // Both analytics events are logged before the chooser opens, so a share counts even if
            // the user then cancels the sheet.
            cleverTapShareCard(BaseApplication.instance.cleverTapAPI, from)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Without this read grant the receiving app cannot open the content URI and the shared
            // image fails to load.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }

        /**
         * Unlike share, this logs no analytics event; bmpUri must already be a content URI the
         * receiver can be granted read access to.
         */
        fun shareQuotes(message: String, context: Context, bmpUri: Uri) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }

        fun shareQuotesWithFile(message: String, context: Context, file: File) {
            val uri = FileProvider.getUriForFile(BaseApplication.context, "com.valvinex.app.provider", file)
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            // The wildcard type matches more targets than the "image/png" used by the other image
            // shares.
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }


        /**
         * Shares the message as plain text with a fixed subject; nothing is attached.
         */
        fun shareVideos(message: String, context: Context, from: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Share")
            shareIntent.putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(shareIntent, "Share URL"))
        }

        /**
         * Same as shareFile, but takes a ready URI instead of building one from a File.
         */
        fun share(message: String, context: Context, bmpUri: Uri, from: String) {
            /** firebase analytics */firebaseShareCard(BaseApplication.instance.fireBaseAnalyticalAPI, from)
            cleverTapShareCard(BaseApplication.instance.cleverTapAPI, from)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }
    }
}
