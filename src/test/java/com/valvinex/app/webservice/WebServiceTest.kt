package com.valvinex.app.webservice

import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.jobs.call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.valvinex.app.AppTestRunner
import valvinex.backend.BackendStandIn

/**
 * One call from the app's side to the backend stand-in: WebService adds the session's token, the
 * caller's language and image_type, and RemoteCallback hands over the parsed cards. The base URL
 * comes from BaseApplication's native getBaseURL (the api-keys stand-in).
 */
@RunWith(AppTestRunner::class)
class WebServiceTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun getAllCardsSendsTheSessionAndParsesTheCards() {
        System.setProperty("VALVINEX_BASE_URL", backend.url)
        val state = backend.state
        val verificationId = state.issueOtp("9876543210", "91", "device-1")
        val profile = state.verifyOtp(verificationId, state.lastOtp("9876543210")!!)!!
        val access = state.issueToken(profile)["access"].asString
        PreferenceHelper.instance.setToken(access)

        val cards = call<AllCards?> { WebService.getInstance().getAllCards(2, it) }

        val call = backend.seen.single { it.uri == "/cards/all?image_type=1" }
        assertEquals("Token $access", call.headers["Authorization"])
        assertEquals("2", call.headers["LANGUAGE"])
        assertEquals(listOf(101, 102), cards!!.dailyCards!!.map { it.cardId })
        assertEquals("करियर", cards!!.dailyFrequent!!.single().context_hi)
        assertEquals("Wealth", cards!!.monthlyFrequent!!.single().lifeArea.single().value)
    }
}
