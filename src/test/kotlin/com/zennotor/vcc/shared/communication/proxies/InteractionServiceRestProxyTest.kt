/*
 * Each test starts a fresh core pointed at a loopback server, opens an unauthenticated session
 * S-1, queues the server's answers and then drives createInteraction through runOffMain.
 * runOffMain waits for the worker to finish, so the recorded request and the captured callbacks
 * are complete before any assertion reads them. The expected handler collects into a list and the
 * other one throws, so a call that takes the wrong branch fails on the worker instead of passing
 * unnoticed.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.exceptions.SecondInteractionConnectedException
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.CreateInteractionRequest
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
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

    @Before
    fun startCore() {
        startLoopbackCore(context, server)
        // The session is set before any call is made, so every request in these tests is built
        // with session S-1.
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
        })
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    private fun offMain(call: () -> Unit) = runOffMain("interaction-call", call)

    /**
     * This builds an HTTP 500 whose fault text is the business-exception prefix followed by JSON.
     * The errorCode is spliced in without quotes, so it arrives as a JSON number in
     * Parameters.ErrorCode.
     */
    private fun refusal(errorCode: String) = MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>" +
        "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"InteractionRefused\"," +
        "\"Parameters\":{\"ErrorCode\":$errorCode}}]}</Text></Reason></Fault>")

    @Test
    fun anInteractionIsCreatedAndTheServersSummaryRead() {
        val core = InjectionCoreContext.getCoreComponent()
        // The answer uses the server's PascalCase field names, and the proxy must read them into
        // languageCode and messageTitle.
        server.enqueue(MockResponse().setBody("""{"LanguageCode":"pl","MessageTitle":"Welcome"}"""))
        val summaries = mutableListOf<InteractionSummaryDTO>()

        offMain {
            core.interactionService().createInteraction(CreateInteractionRequest().apply { setInitialMessage("Need help") },
                { summaries += it }, { throw it })
        }

        // takeRequest waits at most 5 seconds and returns null on timeout. The !! turns a request
        // that was never sent into a failure here rather than in the path check.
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

        // Each refusal is queued just before its own call. runOffMain waits for every worker, so
        // the first call consumes 999111999 and the second consumes 12.
        server.enqueue(refusal("999111999"))
        offMain { core.interactionService().createInteraction(CreateInteractionRequest(), { throw AssertionError("refused") }, { errors += it }) }
        server.enqueue(refusal("12"))
        offMain { core.interactionService().createInteraction(CreateInteractionRequest(), { throw AssertionError("refused") }, { errors += it }) }

        // With 999111999 the result is SecondInteractionConnectedException, carrying the server's
        // message code InteractionRefused. With 12 the result is the general
        // VccApplicationException, whose message is ConnectionStartupProblemContent instead of the
        // server's code.
        assertEquals(listOf(SecondInteractionConnectedException::class.java, VccApplicationException::class.java), errors.map { it.javaClass })
        assertEquals(listOf("InteractionRefused", "ConnectionStartupProblemContent"), errors.map { it.message })
    }
}
