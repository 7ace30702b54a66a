/*
 * Each test starts a fresh loopback core with session S-1, queues answers and runs the proxy calls
 * through runOffMain, which waits for each worker before the assertions run. The first test checks
 * the GetAllParticipants path and that each participant's DisplayName and PartyPublicId are read
 * back. The second test queues two refusals and records every callback as a string, so the outcome
 * list shows which failures reached a handler.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.GetAllParticipantsResponse
import com.zennotor.vcc.android.rest.GetParticipantRequest
import com.zennotor.vcc.android.rest.VccSessionDTO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun offMain(call: () -> Unit) = runOffMain("participants-call", call)

    /**
     * Both calls in the second test receive this answer: status 500 with the business-exception
     * prefix and the message code PartyNotFound.
     */
    private fun refusal() = MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>" +
        "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"PartyNotFound\"}]}</Text></Reason></Fault>")

    @Test
    fun allParticipantsAreReadWithTheirNames() {
        val core = InjectionCoreContext.getCoreComponent()
        server.enqueue(MockResponse().setBody("""{"AllParticipants":[{"DisplayName":"Anna","PartyPublicId":"A-1"},{"DisplayName":"Client","PartyPublicId":"C-1"}]}"""))
        val answers = mutableListOf<GetAllParticipantsResponse>()

        offMain { core.participantsInfoService().getAllParticipants({ answers += it }, { throw it }) }

        assertEquals("/Services/RestApiService.svc/execute/ParticipantsInfo/GetAllParticipants", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Mapping each participant to a name and public id pair keeps the order the server sent,
        // so Anna with A-1 must come before Client with C-1.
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

        // The count of two proves that the participant look-up was sent and its refusal consumed.
        // Only with that established does the lone "list failed" entry show that neither of
        // getParticipant's handlers ran.
        assertEquals(2, server.requestCount)
        assertEquals(listOf("list failed"), outcomes)
    }
}
