/*
 * Builds a real PelvitorChatComponent over a message list whose latest entry comes from the
 * consultant, with a ChatInactivityMonitor on top of it. The computation scheduler is swapped for
 * a TestScheduler, and the clock fake returns the mutable now, so the test moves scheduled time
 * and read time separately. The clock jumps to 31 000 before the scheduler advances two seconds,
 * and by then the warning listener must have fired.
 */
package com.zennotor.vcc.android.components.inactivity

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

/** A chat whose latest message is the consultant's: the customer who stays silent past the warning time is warned. */
class ChatInactivityMonitorTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun silenceAfterTheConsultantsLatestMessageIsWarned() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        var now = 0L
        var warned = false
        val messages = PelvitorChatMessagesList(false, false)
        messages.addMessage(ChatMessage("me", "hello", Date(1_000), false, ChatMessageSource.Client))
        messages.addMessage(ChatMessage("agent", "how can I help?", Date(2_000), false, ChatMessageSource.Consultant))
        val chat = PelvitorChatComponent(messages, fake(), fake(), fake(), false, fake(), fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake())
        // The state fake reports an initialized chat that is not about to finish. The timing fake
        // answers 60 for the disconnect setting and 30 for every other getter. The call state is
        // OnCall from the start, and the session mode is NonCc, with false for the other session
        // calls.
        val monitor = ChatInactivityMonitor(
            fake { name, _ ->
                when (name) { "isInitialized" -> true; "getInteractionType" -> InteractionType.Chat; "isInteractionAboutFinishing" -> false; else -> null }
            },
            fake { name, _ -> if (name == "getInactivityDisconnectInSeconds") 60 else 30 },
            chat, fake(), Observable.just(InteractionObjectState.OnCall), fake { _, _ -> now },
            fake<SessionFlowController> { name, _ -> if (name == "getSessionMode") SessionFlowController.SessionMode.NonCc else false },
            fake { _, _ -> null }, fake { _, _ -> null })
        monitor.addUserInactivityListener(object : UserInactivityListener {
            override fun onUserInactivityWarning() { warned = true }
        })
        // The monitor is told of the consultant's message, the list's last entry, before any time
        // passes.
        monitor.onChatMessage(messages.last())
        // Runs work already due at virtual time zero without moving the scheduler's clock.
        scheduler.triggerActions()
        now = 31_000
        // Any work scheduled within these two virtual seconds now reads 31 000 from the clock
        // fake.
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue(warned)
    }
}
