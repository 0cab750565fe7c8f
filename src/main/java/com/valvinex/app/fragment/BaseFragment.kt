/*
 * Serves as the base for the app's fragments: it reapplies the stored language locale on attach
 * and on every resume, and answers the bottom-sheet positive button by sending a request. A caller
 * first sets type and id_2; the positive button then builds a SendRequest, shows the progress
 * dialog and posts it through WebService. On success, the returned statuses are written to the
 * stored contact whose id is the response's sentTo: matchData reads the contact and
 * updateSingleContact saves it. Each error callback hides the progress dialog, and a 500-type
 * server error offers a retry of the same request.
 */
package com.valvinex.app.fragment

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment

import com.valvinex.app.R
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.ArrayList

import retrofit2.Call

abstract class BaseFragment: Fragment(), BootomSheet_ButtonClick {

    /**
     * Request type code; positiveBtnClicked sends it as the only element of the request type list.
     */
    var type: Int = 0
    /**
     * The explicit accessors get distinct JVM names so they don't clash with the getters and
     * setters Kotlin generates for the properties; id_2's own setter is exposed as setId.
     */
    @JvmName("getTypeOf") fun getType() = type
    @JvmName("setTypeOf") fun setType(value: Int) { type = value }
    @set:JvmName("setId")
    var id_2: String = "" //for single request pass only id_2
    @JvmName("setIdOf") fun setId(value: String) { id_2 = value }
    var dailogFor: String = ""
    @JvmName("setDailogForOf") fun setDailogFor(value: String) { dailogFor = value }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        PreferenceHelper.getInstance().setLanguageLocal(requireActivity())
    }


    /**
     * Runs on every resume, so a locale changed while another screen was showing is applied when
     * this one comes back.
     */
    override fun onResume() {
        PreferenceHelper.getInstance().setLanguageLocal(requireActivity())
        super.onResume()
    }

    override fun positiveBtnClicked() {
        //if single send request then while call this method, set id_2 in sendRequest(id_2)
        val sendRequest = SendRequest()
        sendRequest.sentTo = id_2
        val requestType = ArrayList<Int>()
        requestType.add(type)
        sendRequest.requestType = requestType

        progressDialog.status = getString(R.string.request_has_been_sent)

        progressDialog.showDialog(requireActivity())

        sendRequest(sendRequest)
    }

    override fun negativeBtnClicked() {

    }

    var progressDialog: CustomRequestDialog = CustomRequestDialog()
    @JvmName("getProgressDialogOf") fun getProgressDialog() = progressDialog

    /**
     * Sends the given requestType list to partnerId through the same dialog and send path as
     * positiveBtnClicked.
     */
    fun sendMultiRequestForCompatibility(partnerId:String,requestType:ArrayList<Int>){
        val sendRequest = SendRequest()
        sendRequest.sentTo = partnerId
        val requestType1 = ArrayList<Int>()
        requestType1.add(type)
        sendRequest.requestType = requestType

        progressDialog.status = getString(R.string.request_has_been_sent)

        progressDialog.showDialog(requireActivity())

        sendRequest(sendRequest)
    }

    // Copies the returned request statuses onto the stored contact and saves it
    private fun matchData(id: Int,requestStatusResponse: RequestStatusResponse) {
        ContactData.matchSingleContact(id, object : OnDataBaseOpration {
            override fun onSuccess() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {
                try {
                    // Only the first matching row is used; an empty result throws and is caught
                    // below, leaving the stored contact unchanged.
                    var response: ContactResponse? = cardsList.get(0) as ContactResponse
                        // Each status is stored as its text form, so a status of 2 becomes "2"; a
                        // missing friend, partner or relation section leaves that status as it
                        // was.
                        if (requestStatusResponse.friend != null) {
                            response?.friendship?.status="${requestStatusResponse.friend?.status}"
                        }
                        if (requestStatusResponse.partner != null) {
                            response?.partnership?.status = "${requestStatusResponse.partner?.status}"
                        }
                        if (requestStatusResponse.relation != null) {
                            response?.relationship?.status = "${requestStatusResponse.relation?.status}"
                        }

                    updateSingleContact(response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail() {
                Log.d("match","fail")
            }
        }).execute()
    }
    /**
     * Saves the changed contact; every outcome of the save is ignored.
     */
    private fun updateSingleContact(response: ContactResponse) {
        ContactData.UpdateSingleContact(response, object : OnDataBaseOpration {
            override fun onSuccess() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }

            override fun onFail() {

            }
        }).execute()
    }

    //for send request with [b]
    fun sendRequest(b: SendRequest){
        WebService.getInstance().sendRequest(b, object : RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {
                // sentTo from the response picks the contact to update.
                matchData(response?.sentTo!!, response!!)
            }

            override fun onUnExpectedError(
                errorCode: Int,
                message: String,
                blockTime: String
            ) {
                // Every failure path hides the progress dialog shown before the call.
                progressDialog.hideDialog()
                Log.d("onUnExpectedError", message.toString())
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                progressDialog.hideDialog()
                // Retry calls sendRequest again with the same request, repeating the whole flow,
                // including the contact update on success.
                showAPIFailError(this@BaseFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        sendRequest(b)
                    }
                })
            }

            override fun onUnauthorized(message: String) {
                progressDialog.hideDialog()
            }

            override fun onFailed(
                message: String,
                errorCode: Int
            ) {
                progressDialog.hideDialog()

            }

            override fun onFailure(
                call: Call<RequestStatusResponse?>,
                t: Throwable?
            ) {
                progressDialog.hideDialog()

            }

        })
    }

}
