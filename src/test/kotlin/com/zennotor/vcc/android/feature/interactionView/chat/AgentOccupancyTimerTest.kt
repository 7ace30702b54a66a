/*
 * Builds an AgentOccupancyTimer over a real message list whose latest message is the client's.
 * Configuration is faked to enable the notice and to return 30 for every other value. The
 * computation scheduler is replaced with a TestScheduler before the timer exists, so the wait runs
 * only when the test advances virtual time.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

/** Reopening a chat whose latest message is the customer's, still undelivered: after the configured wait the agent-occupancy notice is shown. */
class AgentOccupancyTimerTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun undeliveredLatestCustomerMessageShowsTheOccupancyNotice() {
        val scheduler = TestScheduler()
        // Installed before the timer is built, so any timer it schedules on the computation
        // scheduler lands here.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val messages = PelvitorChatMessagesList(false, false)
        messages.addMessage(ChatMessage("agent", "hello", Date(1_000), false, ChatMessageSource.Consultant))
        // Dated after the agent's message, which makes it the latest.
        messages.addMessage(ChatMessage("me", "are you there?", Date(2_000), false, ChatMessageSource.Client))
        val shown = mutableListOf<Any?>()
        val chat = fake<ChatComponent> { name, args ->
            when (name) { "getMessageList" -> messages; "isConnected" -> true; "showSystemMessage" -> shown.add(args[0]); else -> null }
        }
        AgentOccupancyTimer(messages, fake { name, _ -> if (name == "isAgentOccupancyInformation") true else 30L },
            fake { _, _ -> "The consultant is busy" }, chat)
        // Advancing exactly the configured 30 seconds fires the notice once.
        scheduler.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(listOf(ChatMessageSource.AgentOccupancy), shown)
    }
}
