/*
 * Answers connectivity questions by reading ConnectivityManager, either from the active network
 * or, on API 21 and later, from every known network filtered by transport type. isConnectedFast
 * combines the active network's connected flag with isConnectionFast, which grades a type and
 * subtype pair. showInterNetDialog blocks the screen until the user retries with a working
 * connection or leaves with the back key. MultiAPI calls both showInterNetDialog and
 * isInternetConnected. Each call queries the system service again, so no state is kept between
 * calls.
 */
package com.valvinex.app.config

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Html
import android.view.KeyEvent
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnRetryClicked

class NetInfo {

    companion object {

        /**
         * Get the network info
         */
        fun getNetworkInfo(context: Context): NetworkInfo? {
            // Returns the active network's info, or null when there is no active network.
            val cm: ConnectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return if (cm.activeNetworkInfo != null) {
                cm.activeNetworkInfo
            } else null

        }

        /**
         * Check if there is fast connectivity
         */

        fun isConnectedFast(context: Context): Boolean {
            val info = getNetworkInfo(context)
            // Returns false when there is no active network or it is not connected, even if its
            // type would rate as fast.
            return (info != null && info.isConnected && isConnectionFast(info.type, info.subtype))
        }

        /**
         * Gives the same result as isOnline: true only when an active network exists and reports
         * itself connected.
         */
        fun isInternetConnected(context: Context): Boolean {
            val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            return networkInfo?.isConnected ?: false
        }

        /**
         * Check if there is mobile connectivity
         */

        fun isMobileConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Acts as a one-bit flag, and OR-ing keeps it at 1 once any mobile network is
            // connected. For example, one disconnected and one connected mobile network give 0 or
            // 1 = 1, so the method returns true. Below API 21 the loop is skipped and the result
            // is false.
            var mobile = 0
            if (Build.VERSION.SDK_INT >= 21) {
                for (n: Network in connectivityManager.allNetworks) {
                    val ni = connectivityManager.getNetworkInfo(n)!!
                    if (ni.type == ConnectivityManager.TYPE_MOBILE) {
                        mobile = mobile or (if (ni.isConnected) 1 else 0)
                    }
                }
            }

            // Parses as (mobile and 1) != 0, because infix calls bind tighter than equality.
            return mobile and 1 != 0
        }


        /**
         * Check if there is any connectivity
         */


        fun isOnline(context: Context): Boolean {
            val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            return netInfo?.isConnected ?: false
        }

        fun isWifiConnected(context: Context): Boolean {
            val connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Uses the same one-bit scheme as isMobileConnected, counting only Wi-Fi networks.
            var wifi = 0
            if (Build.VERSION.SDK_INT >= 21) {
                for (n: Network in connectivityManager.allNetworks) {
                    val ni = connectivityManager.getNetworkInfo(n)!!
                    if (ni.type == ConnectivityManager.TYPE_WIFI) {
                        wifi = wifi or (if (ni.isConnected) 1 else 0)
                    }
                }
            }
            return wifi and 1 != 0
        }


        /**
         * Show the popup if net is not connect
         */
        fun showInterNetDialog(context: Context, onRetryClicked: OnRetryClicked) {

            // Uses a full-screen light theme with no title bar, so the dialog covers the whole
            // calling screen.
            val mDialog = Dialog(context, android.R.style.Theme_Light)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setContentView(R.layout.dialog_internet)

            // Html.fromHtml with a mode flag exists from API 24, and older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDialog.findViewById<TextView>(R.id.tvDialogMessage).text = Html.fromHtml(Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE), Html.FROM_HTML_MODE_COMPACT)
            } else {
                mDialog.findViewById<TextView>(R.id.tvDialogMessage).text = Html.fromHtml(Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE))
            }

            mDialog.setCanceledOnTouchOutside(false)
            // Neither an outside touch nor a cancel closes the dialog. Only a successful retry or
            // the back key handler below ends it.
            mDialog.setCancelable(false)

            mDialog.findViewById<LinearLayout>(R.id.linearRetry).setOnClickListener { view ->
                if (isInternetConnected(context)) {
                    // The callback runs before the dialog is dismissed. A tap while still offline
                    // does nothing, so the dialog stays until a connection exists.
                    onRetryClicked.onRetryClicked()
                    mDialog.dismiss()
                }
            }

            // The back key is always consumed: an Activity context is finished, and any other
            // context leaves the dialog showing.
            mDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (context is Activity) {
                        context.finish()
                    }
                    true
                } else {
                    false
                }
            })
            mDialog.show()
        }

        fun isConnectionFast(type: Int, subType: Int): Boolean {
            // Wi-Fi counts as fast whatever its subtype.
            if (type == ConnectivityManager.TYPE_WIFI) {
                return true
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes treated as fast enough
                when (subType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT
                    , TelephonyManager.NETWORK_TYPE_EDGE
                    , TelephonyManager.NETWORK_TYPE_EVDO_0
                    , TelephonyManager.NETWORK_TYPE_EVDO_A
                    , TelephonyManager.NETWORK_TYPE_GPRS
                    , TelephonyManager.NETWORK_TYPE_HSPA

                    , TelephonyManager.NETWORK_TYPE_HSDPA
                    , TelephonyManager.NETWORK_TYPE_HSPAP
                    , TelephonyManager.NETWORK_TYPE_HSUPA
                    , TelephonyManager.NETWORK_TYPE_UMTS
                    , TelephonyManager.NETWORK_TYPE_EHRPD
                    , TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_LTE
                        -> return true
                    // Unknown and unlisted mobile subtypes are rated slow; for example,
                    // TYPE_MOBILE with NETWORK_TYPE_UNKNOWN returns false.
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                        -> return false
                    else -> return false
                }
            }
            // Any type other than Wi-Fi or mobile is reported as not fast.
            return false
        }
    }
}
