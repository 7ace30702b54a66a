/*
 * Builds a PelvitorSendMessageEnabler from fakes that answer calls by method name, and logs every
 * listener callback as a short token in one shared list, so each test checks the exact order of
 * state changes. The enabler() helper fixes every dependency except the session mode: isConnected
 * answers false, an observable never emits, getMaxMessageLength is 5 and isBlockSendingMessagesOWH
 * is false. Tests that call start() first make the main-thread scheduler a trampoline, so work
 * posted to it runs inline before the assertions, and reset() removes that hook after each test.
 */
package com.zennotor.vcc.android.feature.interactionView.chat.sendIcon

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import connectivity.ConnectionListener
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The chat's send button: enabled for 1..max characters while nothing blocks; a no-waiting session without chat blocks
 * typing too; a running chat listens to the connection, a stopped one no longer does.
 */
class PelvitorSendMessageEnablerTest {

    /**
     * Tokens are appended in callback order: "send"/"noSend" for sending and "type"/"noType" for
     * typing; assertions compare the whole sequence or only its tail.
     */
    private val states = mutableListOf<String>()
    private val listener = object : SendMessageEnabler.SendMessageEnablerListener {
        override fun onSendingEnabled() { states += "send" }
        override fun onSendingDisabled() { states += "noSend" }
        override fun onTypingEnabled() { states += "type" }
        override fun onTypingDisabled() { states += "noType" }
    }

    /**
     * Only the fourth fake varies. With a maximum of 5, "hello" (5 characters) is the longest
     * input that may still be sent.
     */
    private fun enabler(mode: SessionFlowController.SessionMode) = PelvitorSendMessageEnabler(
        fake { name, _ -> if (name == "isConnected") false else null },
        fake { _, _ -> Observable.never<Any>() },
        fake { _, _ -> null },
        fake { _, _ -> mode },
        fake { name, _ -> when (name) { "getMaxMessageLength" -> 5; "isBlockSendingMessagesOWH" -> false; else -> null } })

    /**
     * Undoes setInitMainThreadSchedulerHandler so a trampoline set by one test does not leak into
     * the next.
     */
    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun sendingFollowsLengthAndConnection() {
        val enabler = enabler(SessionFlowController.SessionMode.NonCc)
        enabler.addListener(listener)
        enabler.onInputChanged("hello")
        enabler.onInputChanged("hello!")
        enabler.onInputChanged("hi")
        enabler.notifyConnectionUnavailable()
        // Trace: addListener reports "type","noSend" for the empty input; "hello" (5) gives
        // "send"; "hello!" (6 > 5) gives "noSend"; "hi" gives "send" again; the lost connection
        // then reports "type","noSend".
        assertEquals(listOf("type", "noSend", "send", "noSend", "send", "type", "noSend"), states)
    }

    @Test
    fun noWaitingSessionWithoutChatBlocksTyping() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val enabler = enabler(SessionFlowController.SessionMode.NoWaiting)
        enabler.addListener(listener)
        enabler.onInputChanged("hi")
        enabler.start()
        // Only the last two tokens are checked, because the earlier ones come from addListener and
        // from "hi".
        assertEquals(listOf("noType", "noSend"), states.takeLast(2))
    }

    @Test
    fun connectionIsWatchedFromStartToStop() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val watching = mutableListOf<ConnectionListener>()
        val enabler = PelvitorSendMessageEnabler(
            fake { name, _ -> if (name == "isConnected") true else null },
            fake { _, _ -> Observable.never<Any>() },
            fake { name, args ->
                if (name == "addAvailabilityListener") watching += args[0] as ConnectionListener
                if (name == "removeAvailabilityListener") watching -= args[0] as ConnectionListener
                null
            },
            fake { _, _ -> SessionFlowController.SessionMode.NonCc },
            fake { name, _ -> when (name) { "getMaxMessageLength" -> 5; "isBlockSendingMessagesOWH" -> false; else -> null } })
        enabler.addListener(listener)
        enabler.onInputChanged("hi")
        enabler.start()

        // Iterates over a copy, so a listener that unregisters during the callback cannot cause a
        // ConcurrentModificationException on the list.
        watching.toList().forEach { it.notifyConnectionUnavailable() }
        assertEquals("noSend", states.last())
        enabler.stop()
        // Empty after stop(): every listener registered by start() has been removed again.
        assertEquals(emptyList<ConnectionListener>(), watching)
    }
}
