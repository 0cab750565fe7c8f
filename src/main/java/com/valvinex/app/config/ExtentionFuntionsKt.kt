package com.valvinex.app.config

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valvinex.app.R
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.ApiFailErrorCallBack
import com.valvinex.app.callbacks.FiveHundredServerErrorRetry
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.ServerErrorRetry
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.firebase.analytics.logout

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale
import java.util.concurrent.Callable
import java.util.regex.Pattern

/**
 * One dialog reference is shared by every activity and fragment in the process. Showing a new
 * loader replaces it, so hideLoading only reaches the most recent dialog, whichever screen created
 * it.
 */
private var mProgressDialog: CustomProgressDialog? = null

/**
 * Description : Clears the session, deletes stored contacts and restarts at language selection
 *
 */
fun AppCompatActivity.doLogout() {
    logout(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.instance.user.id.toString(), PreferenceHelper.instance.user)
    PreferenceHelper.instance.clearPrefsValue()
    // Contact deletion is started asynchronously and every callback is empty, so navigation below
    // never waits for it or learns whether it failed.
    ContactData.DeleteContacts(object : OnDataBaseOpration {
        override fun onSuccess() {

        }

        override fun onSuccessWithData(cardsList: List<Any>) {

        }

        override fun onFail() {

        }
    }).execute()
    // The logout marker tells the language screen it was reached by logging out rather than by a
    // normal start.
    val bundle = Bundle()
    bundle.putString(Constant.KEY_FROM_LOGOUT, Constant.VALUE_FROM_LOGOUT)
    launchWithDataClear(SelectYourLanguageActivity::class.java, bundle)
}

/**
 * Description : Close Activity with dismiss animation
 *
 */
fun AppCompatActivity.finishActivity() {
    hideKeyboard()
    finish()
    overridePendingTransition(R.anim.slide_down, R.anim.fade_out_top_bottom)
}

/**
 * Description : Get region currency code
 *
 */
fun AppCompatActivity.getCurrencySymbol(): String {
    val currency = PreferenceHelper.instance.country.currency
    // Both the currency and its code must be non-null, or this throws. Matching is case-sensitive
    // against lowercase codes, so "INR" falls through to the else branch.
    return when (currency!!.code!!) {
        "inr" -> {
            // Only users whose country is IN get the rupee string. For any other country the code
            // is shown uppercased, e.g. "inr" gives "INR". Locale.ROOT keeps that mapping
            // independent of the device language.
            if (PreferenceHelper.instance.country.iso2 == "IN") {
                getString(R.string.inr)
            } else {
                currency.code.toString().uppercase(Locale.ROOT)
            }
        }
        "usd" -> {
            // Outside the US the dollar string is prefixed with "US" and followed by the space
            // resource, so amounts read as "US" + symbol + space.
            if (PreferenceHelper.instance.country.iso2 == "US") {
                getString(R.string.usd)
            } else {
                "US" + getString(R.string.usd) + getString(R.string.space)
            }
        }
        "gbp" -> {
            getString(R.string.gbp)
        }
        "jpy" -> {
            getString(R.string.jpy)
        }
        "cad" -> {
            getString(R.string.cad)
        }
        "sgd" -> {
            getString(R.string.sg)
        }
        "aud" -> {
            getString(R.string.au)
        }
        else -> {
            // Any code not listed, including an empty one, shows the rupee string.
            getString(R.string.inr)
        }
    }

}

/**
 * Description : Get region currency code for INR
 *
 */
fun AppCompatActivity.getCurrencySymbolForIndia(): String {
    // The rupee string is returned regardless of the stored country or currency.
    return getString(R.string.inr)
}

/**
 * Description : Manage name format
 *
 */
fun getShortUserName(): String {
    // The source is always the stored user's name, not a parameter, so the result follows whoever
    // is logged in.
    var fullName = PreferenceHelper.instance.user.name
    // Runs of whitespace collapse to one space before truncation, e.g. "ann   lee" becomes "ann
    // lee".
    fullName = fullName.replace("\\s+".toRegex(), " ")
    fullName = Utils.getFirstFifteenCharacter(fullName)
    // Splitting on single spaces leaves a trailing empty entry when the text ends in a space;
    // dropLastWhile removes it.
    val text = fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    var temp = ""
    for (part in text) {
        if (part.isEmpty()) continue
        // Each word is capitalised and the words are joined with no separator, e.g. "ann lee"
        // gives "AnnLee".
        val cap = part.substring(0, 1).uppercase(Locale.ROOT) + part.substring(1)
        temp = temp + cap
    }
    return temp
}
val shortUserName @JvmName("shortUserName") get() = getShortUserName()

/**
 * Description : Function to hide keyboard
 *
 */
fun AppCompatActivity.hideKeyboard() {
    val view = currentFocus
    if (view != null) {
        // The keyboard is hidden through the focused view's window token. With nothing focused it
        // is left as is.
        val inputMethod = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethod.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Description : Function to stop loading
 *
 */
fun AppCompatActivity.hideLoading() {
    // Any error while dismissing, for example when the window is already gone, is ignored.
    try {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.hideDialog()
            }
        }
    } catch (e: Exception) {
    }

}

/**
 * Description : Function to validate email
 *
 */
fun isEmail(text: String): Boolean {
    val EMAIL_REGEX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"
    val EMAIL_PATTERN = Pattern.compile(
            EMAIL_REGEX, Pattern.CASE_INSENSITIVE
    )

    return EMAIL_PATTERN.matcher(text).matches()
}

/**
 * Description : Function to check if keyboard is open or not
 *
 */
fun AppCompatActivity.isKeyboardOpen(): Boolean {
    return try {
        val imm = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any failure to reach the input method service reports the keyboard as closed.
        return imm.isAcceptingText
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Description : Function to validate mobilenumber
 *
 */
fun isPhone(text: String): Boolean {
    // Empty text is rejected. Otherwise only ASCII-style digits pass, with no length check, so
    // "+91…" or "98 76" fail while "1" passes.
    return if (!TextUtils.isEmpty(text)) {
        TextUtils.isDigitsOnly(text)
    } else {
        false
    }
}
@JvmName("isPhoneOf") fun String.isPhone() = isPhone(this)

/**
 * Description : Function to check if loading is visible or not
 *
 */
fun AppCompatActivity.isShowing(): Boolean {
    return if (mProgressDialog != null) {
        mProgressDialog!!.isShowing
    } else {
        false
    }
}

/**
 * Description : Function to launch activity.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launch(classType: Class<T>) {
    val intent = Intent(this, classType)
    // The bundle-less Activity launch slides up over the current screen and keeps it in the back
    // stack.
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    startActivity(intent)
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity with request code.
 *
 * @param classType class name of the launching screene
 */
fun <T> Fragment.launchBack(classType: Class<T>, requestCode: Int) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    startActivityForResult(intent, requestCode)
}

/**
 * Description : Function to launch activity with id,status,title.
 *
 * @param classType class name of the launching screene
 */
fun <T> Fragment.launchChat(classType: Class<T>, value: Int, chatId: Int, type: Int, title: String, statusMessage: String, forceCose: Boolean) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    // The status message is sent twice, directly and inside the nested bundle under KEY_BUNDLE.
    // Receivers may read either copy, so both must stay in step.
    val bundle = Bundle()
    bundle.putString(Constant.KEY_USER_STATUS_MESSAGE, statusMessage)
    intent.putExtra(Constant.KEY_THREAD, value)
    intent.putExtra(Constant.KEY_CHAT_ID, chatId)
    intent.putExtra(Constant.KEY_CHAT_STATUS, type)
    intent.putExtra(Constant.KEY_CHAT_TITLE, title)
    intent.putExtra(Constant.KEY_USER_STATUS_MESSAGE, statusMessage)
    intent.putExtra(Constant.FORCECLOSED, forceCose)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    startActivity(intent)
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity with id,status,title,result.
 *
 * @param classType class name of the launching screene
 */
fun <T> Fragment.launchChatWithResult(classType: Class<T>, value: Int, chatId: Int, type: Int, title: String, statusMessage: String, forceCose: Boolean, requestCode: Int) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    val bundle = Bundle()
    bundle.putString(Constant.KEY_USER_STATUS_MESSAGE, statusMessage)
    intent.putExtra(Constant.KEY_THREAD, value)
    intent.putExtra(Constant.KEY_CHAT_ID, chatId)
    intent.putExtra(Constant.KEY_CHAT_STATUS, type)
    intent.putExtra(Constant.KEY_CHAT_TITLE, title)
    intent.putExtra(Constant.KEY_USER_STATUS_MESSAGE, statusMessage)
    intent.putExtra(Constant.FORCECLOSED, forceCose)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    startActivityForResult(intent, requestCode)
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity without previous stacks.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchClear(classType: Class<T>) {
    val intent = Intent(this, classType)
    // NEW_TASK with CLEAR_TASK removes every earlier activity, so Back cannot return to them.
    // finish() then closes this one before the transition is set.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up_new, R.anim.fade_out)
}

/**
 * Description : Function to launch activity without previous stacks, marked as first launch.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchClearDrawer(classType: Class<T>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // The receiver must read this exact literal key; it is not taken from Constant.
    intent.putExtra("isFirstTime", true)
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity without previous stacks, passing language flag and cards.
 *
 * @param classType class name of the launching screene
 * @param fromLanguage whether the launch comes from language selection.
 * @param cards cards passed to the launching screen.
 */
fun <T> AppCompatActivity.launchClearDrawerData(classType: Class<T>, fromLanguage: Boolean, cards: ArrayList<Card>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("isFirstTime", true)
    intent.putExtra(Constant.FROM_LANGUAGE, fromLanguage)
    intent.putExtra(Constant.FROM_HANGON, true)
    // The list is passed as a Serializable extra, so every Card must be serialisable for the
    // launch to succeed.
    intent.putExtra(Constant.CARDS, cards)
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity without previous stacks, passing language flag.
 *
 * @param classType class name of the launching screene
 * @param fromLanguage whether the launch comes from language selection.
 */
fun <T> AppCompatActivity.launchClearDrawerDataLan(classType: Class<T>, fromLanguage: Boolean) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra(Constant.FROM_LANGUAGE, fromLanguage)
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity without previous stacks.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchClearFade(classType: Class<T>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
    // Zero for both animations turns the transition off.
    overridePendingTransition(0, 0)
}

/**
 * Description : Function to launch activity with result
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchForResult(classType: Class<T>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    // The request code is always REQUEST_PROFILE_UPDATE, so the result arrives in onActivityResult
    // under that code whatever screen is launched.
    startActivityForResult(intent, Constant.REQUEST_PROFILE_UPDATE)
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity without previous stacks.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchHangonClear(classType: Class<T>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)

}

/**
 * Description : Function to launch activity with springin and out animation
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchNewSign(
        classType: Class<T>, bundle: Bundle, stackClear: Boolean) {
    val intent = Intent(this, classType)
    // Only the keys are logged, never their values.
    for (key in bundle.keySet()) {
        Log.d("pass", "key: $key")
    }
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    // Without stackClear the new screen is pushed on top and this activity stays in the back
    // stack.
    if (stackClear) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    overridePendingTransition(R.anim.slide_up_new, R.anim.fade_out)
}

/**
 * Description : Function to launch activity with data.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchWithData(classType: Class<T>, bundle: Bundle) {
    val intent = Intent(this, classType)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    startActivity(intent)
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity with data and clear the stacks.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchWithDataClear(classType: Class<T>, bundle: Bundle) {
    val intent = Intent(this, classType)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    // makeRestartActivityTask builds a fresh intent from the component alone, starting it as the
    // root of a cleared task. Extras on the first intent are not carried over, which is why the
    // bundle is attached again below.
    val mainIntent = Intent.makeRestartActivityTask(intent.component)
    mainIntent.putExtra(Constant.KEY_BUNDLE, bundle)
    this.startActivity(mainIntent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity with data and clear the stacks.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchWithDataFirstScreen(classType: Class<T>, bundle: Bundle) {
    val intent = Intent(this, classType)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity and clear the stack.
 *
 * @param classType class name of the launching screene
 */
fun <T> AppCompatActivity.launchWithFirstScreen(classType: Class<T>) {
    val intent = Intent(this, classType)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch activity and clear the stack.
 *
 * @param classType class name of the launching screene
 */
fun <T> Fragment.launchwithFirstScreen(classType: Class<T>) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    requireActivity().finish()
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to load image in imageview from url.
 *
 * @param imagePath image url
 */
fun ImageView.loadProfilePic(imagePath: String?) {
    try {

        // A null or empty path still runs through Glide, which then leaves the placeholder
        // showing.
        val options = RequestOptions()
                .placeholder(R.drawable.match_profile)
                .fitCenter()
        Glide.with(this).load(imagePath)
                .apply(options)
                .into(this)

    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Description : Function to load image in imageview[circular] from url.
 *
 * @param imagePath image url
 * @param circularImage user profile pic will be load to circular image.
 * @param imageView initials will be load in image view.
 */
fun ImageView.loadUserProfileImage(imagePath: String?, circularImage: CircleImageView, imageView: ImageView) {
    try {
        // The branch is chosen by the stored user's image, not by imagePath. A non-empty stored
        // image with a null or bad imagePath still shows the circular view, holding the error
        // placeholder.
        if (!TextUtils.isEmpty(PreferenceHelper.instance.user.image)) {
            circularImage.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            Glide.with(this.context)
                    .load(imagePath)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_placeholder_user)
                            .error(R.drawable.ic_placeholder_user)
                            .fitCenter())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }

                    })
                    .into(circularImage)
        } else {
            circularImage.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(
                    TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.DEFAULT)
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRoundRect(PreferenceHelper.instance.user.name[0].toString(), ContextCompat.getColor(context, R.color.bg_check_orange), 100))
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Description : Function to load image in imageview from url.
 *
 * @param imagePath image url
 */
fun ImageView.loadUserProfileImage1(imagePath: String?) {
    try {
        // When the stored user has no image, nothing is loaded and the view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(PreferenceHelper.instance.user.image)) {
            Glide.with(this)
                    .load(imagePath)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.ic_placeholder_user)
                            .error(R.drawable.ic_placeholder_user)
                            .fitCenter())
                    .into(this)
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Description : Function to load image in imageview from url.
 *
 * @param imagePath image url
 * @param circularImage shown when an image url is present.
 * @param imageView initials will be load in image view.
 * @param username initials.
 */
fun ImageView.loadUserProfileImageProfileSelection(imagePath: String?, circularImage: CircleImageView,
                                                   imageView: ImageView,
                                                   username: String) {
    try {
        if (!TextUtils.isEmpty(imagePath)) {
            circularImage.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            Glide.with(this)
                    .load(imagePath)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_placeholder_user)
                            .error(R.drawable.ic_placeholder_user)
                            .fitCenter())
                    .into(this)
        } else {
            circularImage.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // A random colour is picked on every call, so the same user's initials can change
            // background each time the view is bound.
            val bg = ColorGenerator.MATERIAL.randomColor
            imageView.setImageDrawable(
                    TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.DEFAULT)
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRoundRect(username, bg, 100))
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Description : Function that will change tabbar text color.
 *
 * @param context
 * @param color color code.
 */
fun AppCompatTextView.setTabTextColor(context: Context, color: Int) {
    // color is a colour-state-list resource id, not an ARGB value. API 23 and above take the
    // theme-aware overload; older versions need the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextColor(context.resources.getColorStateList(color, null))
    } else {
        this.setTextColor(context.resources.getColorStateList(color))
    }
}

/**
 * Description :  Function that will handle api fail  error dialog.
 *
 * @param onRetryClicked call back for retry button click.
 */
fun AppCompatActivity.showAPIFailError(onRetryClicked: OnRetryClicked) {
    try {
        // This is a full-screen, non-cancelable dialog, so Back never dismisses it. Back is routed
        // to the key listener below instead.
        val dialog = Dialog(this, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tvDialogTitle).text = resources.getString(R.string.message_api_fail_title)
        dialog.findViewById<TextView>(R.id.tvDialogMessage).text = Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE)
        // Retry only calls back and closes the dialog when a connection exists; otherwise the
        // dialog stays open.
        dialog.findViewById<LinearLayout>(R.id.linearRetry).setOnClickListener {
            if (NetInfo.isInternetConnected(this)) {
                onRetryClicked.onRetryClicked()
                dialog.dismiss()
            }
        }
        // Back closes the host activity, not just the dialog.
        dialog.setOnKeyListener { arg0, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
                true
            } else {
                false
            }
        }
        dialog.show()
    } catch (e: Exception) {
        e.stackTrace
    }
}

/**
 * Description : Function to show keyboard.
 *
 */
fun AppCompatActivity.showKeyboard() {
    val views = currentFocus
    if (views != null) {
        val mgr = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // This toggles the keyboard, so if it is already shown this call hides it. Nothing happens
        // without a focused view.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * Description : Function to start loading and handle internet state.
 *
 */
fun AppCompatActivity.showLoading() {
    if (!NetInfo.isConnectedFast(this)) {
        try {
            hideKeyboard()
            // The previous dialog, if any, is hidden before its reference is overwritten.
            hideLoading()
            mProgressDialog = CustomProgressDialog()
            mProgressDialog!!.showDialog(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

/**
 * Description : Function to start loading.
 *
 */
fun AppCompatActivity.showLoadingWithOutCheck() {
    try {
        hideKeyboard()
        hideLoading()
        mProgressDialog = CustomProgressDialog()
        mProgressDialog!!.showDialog(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Description : Function to stop the loading.
 *
 */
fun Fragment.hideLoading() {
    try {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.hideDialog()
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Description : Function to hide keyboard.
 *
 */
fun Fragment.hideKeyboard() {
    val view = requireActivity().currentFocus
    if (view != null) {
        val imm = requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Description : Function to launch new activity
 *
 * @param classType classname of the screen that is mapped to activity.
 */
fun <T> Fragment.launch(classType: Class<T>) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    startActivity(intent)
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to launch new activity with bundle data
 *
 * @param classType classname of the screen that is mapped to activity.
 * @param bundle data is received in the bundle.
 */
fun <T> Fragment.launchWithData(classType: Class<T>, bundle: Bundle) {
    val intent = Intent(requireActivity(), classType)
    intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    startActivity(intent)
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to start loading.
 *
 */
fun Fragment.showLoadingWithOutCheck() {
    try {
        this.hideKeyboard()
        // Any current loader is hidden before the shared reference is replaced. This keeps an
        // earlier dialog from being left on screen with no way to close it.
        this.hideLoading()
        mProgressDialog = CustomProgressDialog()
        mProgressDialog!!.showDialog(requireActivity())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Description : Function to launch activity without previous stacks.
 *
 * @param classType classname of the screen that is mapped to activity.
 */
fun <T> Fragment.launchClear(classType: Class<T>) {
    // The host activity is not finished here. The cleared task removes it once the new task
    // starts.
    val intent = Intent(activity, classType)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to start loading and Network check.
 *
 */
fun Fragment.showLoading() {
    if (!NetInfo.isConnectedFast(requireActivity())) {
        try {
            this.hideKeyboard()
            this.hideLoading()
            mProgressDialog = CustomProgressDialog()
            mProgressDialog!!.showDialog(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

/**
 * Description : Clears the session and restarts at language selection without previous stacks.
 *
 */
fun Fragment.doLogout() {
    // Unlike the activity variant, this only clears preferences. No analytics logout is sent and
    // stored contacts are not deleted.
    PreferenceHelper.instance.clearPrefsValue()
    val bundle = Bundle()
    bundle.putString(Constant.KEY_FROM_LOGOUT, Constant.VALUE_FROM_LOGOUT)
    launchWithDataClear(SelectYourLanguageActivity::class.java, bundle)
}

/**
 * Description : Function to launch activity with data and clear the stacks.
 *
 * @param classType classname of the screen that is mapped to activity.
 * @param bundle data that is received in bundle.
 */
fun <T> Fragment.launchWithDataClear(classType: Class<T>, bundle: Bundle) {
    val intent = Intent(activity, classType)
    intent.putExtra(Constant.KEY_BUNDLE, bundle)
    val mainIntent = Intent.makeRestartActivityTask(intent.component)
    // makeRestartActivityTask keeps only the component, so the bundle must be added to this new
    // intent or the target receives nothing.
    mainIntent.putExtra(Constant.KEY_BUNDLE, bundle)
    this.startActivity(mainIntent)
    requireActivity().finish()
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
}

/**
 * Description : Function to load image to image view from resource [or form drawable folder]
 *
 * @param imagePath path of the image to load.
 */
fun ImageView.loadProfilePic(imagePath: Int?) {

    try {

        // Takes a drawable resource id. A placeholder is set so something shows before or without
        // a load.
        val options = RequestOptions()
                .placeholder(R.drawable.oval)
                .fitCenter()
        Glide.with(this).load(imagePath).apply(options).into(this)
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Description : Function to show api fail dialog [network error]
 *
 * @param onRetryClicked call back to retry api.
 */
fun Fragment.showAPIFailError(onRetryClicked: OnRetryClicked) {
    // This throws if the fragment is detached. Unlike the activity variant, nothing here is
    // wrapped in try.
    val dialog = Dialog(context!!, android.R.style.Theme_Light)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_internet)
    dialog.setCanceledOnTouchOutside(false)
    dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
    dialog.setCancelable(false)
    dialog.findViewById<TextView>(R.id.tvDialogTitle).text = resources.getString(R.string.message_api_fail_title)
    // Unlike the activity variant, the message is parsed as HTML here. FROM_HTML_MODE_COMPACT
    // needs API 24, and older versions use the one-argument overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        dialog.findViewById<TextView>(R.id.tvDialogMessage).text = Html.fromHtml(Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE), Html.FROM_HTML_MODE_COMPACT)
    } else {
        dialog.findViewById<TextView>(R.id.tvDialogMessage).text = Html.fromHtml(Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE))
    }
    dialog.findViewById<LinearLayout>(R.id.linearRetry).setOnClickListener {
        if (NetInfo.isInternetConnected(requireActivity())) {
            onRetryClicked.onRetryClicked()
            dialog.dismiss()
        }

    }
    dialog.show()
}

/**
 * Description : Get currency code
 *
 */
fun Fragment.getCurrencySymbol(): String {
    val currency = PreferenceHelper.instance.country.currency
    // Same rules as the activity variant. Here the inr fallback is uppercased with the device's
    // default locale instead of Locale.ROOT.
    return when (currency!!.code!!) {
        "inr" -> {
            if (PreferenceHelper.instance.country.iso2 == "IN") {
                getString(R.string.inr)
            } else {
                currency.code.toString().uppercase(Locale.getDefault())
            }
        }
        "usd" -> {
            if (PreferenceHelper.instance.country.iso2 == "US") {
                getString(R.string.usd)
            } else {
                "US" + getString(R.string.usd) + getString(R.string.space)
            }
        }
        "gbp" -> {
            getString(R.string.gbp)
        }
        "jpy" -> {
            getString(R.string.jpy)
        }
        "cad" -> {
            getString(R.string.cad)
        }
        "sgd" -> {
            getString(R.string.sg)
        }
        "aud" -> {
            getString(R.string.au)
        }
        else -> {
            getString(R.string.inr)
        }
    }

}

// The same functions, called with the receiver as the first argument.
@JvmName("doLogoutOf") fun doLogout(activity: AppCompatActivity) = activity.doLogout()
@JvmName("finishActivityOf") fun finishActivity(activity: AppCompatActivity) = activity.finishActivity()
@JvmName("getCurrencySymbolOf") fun getCurrencySymbol(activity: AppCompatActivity) = activity.getCurrencySymbol()
@JvmName("getCurrencySymbolForIndiaOf") fun getCurrencySymbolForIndia(activity: AppCompatActivity) = activity.getCurrencySymbolForIndia()
@JvmName("hideKeyboardOf") fun hideKeyboard(activity: AppCompatActivity) = activity.hideKeyboard()
@JvmName("hideLoadingOf") fun hideLoading(activity: AppCompatActivity) = activity.hideLoading()
@JvmName("isShowingOf") fun isShowing(activity: AppCompatActivity) = activity.isShowing()
@JvmName("launchOf") fun <T> launch(activity: AppCompatActivity, classType: Class<T>) = activity.launch(classType)
@JvmName("launchChatOf") fun <T> launchChat(fragment: Fragment, classType: Class<T>, value: Int, chatId: Int, type: Int, title: String, statusMessage: String, forceCose: Boolean) = fragment.launchChat(classType, value, chatId, type, title, statusMessage, forceCose)
@JvmName("launchChatWithResultOf") fun <T> launchChatWithResult(fragment: Fragment, classType: Class<T>, value: Int, chatId: Int, type: Int, title: String, statusMessage: String, forceCose: Boolean, requestCode: Int) = fragment.launchChatWithResult(classType, value, chatId, type, title, statusMessage, forceCose, requestCode)
@JvmName("launchClearOf") fun <T> launchClear(activity: AppCompatActivity, classType: Class<T>) = activity.launchClear(classType)
@JvmName("launchClearDrawerOf") fun <T> launchClearDrawer(activity: AppCompatActivity, classType: Class<T>) = activity.launchClearDrawer(classType)
@JvmName("launchClearDrawerDataOf") fun <T> launchClearDrawerData(activity: AppCompatActivity, classType: Class<T>, fromLanguage: Boolean, cards: ArrayList<Card>) = activity.launchClearDrawerData(classType, fromLanguage, cards)
@JvmName("launchClearFadeOf") fun <T> launchClearFade(activity: AppCompatActivity, classType: Class<T>) = activity.launchClearFade(classType)
@JvmName("launchForResultOf") fun <T> launchForResult(activity: AppCompatActivity, classType: Class<T>) = activity.launchForResult(classType)
@JvmName("launchNewSignOf") fun <T> launchNewSign(activity: AppCompatActivity, classType: Class<T>, bundle: Bundle, stackClear: Boolean) = activity.launchNewSign(classType, bundle, stackClear)
@JvmName("launchWithDataOf") fun <T> launchWithData(activity: AppCompatActivity, classType: Class<T>, bundle: Bundle) = activity.launchWithData(classType, bundle)
@JvmName("launchWithDataClearOf") fun <T> launchWithDataClear(activity: AppCompatActivity, classType: Class<T>, bundle: Bundle) = activity.launchWithDataClear(classType, bundle)
@JvmName("loadProfilePicOf") fun loadProfilePic(view: ImageView, imagePath: String?) = view.loadProfilePic(imagePath)
@JvmName("loadUserProfileImageOf") fun loadUserProfileImage(view: ImageView, imagePath: String?, circularImage: CircleImageView, imageView: ImageView) = view.loadUserProfileImage(imagePath, circularImage, imageView)
@JvmName("loadUserProfileImageProfileSelectionOf") fun loadUserProfileImageProfileSelection(view: ImageView, imagePath: String?, circularImage: CircleImageView, imageView: ImageView, username: String) = view.loadUserProfileImageProfileSelection(imagePath, circularImage, imageView, username)
@JvmName("showAPIFailErrorOf") fun showAPIFailError(activity: AppCompatActivity, onRetryClicked: OnRetryClicked) = activity.showAPIFailError(onRetryClicked)
@JvmName("showKeyboardOf") fun showKeyboard(activity: AppCompatActivity) = activity.showKeyboard()
@JvmName("showLoadingOf") fun showLoading(activity: AppCompatActivity) = activity.showLoading()
@JvmName("showLoadingWithOutCheckOf") fun showLoadingWithOutCheck(activity: AppCompatActivity) = activity.showLoadingWithOutCheck()
@JvmName("hideLoadingOf") fun hideLoading(fragment: Fragment) = fragment.hideLoading()
@JvmName("hideKeyboardOf") fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
@JvmName("launchOf") fun <T> launch(fragment: Fragment, classType: Class<T>) = fragment.launch(classType)
@JvmName("launchWithDataOf") fun <T> launchWithData(fragment: Fragment, classType: Class<T>, bundle: Bundle) = fragment.launchWithData(classType, bundle)
@JvmName("showLoadingWithOutCheckOf") fun showLoadingWithOutCheck(fragment: Fragment) = fragment.showLoadingWithOutCheck()
@JvmName("showLoadingOf") fun showLoading(fragment: Fragment) = fragment.showLoading()
@JvmName("doLogoutOf") fun doLogout(fragment: Fragment) = fragment.doLogout()
@JvmName("loadProfilePicOf") fun loadProfilePic(view: ImageView, imagePath: Int?) = view.loadProfilePic(imagePath)
@JvmName("showAPIFailErrorOf") fun showAPIFailError(fragment: Fragment, onRetryClicked: OnRetryClicked) = fragment.showAPIFailError(onRetryClicked)
@JvmName("getCurrencySymbolOf") fun getCurrencySymbol(fragment: Fragment) = fragment.getCurrencySymbol()
fun showAPIFailError(activity: AppCompatActivity, onRetry: () -> Unit) = activity.showAPIFailError { onRetry() }
fun showAPIFailError(fragment: Fragment, onRetry: Callable<*>) = fragment.showAPIFailError { onRetry.call() }
fun showAPIFailError(activity: AppCompatActivity, callBack: ApiFailErrorCallBack) = activity.showAPIFailError { callBack.onRetryClicked() }
fun showAPIFailError(activity: AppCompatActivity, retry: ServerErrorRetry) = activity.showAPIFailError { retry.onStatusRetry() }
fun showAPIFailError(fragment: Fragment, retry: FiveHundredServerErrorRetry) = fragment.showAPIFailError { retry.onAPICallRetry() }
