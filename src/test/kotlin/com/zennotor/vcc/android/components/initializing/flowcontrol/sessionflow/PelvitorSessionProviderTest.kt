/*
 * Each test builds the provider through select, which fakes the configuration, authentication and
 * interaction type. It then records the mode the provider passes to the selectSessionFlow lambda.
 * The provider is returned with that mode, so its other queries can be checked afterwards.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat session mode picked from authentication, configuration and interaction type, and handed to the flow selector. */
class PelvitorSessionProviderTest {

    /**
     * The authentication fake answers every call with the given flag, and the configuration fake
     * answers false to anything but the two chat settings.
     */
    private fun select(authenticated: Boolean, noWaiting: Boolean, continuousChat: Boolean): Pair<PelvitorSessionProvider, SessionMode?> {
        val provider = PelvitorSessionProvider(
            fake { name, _ ->
                when (name) { "isNoWaitingChatEnabled" -> noWaiting; "isContinuousChatEnabled" -> continuousChat; else -> false }
            },
            fake { _, _ -> authenticated },
            fake { name, _ -> if (name == "getTypeObservable") Observable.never<InteractionType>() else InteractionType.Chat },
            fake(), Observable.never(), fake())
        var offered: SessionMode? = null
        // The lambda keeps the offered mode and returns a flow fake answering every call with
        // "flow".
        provider.selectSessionFlow { mode -> offered = mode; fake { _, _ -> "flow" } }
        return provider to offered
    }

    @Test
    fun authenticatedContinuousChatRunsWithCc() {
        val (provider, offered) = select(authenticated = true, noWaiting = false, continuousChat = true)
        assertEquals(SessionMode.CcSessionMode.ChatWithCc, offered)
        assertTrue(provider.isCcAvMode())
    }

    @Test
    fun guestNeverGetsContinuousChat() {
        val (provider, offered) = select(authenticated = false, noWaiting = true, continuousChat = true)
        // Without authentication, continuous chat is passed over and no-waiting is offered.
        assertEquals(SessionMode.NoWaiting, offered)
        // canRunChatWithCc is still true for the guest, so it does not follow the offered mode.
        assertTrue(provider.canRunChatWithCc())
    }
}
