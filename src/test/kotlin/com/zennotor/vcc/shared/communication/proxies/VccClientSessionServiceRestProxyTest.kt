/*
 * Each test starts a fresh core with no session, so the session state seen by each call is set
 * inside the test: none in the first and last tests, and an already expired S-1 in the Terminate
 * test. Calls go through runOffMain, which waits for the worker. The expiry stream is subscribed
 * with test() before the call, so an event raised during the call is recorded. The same
 * SessionExpiredError fault is reused by the last two tests, showing that one answer is routed
 * differently depending on the method.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO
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
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The video SDK's client session service as its core builds it (core.vccClientSessionService(), a REST proxy), against
 * a stand-in service on loopback: a mobile session is created only while no session id is known, and its answer is
 * read as the session; Terminate is still sent after the session expired, and a SessionExpiredError answer reaches
 * Terminate's error handler, while for another method it becomes the core's session-expired event.
 */
@RunWith(RobolectricTestRunner::class)
class VccClientSessionServiceRestProxyTest {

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

    private fun offMain(call: () -> Unit) = runOffMain("session-call", call)

    private fun sessionExpiredAnswer() = MockResponse().setResponseCode(500).setBody(
        "<Fault><Reason><Text>VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"SessionExpiredError\"}]}</Text></Reason></Fault>")

    @Test
    fun aMobileSessionIsCreatedOnlyWhileNoSessionIdIsKnown() {
        val core = InjectionCoreContext.getCoreComponent()
        // The fields use the server's PascalCase names, and SessionId S-9 is read into the
        // returned session's sessionId.
        server.enqueue(MockResponse().setBody("""{"SessionId":"S-9","ClientIsAuthenticated":false}"""))
        val sessions = mutableListOf<VccSessionDTO>()

        offMain { core.vccClientSessionService().createMobileSession(VccCreateMobileSessionDTO(), { sessions += it }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/VccClientSession/CreateMobileSession", request.path)
        assertEquals("S-9", sessions.single().sessionId)

        // Feeding the created session back into the core gives it session id S-9. The second
        // createMobileSession then sends nothing and does not call the success handler, as the
        // unchanged request count and session list show.
        core.sessionObject().init(sessions.single())
        offMain { core.vccClientSessionService().createMobileSession(VccCreateMobileSessionDTO(), { sessions += it }, { throw it }) }
        assertEquals(1, server.requestCount)
        assertEquals(1, sessions.size)
    }

    @Test
    fun terminateIsSentAfterExpiryAndASessionExpiredAnswerGoesToItsErrorHandler() {
        val core = InjectionCoreContext.getCoreComponent()
        core.sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
            // The expiration is 30 hours in the past, so the session has already expired when
            // Terminate is called, yet Terminate is still sent.
            setAbsoluteExpirationTimeUtc(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)))
        })
        val expired = core.sessionExpiredEventStream().map { it.messageCode }.test()
        val errors = mutableListOf<Exception>()

        server.enqueue(sessionExpiredAnswer())
        offMain { core.vccClientSessionService().terminate({ throw AssertionError("not terminated") }, { errors += it }) }

        assertEquals("/Services/RestApiService.svc/execute/VccClientSession/Terminate", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // For Terminate, the SessionExpiredError answer arrives as a VccApplicationException whose
        // message is the server's code. No expiry event is emitted alongside it.
        assertTrue(errors.single() is VccApplicationException)
        assertEquals("SessionExpiredError", errors.single().message)
        expired.assertNoValues()
    }

    @Test
    fun aSessionExpiredAnswerToAnotherMethodBecomesTheExpiryEvent() {
        val core = InjectionCoreContext.getCoreComponent()
        // The stream is mapped to message codes so that assertValues compares plain strings.
        val expired = core.sessionExpiredEventStream().map { it.messageCode }.test()
        val errors = mutableListOf<Exception>()

        server.enqueue(sessionExpiredAnswer())
        offMain { core.vccClientSessionService().createMobileSession(VccCreateMobileSessionDTO(), { throw AssertionError("no session") }, { errors += it }) }

        expired.assertValues("SessionExpiredError")
        // For createMobileSession the expiry event takes the place of the error callback, so the
        // error list stays empty.
        assertTrue(errors.isEmpty())
    }
}
