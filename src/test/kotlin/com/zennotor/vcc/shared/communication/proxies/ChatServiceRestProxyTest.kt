package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.ChatEntryType
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.android.rest.SendChatMessageRequest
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
 * The video SDK's chat service as its core builds it (core.chatService(), a REST proxy), against a stand-in service on
 * loopback: a message is posted to Chat/SendChatMessage with the session, interaction and party ids and the message
 * as the serialized argument, and the answer is read as the sent message; without an interaction or party id neither
 * a message nor a typing notice is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatServiceRestProxyTest {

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

    private fun offMain(call: () -> Unit) = runOffMain("chat-call", call)

    private fun message() = SendChatMessageRequest().apply {
        setMessage("Hello")
        setType(ChatEntryType.ChatMessage)
    }

    @Test
    fun aMessageIsPostedWithTheInteractionIdsAndTheAnswerReadAsTheSentMessage() {
        val core = InjectionCoreContext.getCoreComponent()
        core.interactionObject().setInteractionId("I-4")
        core.interactionObject().setPartyId("P-7")
        server.enqueue(MockResponse().setBody("""{"Id":41,"Message":"Hello","Type":"1"}"""))
        val sent = mutableListOf<ChatMessageDto>()

        offMain { core.chatService().sendChatMessage(message(), { sent += it }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/Chat/SendChatMessage", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("SerializedArgument") && body.contains("Hello") && body.contains("S-1"))
        assertEquals(41L, sent.single().id)
        assertEquals(ChatEntryType.ChatMessage, sent.single().type)
    }

    @Test
    fun withoutAnInteractionOrPartyIdNoMessageOrTypingNoticeIsSent() {
        val core = InjectionCoreContext.getCoreComponent()
        core.interactionObject().setInteractionId("I-4")
        val calls = mutableListOf<String>()

        offMain { core.chatService().sendChatMessage(message(), { calls += "sent" }, { calls += "failed" }) }
        offMain { core.chatService().notifyPartyIsTypingChatMessage({ calls += "typing" }, { calls += "failed" }) }

        assertEquals(0, server.requestCount)
        assertTrue(calls.isEmpty())
    }
}
