package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private fun configuration(serverAddress: String) = PelvitorConfiguration(
        "1.0", serverAddress, "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    @Before
    fun startCore() {
        server.start()
        InjectionCoreContext.create(CoreModule(context, InteractionConfig(configuration(server.url("/").toString())),
            SafeThreadFactory(fake<ThrowableListener>())))
    }

    @After
    fun stop() {
        InjectionCoreContext.setCoreComponent(null)
        server.shutdown()
    }

    private fun offMain(call: () -> Unit) {
        val worker = Thread(call, "session-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

    private fun sessionExpiredAnswer() = MockResponse().setResponseCode(500).setBody(
        "<Fault><Reason><Text>VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"SessionExpiredError\"}]}</Text></Reason></Fault>")

    @Test
    fun aMobileSessionIsCreatedOnlyWhileNoSessionIdIsKnown() {
        val core = InjectionCoreContext.getCoreComponent()
        server.enqueue(MockResponse().setBody("""{"SessionId":"S-9","ClientIsAuthenticated":false}"""))
        val sessions = mutableListOf<VccSessionDTO>()

        offMain { core.vccClientSessionService().createMobileSession(VccCreateMobileSessionDTO(), { sessions += it }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/VccClientSession/CreateMobileSession", request.path)
        assertEquals("S-9", sessions.single().sessionId)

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
            setAbsoluteExpirationTimeUtc(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)))
        })
        val expired = core.sessionExpiredEventStream().map { it.messageCode }.test()
        val errors = mutableListOf<Exception>()

        server.enqueue(sessionExpiredAnswer())
        offMain { core.vccClientSessionService().terminate({ throw AssertionError("not terminated") }, { errors += it }) }

        assertEquals("/Services/RestApiService.svc/execute/VccClientSession/Terminate", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertTrue(errors.single() is VccApplicationException)
        assertEquals("SessionExpiredError", errors.single().message)
        expired.assertNoValues()
    }

    @Test
    fun aSessionExpiredAnswerToAnotherMethodBecomesTheExpiryEvent() {
        val core = InjectionCoreContext.getCoreComponent()
        val expired = core.sessionExpiredEventStream().map { it.messageCode }.test()
        val errors = mutableListOf<Exception>()

        server.enqueue(sessionExpiredAnswer())
        offMain { core.vccClientSessionService().createMobileSession(VccCreateMobileSessionDTO(), { throw AssertionError("no session") }, { errors += it }) }

        expired.assertValues("SessionExpiredError")
        assertTrue(errors.isEmpty())
    }
}
