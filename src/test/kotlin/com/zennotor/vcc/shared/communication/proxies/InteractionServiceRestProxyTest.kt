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
import com.zennotor.vcc.android.exceptions.SecondInteractionConnectedException
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.CreateInteractionRequest
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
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
import java.util.concurrent.TimeUnit

/**
 * The video SDK's interaction service as its core builds it (core.interactionService(), a REST proxy), against a
 * stand-in service on loopback: an interaction is created at Interaction/CreateInteraction with the request as the
 * serialized argument and the server's summary read back; a refused creation reaches the caller's error handler as a
 * second-interaction error when the server names that error code, and otherwise as the startup problem.
 */
@RunWith(RobolectricTestRunner::class)
class InteractionServiceRestProxyTest {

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
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
        })
    }

    @After
    fun stop() {
        InjectionCoreContext.setCoreComponent(null)
        server.shutdown()
    }

    private fun offMain(call: () -> Unit) {
        val worker = Thread(call, "interaction-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

    private fun refusal(errorCode: String) = MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>" +
        "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"InteractionRefused\"," +
        "\"Parameters\":{\"ErrorCode\":$errorCode}}]}</Text></Reason></Fault>")

    @Test
    fun anInteractionIsCreatedAndTheServersSummaryRead() {
        val core = InjectionCoreContext.getCoreComponent()
        server.enqueue(MockResponse().setBody("""{"LanguageCode":"pl","MessageTitle":"Welcome"}"""))
        val summaries = mutableListOf<InteractionSummaryDTO>()

        offMain {
            core.interactionService().createInteraction(CreateInteractionRequest().apply { setInitialMessage("Need help") },
                { summaries += it }, { throw it })
        }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/Interaction/CreateInteraction", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("SerializedArgument") && body.contains("Need help"))
        assertEquals(listOf("pl", "Welcome"), listOf(summaries.single().languageCode, summaries.single().messageTitle))
    }

    @Test
    fun aRefusalNamingTheSecondInteractionCodeIsASecondInteractionError() {
        val core = InjectionCoreContext.getCoreComponent()
        val errors = mutableListOf<Exception>()

        server.enqueue(refusal("999111999"))
        offMain { core.interactionService().createInteraction(CreateInteractionRequest(), { throw AssertionError("refused") }, { errors += it }) }
        server.enqueue(refusal("12"))
        offMain { core.interactionService().createInteraction(CreateInteractionRequest(), { throw AssertionError("refused") }, { errors += it }) }

        assertEquals(listOf(SecondInteractionConnectedException::class.java, VccApplicationException::class.java), errors.map { it.javaClass })
        assertEquals(listOf("InteractionRefused", "ConnectionStartupProblemContent"), errors.map { it.message })
    }
}
