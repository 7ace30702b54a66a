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
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksRequest
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksResponse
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
 * The video SDK's mobile-SDK session service as its core builds it (core.mobileSdkSessionService(), a REST proxy),
 * against a stand-in service on loopback: pending callbacks are asked for only once the client has a party id, and
 * then the server's callbacks are read.
 */
@RunWith(RobolectricTestRunner::class)
class MobileSdkSessionServiceRestProxyTest {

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
        val worker = Thread(call, "callbacks-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

    @Test
    fun pendingCallbacksAreAskedForOnlyOnceThePartyIdIsKnown() {
        val core = InjectionCoreContext.getCoreComponent()
        val answers = mutableListOf<GetMobileSdkPendingCallbacksResponse>()
        val request = GetMobileSdkPendingCallbacksRequest().apply { setLastCallbackId("C-1") }

        offMain { core.mobileSdkSessionService().getPendingCallbacks(request, { answers += it }, { throw it }) }
        assertEquals(0, server.requestCount)

        core.interactionObject().setPartyId("P-7")
        server.enqueue(MockResponse().setBody("""{"Callbacks":[{"CallbackId":"C-2","ActionName":"StartVideo"}]}"""))
        offMain { core.mobileSdkSessionService().getPendingCallbacks(request, { answers += it }, { throw it }) }

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/MobileSdkSession/GetPendingCallbacks", sent.path)
        assertTrue(sent.body.readUtf8().contains("C-1"))
        assertEquals("C-2", answers.single().callbacks.single().callbackId)
        assertEquals("StartVideo", answers.single().callbacks.single().actionName)
    }
}
