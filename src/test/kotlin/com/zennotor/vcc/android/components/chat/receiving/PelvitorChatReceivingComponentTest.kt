/*
 * Checks that the receiving component passes consultant typing changes and received messages to a
 * listener only between attaching and detaching it. Every constructor collaborator comes from
 * fake(), a java.lang.reflect.Proxy, so the component's stream getters return the two
 * PublishSubject fields, and the test drives the component by calling onNext on them. After each
 * event the Robolectric main looper is idled, so delivery on the main thread finishes before the
 * listener is detached or the result is asserted.
 */
package com.zennotor.vcc.android.components.chat.receiving

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import chatlisteners.ChatMessageSentListener
import chatlisteners.TypingListener
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.shared.events.CallbackMetaData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PelvitorChatReceivingComponentTest {

    /**
     * Every proxy in one test instance shares these subjects: any collaborator asked for
     * getConsultantTypingStream returns this same subject. A PublishSubject gives each event only
     * to observers that have already subscribed.
     */
    private val typing = PublishSubject.create<ConsultantTypingEvent>()
    private val messages = PublishSubject.create<ConsultantChatMessageReceivedEvent>()

    /**
     * Proxy.newProxyInstance accepts only interface types, so T must be an interface. The handler
     * first matches the two stream getters by exact name. It answers every other method by return
     * type, and any return type not listed here, including a boxed Boolean or Integer, gets null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when {
                method.name == "getConsultantTypingStream" -> typing
                method.name == "getConsultantChatMessageReceivedStream" -> messages
                method.returnType == ChatMessage::class.java -> ChatMessage(Date(), ChatMessageSource.Client)
                // Streams that never emit keep unused subscriptions open without completing or
                // failing.
                method.returnType == Observable::class.java -> Observable.never<Any>()
                method.returnType == String::class.java -> ""
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as T

    // The component subscribes on the main thread, so the looper runs once before events are sent.
    private fun component() = PelvitorChatReceivingComponent(
        ApplicationProvider.getApplicationContext(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        fake(), fake(), LinkFinder(), fake(), fake(), fake(), fake(), fake(), fake(), false
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun anAttachedTypingListenerHearsTypingUntilItIsDetached() {
        val heard = mutableListOf<Boolean>()
        val listener = object : TypingListener {
            override fun onTypingChanged(message: ChatMessage, typing: Boolean) { heard.add(typing) }
        }
        val component = component()

        component.attachFileProgressListener(listener)
        typing.onNext(ConsultantTypingEvent(true, ChatMessageDto(), CallbackMetaData(senderPublicId = "agent")))
        // Drains the queued main-thread work, so the true event reaches the listener while it is
        // still attached.
        shadowOf(Looper.getMainLooper()).idle()
        component.detachFileProgressListener(listener)
        typing.onNext(ConsultantTypingEvent(false, ChatMessageDto(), CallbackMetaData(senderPublicId = "agent")))
        shadowOf(Looper.getMainLooper()).idle()

        // Only the event sent while the listener was attached is recorded; the false event sent
        // after detaching must not arrive.
        assertEquals(listOf(true), heard)
    }

    @Test
    fun anAttachedFinishedListenerHearsMessagesUntilItIsDetached() {
        var heard = 0
        val listener = object : ChatMessageSentListener {
            override fun onChatMessage(message: ChatMessage) { heard++ }
        }
        val component = component()

        component.attachFileFinishedListener(listener)
        messages.onNext(ConsultantChatMessageReceivedEvent(ChatMessageDto(), CallbackMetaData()))
        shadowOf(Looper.getMainLooper()).idle()
        // This snapshot is taken before detaching, so the final assertion can tell the attached
        // count from the total.
        val whileAttached = heard
        component.detachFileFinishedListener(listener)
        messages.onNext(ConsultantChatMessageReceivedEvent(ChatMessageDto(), CallbackMetaData()))
        shadowOf(Looper.getMainLooper()).idle()

        // [1, 1] means the attached listener got exactly one message, and the second message, sent
        // after detaching, did not add to the count.
        assertEquals(listOf(1, 1), listOf(whileAttached, heard))
    }
}
