/*
 * Runs a WorkManager background sync that rebuilds the local contact table and reconciles it with
 * the server. doWork starts an asynchronous chain of database tasks and one remote call, then
 * blocks on a one-count latch until some step calls finish with its Result. Callbacks write that
 * result into a shared field before releasing the latch, so doWork reads it only after the count
 * reaches zero.
 */
package com.valvinex.app.compatibility.syncontact

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.ContactHelper
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call
import java.util.concurrent.CountDownLatch

class SyncContactWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    var appContext = appContext
    /**
     * Released by the first finish call; later calls only overwrite syncResult, because countDown
     * on a released latch does nothing.
     */
    private val done = CountDownLatch(1)
    /**
     * Written by callback threads and read by doWork after await returns; defaults to success.
     */
    @Volatile
    private var syncResult: Result = Result.success()

    /**
     * Every terminal branch of the chain must call this; a branch that never does leaves doWork
     * waiting on await.
     */
    private fun finish(result: Result) {
        syncResult = result
        done.countDown()
    }
    /**
     * Steps run in order: delete, insert, upload, update. Each step starts only from the previous
     * step's onSuccess, so any onFail stops the chain and sets the worker's result.
     */
    private fun DeleteAllContact() {
        ContactData.DeleteContacts( object : OnDataBaseOpration {
            override fun onSuccess() {
                Log.d("doWork", "DeleteContacts")
                InsertAllContacts()
            }

            override fun onFail() {
                finish(Result.retry())
            }
            override fun onSuccessWithData(cardsList: List<Any>) {
            }
        }).execute()

    }

    private fun InsertAllContacts() {
        // The same list is inserted locally and then used as the upload source, so both steps see
        // identical contacts.
        val sortedList = ContactHelper.getContactListNew(appContext)
        ContactData.InsertContacts(sortedList, object : OnDataBaseOpration {
            override fun onSuccess() {
                Log.d("doWork", "InsertContacts")
                syncContactOnServer(sortedList)
            }

            override fun onFail() {
                finish(Result.retry())
            }
            override fun onSuccessWithData(cardsList: List<Any>) {
            }

        }).execute()
    }

    private fun syncContactOnServer(sortedList: ArrayList<ContactResponse>) {
        val syncContactRequest = SyncContactRequest()
        var contacts = ArrayList<String>()
        sortedList.forEach {
            // Each contact needs a non-null phone; a null one throws here, inside the insert
            // callback.
            contacts.add(it.phone!!)
        }
        syncContactRequest.numbers = contacts
        // Emails are sent as an empty list, not null.
        syncContactRequest.emails = ArrayList()
        WebService.getInstance().syncContact(syncContactRequest,
            object : RemoteCallback<ArrayList<ContactResponse>>() {
            // Outcomes split by cause: onFailure and 5xx responses ask WorkManager to retry, while
            // unexpected, failed and unauthorized responses end the work as failure.
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                finish(Result.failure())
            }

            override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {
                Log.e("doWork", "syncContact failed", t)
                finish(Result.retry())
            }

            override fun onFailed(message: String, errorCode: Int) {
                Log.e("doWork", message)
                finish(Result.failure())
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                Log.e("doWork", "syncContact server error $errorCode")
                finish(Result.retry())
            }

            override fun onUnauthorized(message: String) {
                Log.e("doWork", message)
                finish(Result.failure())
            }

            override fun onSuccess(response: ArrayList<ContactResponse>?) {
                Log.d("doWork", "syncContact")
                // Only results is set; a null server response reaches updateToValvinexContact and
                // fails on results!!.
                var syncContactResponse = SyncContactResponse()
                syncContactResponse.results = response
                updateToValvinexContact(syncContactResponse)
            }
        })
    }

    private fun updateToValvinexContact(syncContactResponse: SyncContactResponse) {
        // This success branch is the only path that reports Result.success for the whole run.
        ContactData.UpdateContact(syncContactResponse.results!!,true,object : OnDataBaseOpration {
            override fun onSuccess() {
                Log.d("doWork", "updateToValvinexContact")
                finish(Result.success())
            }

            override fun onFail() {
                finish(Result.retry())
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }
        }).execute()
    }

    /**
     * Waits until the chain started by DeleteAllContact finishes and returns the result reported
     * through onFail, the remote callbacks or the final update.
     */
    override fun doWork(): Result {
        try {
            Log.d("doWork", "doWork")
            DeleteAllContact()
            // Blocks the worker thread until finish is called; an interrupt throws
            // InterruptedException, which the catch below turns into failure.
            done.await()
            return syncResult
        } catch (e: Exception) {
            // Any exception raised while starting the chain or waiting ends the run as failure,
            // whatever syncResult holds.
            return Result.failure()
        }
    }

}
