/*
 * Builds PelvitorSessionTerminator from a real state provider, session object and chat list, plus
 * fakes. The first fake fails the server call through its error callback (argument 1), and the
 * last three fakes share one recorder. The state observer subscribes after COMPLETED is set, and
 * its first value is that state.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.CANCELLED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.COMPLETED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.UNINITIALIZED
import com.zennotor.vcc.shared.interaction.SessionObject
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Ending a session clears the chat and the components and walks the state through CANCELLED to UNINITIALIZED, even when the server call fails. */
class PelvitorSessionTerminatorTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun sessionIsClearedEvenWhenTheServerFails() {
        // Trampoline puts io and main-thread work on the test thread, so every step has run when
        // test() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Starting from COMPLETED makes the walk back to UNINITIALIZED visible.
        val states = DefaultInitializationStateProvider().apply { transitionTo(COMPLETED) }
        val steps = states.stateObservable.test()
        val chat = PelvitorChatMessagesList(false, false)
        // One message, so a size of 0 afterwards shows the list was cleared.
        chat.addMessage(ChatMessage("me", "hello", Date(1_000), false, ChatMessageSource.Client))
        val calls = mutableListOf<String>()
        // Shared by the last three fakes: it records only method names, in call order, and returns
        // null.
        val record = { name: String, _: Array<Any?> -> calls += name; null }

        PelvitorSessionTerminator(
            fake { _, args -> @Suppress("UNCHECKED_CAST") (args[1] as Action1<Exception>).call(IllegalStateException("offline")); null },
            SessionObject(), states, chat, fake(record), fake(record), fake(record)
        ).terminate().test().assertComplete()

        // Both steps are emitted after the current state, in this order, though the server call
        // failed.
        steps.assertValues(COMPLETED, CANCELLED, UNINITIALIZED)
        assertEquals(0, chat.size)
        // The three recording fakes together receive exactly these calls, in this order.
        assertEquals(listOf("dispose", "stop", "release"), calls)
    }
}
