/*
 * Shows the privacy policy page in a WebView, with a profile header that opens either profile
 * selection or profile creation. onCreateView inflates the layout into rootView and then calls
 * initView, which fills the header image, wires the profile click and loads the policy URL for the
 * user's language. The inner MyWebView client shows the progress bar while a page loads. Every
 * other member that touches rootView must run after onCreateView, because rootView is lateinit.
 * onBackPress reads imFrom, which onCreate takes from the fragment tag, to pick the screen to
 * return to.
 */
package com.valvinex.app.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected

import kotlinx.android.synthetic.main.fragment_privacy.view.*

class PrivacyFragment : BaseFragment() {

    // Holds the fragment that newInstance returns, so repeated calls on the same object return the
    // same fragment.
    private var frag: PrivacyFragment? = null
    // Holds the tag this fragment was added with, as a string, and decides the back target in
    // onBackPress.
    var imFrom: String = ""
    private lateinit var rootView: View

    // Runs from onCreateView once rootView is inflated, because every view lookup below goes
    // through rootView.
    private fun initView() {

        setUserImage()

        rootView!!.linearProfile.setOnClickListener {
            // When profile_count is not empty it must hold a plain integer, since toInt parses it;
            // a count of 2 or more opens profile selection, and an empty count or a count of 1
            // opens profile creation.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) && PreferenceHelper.getInstance().user.profile_count.toInt() > 1) {
                // Blocks repeat taps while the selection activity opens; onResume and onBackPress
                // turn clicks back on.
                rootView!!.linearProfile.isClickable = false
                BaseApplication.getInstance()!!.fireBaseAnalyticalAPI.viewMultiProfileSelected("Privacy Policy Screen")
                BaseApplication.getInstance()!!.cleverTapAPI.viewMultiProfileSelected("Privacy Policy Screen")
                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }

        // The policy page needs JavaScript and DOM storage to render in this WebView.
        rootView.webViewPrivacy.settings.javaScriptEnabled = true
        rootView.webViewPrivacy.settings.domStorageEnabled = true
        rootView.webViewPrivacy.webViewClient = MyWebView()



        // Any language other than the Hindi id falls back to the default policy link.
        if (PreferenceHelper.getInstance().user.language == Constant.LANGUAGE_ID_HINDI) {
            rootView.webViewPrivacy.loadUrl(Constant.PRIVACY_LINK_HINDI)
        } else {
            rootView.webViewPrivacy.loadUrl(Constant.PRIVACY_LINK)
        }

    }

    // On a fresh instance frag is null, so MyAccountFragment().newInstance()-style calls return a
    // second, separate PrivacyFragment.
    fun newInstance(): PrivacyFragment {
        frag =
        frag ?: PrivacyFragment()
        return frag!!
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /*returns to the screen
         * this fragment was opened from*/
    fun onBackPress() {
        // The profile header may still be disabled from a profile tap, so it is enabled again
        // before the screen is replaced.
        rootView!!.linearProfile.isClickable = true
        // Going back to app information depends on the tag that was set when this fragment was
        // added.
        if (imFrom == Constant.appInformation) {
            setFragment(AppInformationFragment(), Constant.app_information)
        } else {
            setFragment(MyAccountFragment().newInstance(), Constant.my_account)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A null tag becomes the text "null", which matches neither back target, so the user
        // returns to My Account.
        imFrom = this.tag.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_privacy, container, false)
        initView()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Turns the header back on after returning from an activity that initView launched.
        rootView!!.linearProfile.isClickable = true
    }


    // Replaces the content of container_frag and adds the change to the back stack under the same
    // tag. Any exception, such as requireActivity failing when the fragment is detached, is
    // printed and the screen stays as it was.
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container_frag, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setUserImage() {
        val imageUrl = PreferenceHelper.getInstance().user.image
        rootView.ivUserImage.loadUserProfileImage(imageUrl,
            rootView.ivUserImage,
            rootView.ivUserImage1)
    }

    override fun onScreenTouch() {

    }

    // Keeps the progress bar in step with page loading and keeps navigation inside the WebView.
    inner class MyWebView : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            rootView!!.progressBar.visibility = View.VISIBLE
        }

        // keeps link navigation inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the URL here and returning true stops the system from handing the link to an
            // external browser.
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            rootView!!.progressBar.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Hides the bar on an error too, so it does not keep spinning after a load fails.
            rootView!!.progressBar.visibility = View.GONE
        }
    }


}
