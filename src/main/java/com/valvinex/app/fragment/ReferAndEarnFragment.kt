/*
 * Shows a referral message with an inline coin icon and shares an invite link through the system
 * share chooser. The first tap on the share button disables the button. If no short link is
 * cached, the tap asks Branch for one asynchronously, and the callback stores it and opens the
 * chooser. Later taps reuse the stored link without a network call. onResume turns the button back
 * on, and back navigation swaps in the account fragment through setFragment.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.shareVia
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.shareVia
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException

/**
 * A simple [Fragment] subclass.
 * Use the [ReferAndEarnFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ReferAndEarnFragment : BaseFragment()  {
    private var mParam1: String? = null;
    private var mParam2: String? = null;
    private lateinit var rootView: View;
    private var frag: ReferAndEarnFragment? = null;
    private val ARG_PARAM1 = "param1";
    private val ARG_PARAM2= "param2";
    /**
     * Text handed to the share intent: the invite message, a newline, then the short link.
     */
    var shareLink:String= "";
    /**
     * Short link from Branch, kept after the first successful request. An empty value means the
     * next tap must generate one.
     */
    var shortBitlyUrl = "";
    override fun onScreenTouch() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1);
            mParam2 = requireArguments().getString(ARG_PARAM2);
        }
    }

    public override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_refer_and_earn,container, false);
        init();
        return rootView;
    }

    private fun init() {
        // The earn_first string is formatted with the stored referral-completed value. Three
        // spaces separate it from the second sentence so that one of them can carry the icon.
        val earnSpannable = getString(R.string.earn_first, PreferenceHelper.instance.onReferralCompleted);
        val refMsg = earnSpannable + "   " + getString(R.string.earn_fifty_points_by_inviting);
        val spannableStringBuilder =  SpannableStringBuilder(refMsg);

        // The span covers only the middle space. For example, if earnSpannable has 10 characters,
        // indices 10 to 12 are the spaces, and the span [11, 12) draws the coin over index 11.
        spannableStringBuilder.setSpan(
            ImageSpan(requireActivity(), R.drawable.ic_small_coin),
            earnSpannable.length + 1, earnSpannable.length + 2,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        rootView.findViewById<AppCompatTextView>(R.id.tvReferMessage).setText(spannableStringBuilder,
            TextView.BufferType.SPANNABLE );
        // Both analytics back ends record the tap itself. The "Social" share event is logged only
        // when the chooser actually opens.
        rootView.findViewById<AppCompatButton>(R.id.tvSharewithSocial).setOnClickListener(View.OnClickListener { v: View? ->
            shareVia(BaseApplication.instance.fireBaseAnalyticalAPI);
            shareVia(BaseApplication.instance.cleverTapAPI);

            // Disabled so that repeated taps cannot start several link requests. onResume or the
            // Branch error path turns it back on.
            view!!.findViewById<AppCompatButton>(R.id.tvSharewithSocial).setClickable(false);
            // An empty cache routes through generateDynamicLink with sendDirect true, so the
            // chooser opens from the callback instead of here.
            if (TextUtils.isEmpty(shortBitlyUrl)) {
                generateDynamicLink(true);
            } else {
                shareLink = getString(R.string.share_invite_message) + "\n" + shortBitlyUrl;

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND;
                    type = "text/plain";
                    putExtra(Intent.EXTRA_TEXT, shareLink);
                }
                shareVia(BaseApplication.instance.fireBaseAnalyticalAPI,"Social", PreferenceHelper.instance.user);
                shareVia(BaseApplication.instance.cleverTapAPI,"Social");

                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_vai)))

            };
        });
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<AppCompatButton>(R.id.tvSharewithSocial).setClickable(true);
    }

    /**
     * Builds a Branch object whose metadata carries the phone, the verify refer ID, a friends type
     * tag and the referral code, then requests a short URL. The loader shown first is hidden by
     * shareUrl or by the error branch.
     */
    private fun generateDynamicLink(sendDirect: Boolean) {
        try {
            showLoadingWithOutCheck(this);
            val userPhone = PreferenceHelper.instance.user.username;
            val referId = PreferenceHelper.instance.verifyReferID.toString();

            val metadata = HashMap<String, String>();
            metadata[Constant.KEY_REF_PHONE_NO] = userPhone;
            metadata[Constant.KEY_REF_USER_ID] = referId;
            metadata[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS;
            metadata[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.instance.userKey;

            val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metadata);

            val linkProperties = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING);

            buo.generateShortUrl(requireActivity(), linkProperties) { url, error ->
                if (!isAdded) return@generateShortUrl
                if (error == null) {
                    shareUrl(url, sendDirect);
                } else {
                    // Nothing is cached on failure, so the next tap retries. The button lookup is
                    // null-safe because the view may be gone.
                    hideLoading(this);
                    view?.findViewById<AppCompatButton>(R.id.tvSharewithSocial)?.setClickable(true);
                }
            };
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the URL before sharing. With sendDirect false it only hides the loader and caches.
     */
    private fun shareUrl(url: String, sendDirect: Boolean) {
        hideLoading(this);
        shortBitlyUrl = url;
        if (sendDirect) {
            shareLink = getString(R.string.share_invite_message) + "\n" + shortBitlyUrl;

            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND;
                type = "text/plain";
                putExtra(Intent.EXTRA_TEXT, shareLink);
            }

            shareVia(BaseApplication.instance.fireBaseAnalyticalAPI,"Social", PreferenceHelper.instance.user);
            shareVia(BaseApplication.instance.cleverTapAPI,"Social");

            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_vai)))

        };
    }

    /**
     * Returns the fragment held in this receiver's own frag field, creating it on the first call.
     * A different receiver yields a different fragment.
     */
    fun newInstance(): ReferAndEarnFragment {
        if (null==frag){
            frag =  ReferAndEarnFragment();
        }
       return frag!!;
    }

    fun onBackPress() {
        setFragment(MyAccountFragment().newInstance(), Constant.settingFragment);
    }
    /**
     * Replaces the container and pushes the transaction on the back stack under the same tag. Any
     * exception, including one from requireActivity with no attached activity, is printed and the
     * navigation is skipped.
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

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
