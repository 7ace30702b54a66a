/*
 * Each test starts a fresh loopback core, sets the session through session() and drives
 * termsService() through runOffMain, so the worker has finished before the assertions run. The
 * expiry is null in every test except the expiry test. The core's event streams are subscribed
 * with test() before the call, so events raised during the call are recorded. One test plants a
 * Timber tree for the length of the call to capture the level at which the response is logged.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.ShowTermsDto
import com.zennotor.vcc.android.rest.SimpleTermItem
import com.zennotor.vcc.android.rest.TermsResponseListDto
import com.zennotor.vcc.android.rest.VccSessionDTO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The video SDK's terms service as its core builds it (a REST proxy over the core's Ion wrapper), against a stand-in
 * service on loopback: each call posts to the service address plus service and method names, an answer is read into
 * the call's result, an error answer goes to the caller's error handler (or becomes the core's throttling event), and
 * once the session has expired nothing is sent and the core reports the expiry.
 */
@RunWith(RobolectricTestRunner::class)
class TermsServiceRestProxyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun startCore() {
        startLoopbackCore(context, server)
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    /**
     * A null expiry leaves the session without an absolute expiration time. The expiry test passes
     * a time 30 hours in the past instead.
     */
    private fun session(expires: Date?) = InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
        setSessionId("S-1")
        setClientIsAuthenticated(false)
        setAbsoluteExpirationTimeUtc(expires)
    })

    /** Calls are refused on the main thread: each runs on a worker while the main looper keeps turning. */
    private fun offMain(call: () -> Unit) = runOffMain("terms-call", call)

    @Test
    fun theProfilesTermsAreFetchedAndRead() {
        session(null)
        server.enqueue(MockResponse().setBody("""{"IsTermsDisabled":false,"ReasonOfRejection":"none","Terms":[]}"""))
        val terms = mutableListOf<ShowTermsDto>()

        offMain { InjectionCoreContext.getCoreComponent().termsService().getTermsForProfile({ terms += it }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/Terms/GetTermsForProfile", request.path)
        assertEquals("POST", request.method)
        assertEquals("none", terms.single().reasonOfRejection)
    }

    @Test
    fun acceptedTermsTravelAsTheSerializedArgument() {
        session(null)
        server.enqueue(MockResponse().setBody("{}"))
        var accepted = false
        val content = TermsResponseListDto().apply {
            // termsList is assigned as a property, while the item fields are set through setters.
            // The body check below looks only for the names Index and IsAccepted, not their
            // values.
            termsList = arrayOf(SimpleTermItem().apply { setIndex(2); setIsAccepted(true) })
        }

        offMain { InjectionCoreContext.getCoreComponent().termsService().acceptTerms(content, { accepted = true }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/Terms/AcceptTerms", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("SerializedArgument") && body.contains("Index") && body.contains("IsAccepted"))
        assertTrue(accepted)
    }

    @Test
    fun anErrorAnswerGoesToTheErrorHandlerOrBecomesTheThrottlingEvent() {
        session(null)
        val core = InjectionCoreContext.getCoreComponent()
        // The stream is mapped to messageCode/seconds before test() is called, so a throttling
        // event raised from a fault whose seconds is 30 is recorded as RequestBlocked/30.
        val throttled = core.numberOfRequestsExceededEventStream().map { it.messageCode + "/" + it.seconds }.test()
        val errors = mutableListOf<Exception>()
        // Both faults carry the same seconds parameter as a string. That leaves the message code
        // as the only thing that decides whether the answer reaches the error handler or the
        // throttling stream.
        fun fault(code: String) = MockResponse().setResponseCode(500).setBody(
            "<Fault><Reason><Text>VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"$code\"," +
                "\"Parameters\":{\"seconds\":\"30\"}}]}</Text></Reason></Fault>")

        server.enqueue(fault("TermsNotFound"))
        offMain { core.termsService().getTermsForProfile({ throw AssertionError("no terms expected") }, { errors += it }) }
        assertTrue(errors.single() is VccApplicationException)

        server.enqueue(fault("RequestBlocked"))
        offMain { core.termsService().getTermsForProfile({ throw AssertionError("no terms expected") }, { errors += it }) }
        throttled.assertValues("RequestBlocked/30")
        // The error count is still one after RequestBlocked, so the throttling fault went to the
        // event stream and not to the error handler.
        assertEquals(1, errors.size)
    }

    @Test
    fun aBadRequestAnswerIsLoggedAsAWarning() {
        session(null)
        val core = InjectionCoreContext.getCoreComponent()
        // The list is synchronized because the tree may log from the worker thread, while the test
        // thread reads the list afterwards.
        val levels = Collections.synchronizedList(mutableListOf<Int>())
        // The tree keeps only messages that start with logResponse, so other log lines produced by
        // the call do not change the captured levels.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("logResponse")) levels += priority
            }
        }
        server.enqueue(MockResponse().setResponseCode(400).setBody("<Fault><Reason><Text>" +
            "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"TermsNotFound\"}]}</Text></Reason></Fault>"))
        Timber.plant(tree)
        // uproot runs in finally so that a failing call does not leave the tree planted for later
        // tests.
        try {
            offMain { core.termsService().getTermsForProfile({ throw AssertionError("no terms expected") }, { }) }
        } finally {
            Timber.uproot(tree)
        }

        // The 400 answer is logged exactly once, at Log.WARN. Its error handler is an empty
        // lambda, so only the log level is checked.
        assertEquals(listOf(Log.WARN), levels.toList())
    }

    @Test
    fun afterTheSessionExpiredNothingIsSent() {
        // A time 30 hours in the past puts the absolute expiration well before now, so the proxy
        // sees the session as expired before it sends anything.
        session(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)))
        val core = InjectionCoreContext.getCoreComponent()
        val expired = core.sessionExpiredEventStream().test()

        offMain { core.termsService().getTermsForProfile({ throw AssertionError("not sent") }, { throw it }) }

        assertEquals(0, server.requestCount)
        assertEquals(1, expired.values().size)
    }
}
