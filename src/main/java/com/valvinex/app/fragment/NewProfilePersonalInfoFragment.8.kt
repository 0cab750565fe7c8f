package com.valvinex.app.fragment

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.NewProfileSubActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.clevertap.ProfileItemClick
import com.valvinex.app.clevertap.isPhoneVerified as cleverTapIsPhoneVerified
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.shortUserName
import com.valvinex.app.firebase.analytics.isPhoneVerified
import com.valvinex.app.firebase.analytics.profileItemClick
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.fragment_new_profile_personal_info.*

class NewProfilePersonalInfoFragment : BaseFragment(),
    BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    private var profileCompleteInfoBottomSheetBehavior: BottomSheetBehavior<*>? = null



    private fun setSecondaryValues(){


        // The two inputs swap roles by primary login type: edPhoneSignUpInput holds the primary
        // identifier and is locked, and edEmailSignUpInput holds the secondary one. If
        // primaryLoginType matches none of the three constants, including null, no branch runs and
        // only linearEmailInput is shown.
        if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_PHONE)){
            edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
            edPhoneSignUpInput.hint = getString(R.string.title_your_phone)
            edPhoneSignUpInput.isEnabled = false
            imgPhoneSignUpInput.setImageResource(R.drawable.contact)
            imgEmailSignUpInput.setImageResource(R.drawable.envelope)
            edEmailSignUpInput.hint = getString(R.string.your_email_here)
            edEmailSignUpInput.hint = getString(R.string.your_email_here)
            edEmailSignUpInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // When the secondary value is empty, the verify link and verified icon are left as
            // they are and setVerify is not called.
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)

                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    setVerify()
                }
            }
            edEmailSignUpInput.isEnabled=true
            edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

        }else if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_EMAIL)){
            edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
            edPhoneSignUpInput.hint = getString(R.string.title_your_email)
            edPhoneSignUpInput.isEnabled = false
            imgPhoneSignUpInput.setImageResource(R.drawable.envelope)
            imgEmailSignUpInput.setImageResource(R.drawable.contact)
            edEmailSignUpInput.hint = getString(R.string.your_phone_here)
            edEmailSignUpInput.hint = getString(R.string.your_phone_here)
            // The field now takes a phone number, so the keyboard switches to phone input while
            // the email icon moves to the locked primary field.
            edEmailSignUpInput.inputType = InputType.TYPE_CLASS_PHONE
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.phone)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                    // Phone verification is reported to analytics only here, where phone is the
                    // secondary identifier and already verified.
                    isPhoneVerified(BaseApplication.instance!!.fireBaseAnalyticalAPI,"true")
                    cleverTapIsPhoneVerified(BaseApplication.instance!!.cleverTapAPI,"true")
                }else{
                    setVerify()
                }
            }
            edEmailSignUpInput.isEnabled=true
            edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }else if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_BOTH)){
            // For PRIMARY_BOTH, a username that is a valid email puts the email in
            // edPhoneSignUpInput and the phone in edEmailSignUpInput, so the field names no longer
            // match their content.
            if (isEmailValid(PreferenceHelper.instance!!.user!!.username)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                edEmailSignUpInput.hint = getString(R.string.title_your_phone)
                imgEmailSignUpInput.setImageResource(R.drawable.contact)
                imgPhoneSignUpInput.setImageResource(R.drawable.envelope)
                edPhoneSignUpInput.hint = getString(R.string.your_email_here)
                edPhoneSignUpInput.hint = getString(R.string.your_email_here)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    tvEmailVerifyLink.visibility = View.VISIBLE
                    imgSecondaryVerified.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                    edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
                }

                // With both identifiers set, neither field is editable, and both use the
                // tv_title_desc colour.
                edEmailSignUpInput.isEnabled=false
                edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
            }else{
                edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                edPhoneSignUpInput.hint = getString(R.string.title_your_phone)
                imgPhoneSignUpInput.setImageResource(R.drawable.contact)
                imgEmailSignUpInput.setImageResource(R.drawable.envelope)
                edEmailSignUpInput.hint = getString(R.string.your_email_here)
                edEmailSignUpInput.hint = getString(R.string.your_email_here)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    tvEmailVerifyLink.visibility = View.VISIBLE
                    imgSecondaryVerified.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                    edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
                }

                edEmailSignUpInput.isEnabled=false
                edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
            }

            edPhoneSignUpInput.isEnabled = false
            edPhoneSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))


        }


        // Shown for every login type, including one that matched no branch.
        linearEmailInput.visibility = View.VISIBLE

    }


    private fun setTextToView(){
        // Header counters and user name
        txtFavouriteCount.text = PreferenceHelper.instance!!.favouriteCount.toString()
        txtRatedCount.text = PreferenceHelper.instance!!.rated_Count.toString()
        txtStarPointCount.text = PreferenceHelper.instance!!.star_Points.toString()
        txtUserName.text = shortUserName

        // BottomSheetBehavior.from throws if frameProfileComplete is not a direct child of a
        // CoordinatorLayout with a bottom sheet behavior.
        profileCompleteInfoBottomSheetBehavior = BottomSheetBehavior.from(frameProfileComplete)

        bottomSheetCallBack(profileCompleteInfoBottomSheetBehavior)


        // Any failure reading completeness is only printed, leaving the bar and text unchanged. A
        // completeness of 75 shows as "75%".
        try {
            progressBarProfileCompleted.setProgress(PreferenceHelper.instance!!.getcompleteness())
            txtProfileCompleteness.text =  PreferenceHelper.instance!!.getcompleteness().toString() + "%"
        }catch (e:Exception){
            e.printStackTrace()
        }



        imgProfileCompleteInfo.setOnClickListener {
            // The view is disabled before the sheet toggles, so a second quick tap is ignored.
            // Nothing in this method enables it again.
            imgProfileCompleteInfo.isClickable = false
            imgProfileCompleteInfo.isEnabled = false
            bottomExpandAndCollapsed(profileCompleteInfoBottomSheetBehavior)
            profileItemClick(BaseApplication.instance!!.fireBaseAnalyticalAPI, "ProfileCompleteInfo")
            ProfileItemClick(BaseApplication.instance!!.cleverTapAPI, "ProfileCompleteInfo")

        }

        progressBarProfileCompleted.setOnClickListener {
            progressBarProfileCompleted.isClickable = false
            progressBarProfileCompleted.isEnabled = false
            bottomExpandAndCollapsed(profileCompleteInfoBottomSheetBehavior)
            profileItemClick(BaseApplication.instance!!.fireBaseAnalyticalAPI, "progressBarProfile")
            ProfileItemClick(BaseApplication.instance!!.cleverTapAPI, "progressBarProfile")
        }

        layoutStarPoint.setOnClickListener {
            layoutStarPoint.isClickable = false
            layoutStarPoint.isEnabled = false
            // The tag is kept in imFor and also passed to NewProfileSubActivity under the
            // Constant.imFor key.
            imFor = Constant.wallet_tag
            val bundle = Bundle()
            bundle.putString(Constant.imFor,imFor)
            launchWithData(NewProfileSubActivity::class.java,bundle)
        }

        layoutFavourite.setOnClickListener {
            layoutFavourite.isClickable = false
            layoutFavourite.isEnabled = false
            imFor = Constant.favourite
            val bundle = Bundle()
            bundle.putString(Constant.imFor,imFor)
            launchWithData(NewProfileSubActivity::class.java,bundle)
        }

        // The cast throws if this fragment is hosted by any activity other than
        // NewProfileActivity.
        layoutRated.setOnClickListener {
            layoutRated.isClickable = false
            layoutRated.isEnabled = false
            (activity as NewProfileActivity).ratingInfoDialog()
        }

        // Both the photo icon and the whole photo layout open the same picker. Neither disables
        // itself, so repeated taps each call pickImageDialog.
        imgSelectPhoto.setOnClickListener{
            pickImageDialog()
        }
        layoutProfilePhoto.setOnClickListener {
            pickImageDialog()
        }



    }


}
