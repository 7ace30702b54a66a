/*
 * A single test calls getPendingCallbacks twice through runOffMain on a fresh loopback core with
 * session S-1. The first call happens while no party id is set, and the test asserts that the
 * server saw no request. After party id P-7 is set on the core's interaction object, the test
 * checks the request path, that the last callback id C-1 was sent, and that the queued callback
 * was read back.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksRequest
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksResponse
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
 * The video SDK's mobile-SDK session service as its core builds it (core.mobileSdkSessionService(), a REST proxy),
 * against a stand-in service on loopback: pending callbacks are asked for only once the client has a party id, and
 * then the server's callbacks are read.
 */
@RunWith(RobolectricTestRunner::class)
class MobileSdkSessionServiceRestProxyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun startCore() {
        startLoopbackCore(context, server)
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
        })
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    private fun offMain(call: () -> Unit) = runOffMain("callbacks-call", call)

    @Test
    fun pendingCallbacksAreAskedForOnlyOnceThePartyIdIsKnown() {
        val core = InjectionCoreContext.getCoreComponent()
        val answers = mutableListOf<GetMobileSdkPendingCallbacksResponse>()
        val request = GetMobileSdkPendingCallbacksRequest().apply { setLastCallbackId("C-1") }

        // Without a party id the call ends without sending a request. The request count of 0 below
        // is read only after the worker has finished, which is what makes it proof.
        offMain { core.mobileSdkSessionService().getPendingCallbacks(request, { answers += it }, { throw it }) }
        assertEquals(0, server.requestCount)

        // Setting the party id on the core's interaction object is the only change between the two
        // calls, so it is what lets the second call reach the server.
        core.interactionObject().setPartyId("P-7")
        server.enqueue(MockResponse().setBody("""{"Callbacks":[{"CallbackId":"C-2","ActionName":"StartVideo"}]}"""))
        offMain { core.mobileSdkSessionService().getPendingCallbacks(request, { answers += it }, { throw it }) }

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/MobileSdkSession/GetPendingCallbacks", sent.path)
        // The same request object is reused, so the second call carries the last callback id C-1
        // set at the start.
        assertTrue(sent.body.readUtf8().contains("C-1"))
        assertEquals("C-2", answers.single().callbacks.single().callbackId)
        assertEquals("StartVideo", answers.single().callbacks.single().actionName)
    }
}
