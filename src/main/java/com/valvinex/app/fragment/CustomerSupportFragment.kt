/*
 * Runs the customer-support screen. The two text rows open either the FAQ screen or a mail app.
 * The two profile images lead to profile selection or profile creation, depending on the stored
 * profile count. onCreateView inflates the layout and sends both text rows to this fragment's
 * onClick, then onViewCreated loads the user image and gives both image views their own click
 * handlers. Those handlers read the user from PreferenceHelper at tap time, so a count changed
 * elsewhere takes effect on the next tap.
 */
package com.valvinex.app.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.activity.FAQsActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected

import kotlinx.android.synthetic.main.fragment_customer_support.*
import kotlinx.android.synthetic.main.fragment_customer_support.view.*

class CustomerSupportFragment : Fragment(),View.OnClickListener {
    // Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
    private lateinit var rootView : View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_customer_support, container, false)
        // Both rows share this fragment as listener, and onClick tells them apart by view id.
        rootView.tvSupport.setOnClickListener(this)
        rootView.tvFAQS.setOnClickListener(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has returned the layout, so the synthetic view lookups here
        // resolve against it.
        loadUserProfileImage(ivUserImage, PreferenceHelper.instance.user.image,ivUserImage,ivUserImage1)

        ivUserImage.setOnClickListener {
            // The empty check runs first so toInt is never called on an empty string; for example
            // "3" logs the event and opens ProfileSelectionActivity, while "1" or "" opens
            // NewProfileActivity.
            if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count)
                && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
                viewMultiProfileSelected(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "Dashboard"
                )
                launch(this, ProfileSelectionActivity::class.java)
            } else {
                launch(this, NewProfileActivity::class.java)
            }
        }
        // Same routing as the first image, so a change to one handler must be copied to the other.
        ivUserImage1.setOnClickListener {
            if (!TextUtils.isEmpty(PreferenceHelper.instance.user.profile_count)
                && PreferenceHelper.instance.user.profile_count.toInt() > 1) {
                viewMultiProfileSelected(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "Dashboard"
                )
                launch(this, ProfileSelectionActivity::class.java)
            } else {
                launch(this, NewProfileActivity::class.java)
            }
        }
    }

     private fun openGmail(){
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto, not every share
        // target.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@company.example")
        }
        // With no mail app installed, startActivity throws ActivityNotFoundException, which is
        // caught here, so the tap does nothing instead of crashing.
        try { startActivity(emailIntent) } catch (e: ActivityNotFoundException) { }
     }


    override fun onClick(v: View?) {
        // Only the two rows are registered with this listener; any other id matches no branch and
        // does nothing.
        when (v!!.id) {
            R.id.tvFAQS -> startActivity(Intent(requireContext(), FAQsActivity::class.java))
            R.id.tvSupport -> openGmail()
        }
    }
}
