package com.valvinex.app.jobs

import android.app.Dialog
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.robolectric.shadows.ShadowDialog

/**
 * What the profile job tests (J27–J34) share: a signed-up user got through the app's own sign-in and
 * sign-up calls (JobsSession's signUp), with the relations the app loads for its profile screens.
 */
abstract class ProfileJobs {
    val state get() = backend.state

    @After
    fun callsAnswered() = answered()

    /** JobsSession's sign-up under this [name]; [editable] false stands for birth details the backend has locked. */
    fun signUp(phone: String, name: String = "Asha Rao", editable: Boolean = true): UserData =
        com.valvinex.app.jobs.signUp(phone, name = name, birthEditable = editable).also {
            BaseApplication.instance.relations = call<List<RelationClass>> { WebService.getInstance().getRelations(1, it) }
        }

    /** The newest dialog or sheet on screen showing [text], once it shows. */
    fun sheet(text: String): Dialog? =
        settleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { shown -> text in shown } } }
}
