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
import com.zennotor.vcc.android.rest.GetAllParticipantsResponse
import com.zennotor.vcc.android.rest.GetParticipantRequest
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
 * The video SDK's participants service as its core builds it (core.participantsInfoService(), a REST proxy), against
 * a stand-in service on loopback: all participants are read with their names and public ids; a failed look-up of one
 * participant is dropped without reaching the caller's error handler, while a failed list reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsInfoServiceRestProxyTest {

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
        val worker = Thread(call, "participants-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

    private fun refusal() = MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>" +
        "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"PartyNotFound\"}]}</Text></Reason></Fault>")

    @Test
    fun allParticipantsAreReadWithTheirNames() {
        val core = InjectionCoreContext.getCoreComponent()
        server.enqueue(MockResponse().setBody("""{"AllParticipants":[{"DisplayName":"Anna","PartyPublicId":"A-1"},{"DisplayName":"Client","PartyPublicId":"C-1"}]}"""))
        val answers = mutableListOf<GetAllParticipantsResponse>()

        offMain { core.participantsInfoService().getAllParticipants({ answers += it }, { throw it }) }

        assertEquals("/Services/RestApiService.svc/execute/ParticipantsInfo/GetAllParticipants", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("Anna" to "A-1", "Client" to "C-1"), answers.single().allParticipants.map { it.displayName to it.partyPublicId })
    }

    @Test
    fun aFailedParticipantLookUpIsDroppedWhileAFailedListIsReported() {
        val core = InjectionCoreContext.getCoreComponent()
        val outcomes = mutableListOf<String>()

        server.enqueue(refusal())
        offMain {
            core.participantsInfoService().getParticipant(GetParticipantRequest().apply { setPublicPartyId("A-1") },
                { outcomes += "participant" }, { outcomes += "participant failed" })
        }
        server.enqueue(refusal())
        offMain { core.participantsInfoService().getAllParticipants({ outcomes += "list" }, { outcomes += "list failed" }) }

        assertEquals(2, server.requestCount)
        assertEquals(listOf("list failed"), outcomes)
    }
}
