package com.valvinex.app.activity.drawer

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.deleteAcoount
import com.valvinex.app.clevertap.viewProfileScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launch
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.DeleteAccountResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call

class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick ,
    OnBackImageListner, PaymentResultListener {

    private var CheckImage = false
    private var HOME = 0
    lateinit var bundle: Bundle
    private lateinit var mMenuAdapter: ExpandableListAdapter
    private var moveFromAskQuestion: Boolean = false
    private var notIsServed = false
    private var openInsights = false
    private var photoUploadingTask = false


    private var premiumPlan: String = ""
    private var premiumAmount: String = ""
    private var codeCoupon: String = "NA"

    private var TAG = Constant.drawerActivity
    private var livecards: ArrayList<Card> = ArrayList()

    private var listDataHeader: ArrayList<ExpandedMenuModel> = ArrayList()
    private var listDataChild: HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>> = HashMap()


    private var positiveBtnActionFor = ""
    private var dialogFor = ""

    private var offerType = ""
    private var offerAmount = ""
    private var imFor : String? = ""

    private val QUOTES = 1
    private val VIDEOS = 2

    /**
     * Both dialogs are created once per activity instance and reused.
     */
    private var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()
    private var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()

    /**
     * Posts the purchase token to the server and ignores the success body. A 500 error offers a
     * retry, and with no network the retry dialog calls this method again, which checks
     * connectivity again.
     */
    internal fun acknowledge(purchaseToken: String) {
        if (NetInfo.isInternetConnected(this)) {
            val acknowledgeRequest = AcknowledgeRequest(purchaseToken)
            WebService.getInstance().acknowledge(
                acknowledgeRequest,
                object : RemoteCallback<ResponseBody> {
                    override fun onSuccess(acknowledgeResponse: ResponseBody?) {}
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError { acknowledge(purchaseToken) }
                    }
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        Log.d(TAG, Constant.acknowledge_onUnExpectedError)
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }

                    override fun onUnauthorized(message: String) {
                        // The mode is set before the sheet is shown, because every bottom sheet
                        // here reports its button clicks to this activity through the same
                        // listener.
                        this@DrawerActivity.setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()
                        Log.d(TAG, Constant.acknowledge_onUnauthorized)
                    }
                })

        } else {
            NetInfo.showInterNetDialog(this@DrawerActivity,object : OnRetryClicked{
                override fun onRetryClicked() {
                    acknowledge(purchaseToken)
                }
            })
        }
    }

    private fun bottomSheetDialogSessionExpired(){
        Utils.bottomSheetDialog(getString(R.string.title_session_header),getString(R.string.message_session_expired),
            getString(R.string.ok),"",this,this)
    }

    private fun callEditProfile() {
        viewProfileScreen(BaseApplication.instance.cleverTapAPI,"Drawer")
        // The drawer is closed before launching, so it is not still open when the user comes back
        // from the profile screen.
        val drawer =findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.closeDrawer(GravityCompat.START)
        launch(this@DrawerActivity, NewProfileActivity::class.java)
    }

    /**
     * Any exception from updateProfile is printed and swallowed, so callers never see a failure.
     */
    private fun callUpdateProfile() {
        try {
            updateProfile()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * The analytics event and the confirmation sheet happen only on success. A transport failure,
     * unexpected error or failed result is only logged, so the user sees nothing.
     */
    internal fun deleteAccount() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().deleteUserAccount(object : RemoteCallback<DeleteAccountResponse> {
                override fun onSuccess(deleteAccountResponse: DeleteAccountResponse?) {

                    deleteAcoount(BaseApplication.instance.cleverTapAPI)
                    val mTitle = getString(R.string.delete_acount_successful_title)
                    val mSubTitle = getString(R.string.delete_acount_successful_description)
                    val mPositivBtn = getString(R.string.ok)

                    // The dialog mode and a cleared positive action must be in place before the
                    // sheet opens, or its OK button would act on a stale value.
                    setDialogFor(Constant.ACCOUNT_DELETED)

                    setPositiveBtnActionFor("")
                    // The empty negative label gives a sheet with just the OK button.
                    deleteAccountDialog(mTitle,mSubTitle,mPositivBtn,"")
                }

                override fun onFailure(call: Call<DeleteAccountResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))

                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError { deleteAccount() }
                }
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, "un expected")
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed")
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized")
                    this@DrawerActivity.setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }
            })

        } else {
            NetInfo.showInterNetDialog(this@DrawerActivity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteAccount()
                }
            })
        }
    }

    private fun deleteAccountDialog(txtDialogTitle: String, txtDialogDescription: String, txtDialogPositiveButton: String, txtDialogNegativeButton: String){
        Utils.bottomSheetDialog(txtDialogTitle,txtDialogDescription,txtDialogPositiveButton,txtDialogNegativeButton,this,this)
    }


    private fun exitAppDialog(){
        // Assigns the field directly rather than through setDialogFor, so the Yes/No click is
        // handled as an exit confirmation.
        dialogFor = Constant.EXIT_APP
        Utils.bottomSheetDialog("",getString(R.string.exit_app_confirmation),
            getString(R.string.yes),
            getString(R.string.no),this,this)
    }


    /**
     * Builds a referral link whose metadata carries the username, the referral id and the user
     * key. The link arrives asynchronously, so shortBitlyUrl keeps its old value, which starts
     * empty, until the callback succeeds.
     */
    private fun generateDynamicLink() {
        try {
            val refPhoneNo = PreferenceHelper.getInstance().getUser().getUsername()
            val refReferralId = PreferenceHelper.getInstance().verifyReferID.toString()
            val metaDatamap = HashMap<String, String>()
            metaDatamap[Constant.KEY_REF_PHONE_NO] = refPhoneNo
            metaDatamap[Constant.KEY_REF_USER_ID] = refReferralId
            metaDatamap[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS
            metaDatamap[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.getInstance()
                .getUserKey()
            val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metaDatamap)


            val lp = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING)


            // On error the URL is left unchanged and nothing is reported.
            buo.generateShortUrl(this@DrawerActivity, lp) { url, error ->
                if (error == null) {
                    shortBitlyUrl = url
                }
            }

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }


    /**
     * These values live in the companion, so every instance shares them for the life of the
     * process. They survive activity recreation but reset to their defaults after process death.
     */
    companion object {
        var IS_OFFER_PURCHASE = false
        var fromProfile = false
        var shortBitlyUrl = ""
        var ORDER_ID = ""
    }
}
