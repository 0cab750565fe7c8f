/*
 * Shows a rating screen with a five-step star control and a rate button, plus the same profile
 * header as the other settings screens. onCreateView inflates rootView and calls initView, which
 * sets up the header, the star control's drawables and listener, and the button. Lifting a finger
 * on a high star opens the app's store page, while a low star shows a message in a bottom sheet.
 * onResume turns the controls back on after they were disabled on tap, and onBackPress always
 * returns to the settings screen.
 */
package com.valvinex.app.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.view.PhasedInteractionListener
import com.valvinex.app.view.SimplePhasedAdapter

import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.fragment_rate.view.*

class RateFragment : BaseFragment() {
    // Holds the instance that newInstance returns, so repeated calls on one object return the same
    // fragment.
    private var frag: RateFragment? = null
    private lateinit var rootView: View

    // Called on a new object, this creates and returns a second RateFragment, because frag starts
    // out null.
    fun newInstance(): RateFragment {
        frag =
        frag ?: RateFragment()
        return frag!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_rate, container, false)
        initView()
        return rootView
    }

    // Must run after rootView is inflated in onCreateView, since all the views are reached through
    // it.
    private fun initView() {
        setUserImage()

        rootView!!.linearProfile.setOnClickListener {
            // A non-empty profile_count must parse as an integer; 2 or more opens profile
            // selection, and anything else opens profile creation.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count) && PreferenceHelper.getInstance().user.profile_count.toInt() > 1) {
                rootView!!.linearProfile.isClickable = false
                BaseApplication.getInstance()!!.fireBaseAnalyticalAPI.viewMultiProfileSelected("Rate")
                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }

        // The star control takes the fragment's context before its adapter is set.
        rootView.psbStar.setContext(context)
        // Gives the control five selector drawables in order, one for each star step from one to
        // five.
        rootView.psbStar.setAdapter(
            SimplePhasedAdapter(
                requireActivity().resources,
                intArrayOf(
                    R.drawable.btn_star1_selector,
                    R.drawable.btn_star2_selector,
                    R.drawable.btn_star3_selector,
                    R.drawable.btn_star4_selector,
                    R.drawable.btn_star5_selector
                )
            )
        )

        rootView.psbStar.isFirstTime = true
        // The control starts at position 0 each time the view is created.
        rootView.psbStar.setPosition(0)
        rootView.psbStar.setInteractionListener(object : PhasedInteractionListener {
            // Only ACTION_UP reacts, so dragging across stars does nothing until release. A
            // release at position 3 or above opens the store, and 0, 1 or 2 shows the rating
            // message.
            override fun onInteracted(x: Int, y: Int, feebackPos: Int, motionEvent: MotionEvent) {
                // high ratings go to the store, low ratings get a message
                if (motionEvent.action == MotionEvent.ACTION_UP && feebackPos > 2) {
                    playStoreIntent()
                } else if (motionEvent.action == MotionEvent.ACTION_UP && feebackPos <= 2) {
                    val description = getString(R.string.rate_message)
                    val okButtonTitle = getString(R.string.ok)

                    // The sheet gets an empty title and an empty second button label, and all its
                    // callbacks are empty, so it only shows the message.
                    Utils.bottomSheetDialog(
                        "",
                        description,
                        okButtonTitle,
                        "",
                        requireActivity(),
                        object : BootomSheet_ButtonClick {
                            override fun negativeBtnClicked() {}
                            override fun onScreenTouch() {}
                            override fun positiveBtnClicked() {}
                        })
                }
            }

            override fun onTouchRelease(isTouch: Boolean) {}
            override fun onCurrentPosition(x: Int, y: Int, pos: Int, isFinish: Boolean) {}
        })

        rootView.btnRate.setOnClickListener {
            // Blocks repeat taps while the store opens; onResume enables the button again.
            rootView.btnRate.isClickable = false
            playStoreIntent()
        }

    }

    override fun onResume() {
        super.onResume()
        // Enables both tap-guarded controls again after returning from the store or a profile
        // activity.
        rootView!!.btnRate.isClickable = true
        rootView!!.linearProfile.isClickable = true
    }

    fun onBackPress() {
        // Always goes back to the settings screen, whatever screen opened this one.
        setFragment(SettingFragment().newInstance(), Constant.settingFragment)

    }

    // Opens the app's page through a market: URI built from the current package name. If no
    // installed app handles that URI, the ActivityNotFoundException is only printed, so the tap
    // has no visible effect.
    fun playStoreIntent() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity?.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // Replaces frameContainer, which is a different container from the one PrivacyFragment uses,
    // and adds the change to the back stack under the tag. Exceptions are printed and the screen
    // stays as it was.
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frameContainer, selectedFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sends the stored profile image URL to loadUserProfileImage along with both header image
    // views.
    fun setUserImage() {
        val imageUrl = PreferenceHelper.getInstance().user.image
        rootView.ivUserImage.loadUserProfileImage(imageUrl,
            rootView.ivUserImage,
            rootView.ivUserImage1)
    }

    override fun onScreenTouch() {

    }

}
