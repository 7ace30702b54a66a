/*
 * Checks the sending component's system messages against a real PelvitorChatMessagesList, whose
 * contents are counted directly, while an observer registered through addConnectionListener
 * records what it is told. Showing the same disclaimer twice must store and announce it only once.
 * After the observer is removed, further system messages still go into the list but no longer
 * reach it. Every other collaborator comes from idle(), and the test runs in Robolectric's paused
 * looper mode.
 */
package com.zennotor.vcc.android.components.chat.sending

import chatlisteners.ChatMessageObserver
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.shared.interaction.TimeProvider
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PelvitorChatSendingComponentTest {

    /** Collaborators this test does not exercise: streams never emit, other calls do nothing. */
    private inline fun <reified T : Any> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // Primitive boolean, int and long returns need a real value, because a proxy
                // cannot return null for a primitive return type; every other return type gets
                // null.
                Observable::class.java -> Observable.never<Any>()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    private val messages = PelvitorChatMessagesList(dateSeparatorsEnabled = false, accessibilityEnabled = false)

    private val component = PelvitorChatSendingComponent(
        idle(), messages, idle(), idle(), idle(), idle(), idle(), idle(), idle(), idle(),
        TimeProvider(), idle(), idle(), Observable.never(),
    )

    private val added = mutableListOf<ChatMessage>()
    private val observer = object : ChatMessageObserver {
        override fun onChatMessageAdded(message: ChatMessage) { added += message }
        override fun onChatMessageUpdated(chatMessage: ChatMessage?) = Unit
    }

    @Test
    fun aDisclaimerIsShownOnlyOnceAndOnlyToRegisteredObservers() {
        component.addConnectionListener(observer)

        component.showSystemMessage(ChatMessageSource.Disclaimer, "Calls are recorded")
        // The identical second disclaimer must be ignored, as the counts below show.
        component.showSystemMessage(ChatMessageSource.Disclaimer, "Calls are recorded")

        assertEquals(1, messages.count { it.source == ChatMessageSource.Disclaimer })
        assertEquals(1, added.size)

        component.removeConnectionListener(observer)
        component.showSystemMessage(ChatMessageSource.SystemInformation, "Agent joined")

        // Two entries: the single disclaimer and the system information message, which is stored
        // even though no observer is registered any more.
        assertEquals(2, messages.size)
        // The removed observer heard nothing new.
        assertEquals(1, added.size)
    }
}
