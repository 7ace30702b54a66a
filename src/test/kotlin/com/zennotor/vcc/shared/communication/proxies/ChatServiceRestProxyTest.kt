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
import com.zennotor.vcc.android.rest.ChatEntryType
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.android.rest.SendChatMessageRequest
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
 * The video SDK's chat service as its core builds it (core.chatService(), a REST proxy), against a stand-in service on
 * loopback: a message is posted to Chat/SendChatMessage with the session, interaction and party ids and the message
 * as the serialized argument, and the answer is read as the sent message; without an interaction or party id neither
 * a message nor a typing notice is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatServiceRestProxyTest {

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
        val worker = Thread(call, "chat-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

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
