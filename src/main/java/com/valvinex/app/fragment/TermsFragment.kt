/*
 * Shows the terms page in a WebView along with the user's profile image. The Hindi link is chosen
 * only when the stored user language equals the Hindi ID. The fragment tag captured in onCreate
 * decides the back target: the app-information screen when it equals Constant.appInformation,
 * otherwise the account screen. Tapping the profile block opens profile selection when the user
 * has more than one profile, otherwise the profile screen. The selection path leaves the block
 * unclickable until onResume or back press.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import de.hdodenhof.circleimageview.CircleImageView

class TermsFragment : BaseFragment() {
    /**
     * Cache for newInstance. It lives on each receiver, so calling newInstance on a fresh
     * TermsFragment() creates another fragment.
     */
    private var frag: TermsFragment? = null

    private lateinit var rootView: View;
    override fun onScreenTouch() {

    }

    fun newInstance(): TermsFragment {
        if (null==frag){
            frag =  TermsFragment();
        }
        return frag!!;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
    }

    var imFrom : String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // tag is null when the fragment was added without one, and toString then gives the text
        // "null". The value is only compared in onBackPress.
        imFrom = tag.toString();

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_terms, container, false);
        initView();
        return rootView;
    }

    private fun initView() {
        setUserImage();

        // profile_count is a string. An empty count goes to NewProfileActivity. A count such as
        // "2" parses above 1 and leads to the selection screen, with analytics logged under the
        // terms screen name.
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener(View.OnClickListener { view: View? ->
                if(!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count) &&
                    Integer.parseInt(PreferenceHelper.instance.user.profile_count)>1) {
                    rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(false);
                    viewMultiProfileSelected(BaseApplication.instance.fireBaseAnalyticalAPI,"Terms and Condition Screen");
                    viewMultiProfileSelected(BaseApplication.instance.cleverTapAPI,"Terms and Condition Screen");
                    launch(this,ProfileSelectionActivity::class.java);
                } else {
                    launch(this, NewProfileActivity::class.java);
                }
            });

        // JavaScript and DOM storage are enabled, and the client is attached, before loadUrl so
        // that the first page already gets script support and progress callbacks.
        rootView.findViewById<WebView>(R.id.webViewTerms).getSettings().setJavaScriptEnabled(true);
        rootView.findViewById<WebView>(R.id.webViewTerms).getSettings().setDomStorageEnabled(true);
        rootView.findViewById<WebView>(R.id.webViewTerms).setWebViewClient(MyWebView());
        // A null language or any value other than the Hindi ID loads the default terms link.
        if ((PreferenceHelper.instance.user.language == null) ||
            (PreferenceHelper.instance.user.language != Constant.LANGUAGE_ID_HINDI)) {
            rootView.findViewById<WebView>(R.id.webViewTerms).loadUrl(Constant.TERMS_LINK);
        } else {
            rootView.findViewById<WebView>(R.id.webViewTerms).loadUrl(Constant.TERMS_LINK_HINDI);
        };
    }

    fun onBackPress() {
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(true);
        if (imFrom==Constant.appInformation)
        setFragment(AppInformationFragment(), Constant.app_information);
        else
        setFragment(MyAccountFragment().newInstance(), Constant.my_account);
    }

    override fun onResume() {
        super.onResume();
        rootView.findViewById<LinearLayout>(R.id.linearProfile).setClickable(true);
    }

    /**
     * Same replace-and-push navigation as elsewhere. Exceptions, such as requireActivity with no
     * attached activity, are printed and the screen does not change.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_frag, selectedFragment, tag)
                .addToBackStack(tag)
                .commit();
        } catch (e: NullPointerException) {
            e.printStackTrace();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
    /**
     * The same CircleImageView is passed twice plus a second ImageView. Which one shows the image
     * is decided inside loadUserProfileImage.
     */
    fun setUserImage(){
        loadUserProfileImage(
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            PreferenceHelper.instance.user.image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById<ImageView>(R.id.ivUserImage1)
        );
    }
    /**
     * Shows the progress bar while a page loads and hides it when the page finishes or an error
     * occurs. It reaches the outer rootView because it is an inner class.
     */
    inner class MyWebView: WebViewClient(){
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url);
            rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE);
        };

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon);
            rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.VISIBLE);
        };

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error);
            rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE);
        }

        /**
         * Each followed link is loaded in this same WebView. Returning true marks it as handled,
         * so no outside browser opens.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url);
            return true;
        }
    }
}
