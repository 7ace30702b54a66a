/*
 * Checks that the chat controller passes the consultant's screen start and stop to its listeners
 * only when its fifth collaborator reports a Chat interaction.
 */
package com.zennotor.vcc.android.interaction.presentation

import alrefen.AlreFenListener
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** The consultant's screen presentation is announced to the chat's listeners only in a chat interaction. */
class PelvitorPresentationChatControllerTest {

    /**
     * Captures the AlreFenListener registered through the fourth collaborator and calls it to
     * start and stop screen d1. It returns the states the added listener heard, in order.
     */
    private fun screenStarted(type: InteractionType): List<ServicesState> {
        val states = mutableListOf<ServicesState>()
        var video: AlreFenListener? = null
        PelvitorPresentationChatController(Observable.never(), fake(), fake(), fake { _, args -> video = args[0] as AlreFenListener; null },
            fake { _, _ -> type }).apply {
            addListener(fake { _, args -> states += args[0] as ServicesState; null })
            subscribeEvents()
        }
        // The !! fails the test if subscribeEvents registered no listener.
        video!!.consultantScreenStarted("d1")
        video!!.consultantScreenStopped("d1")
        return states
    }

    @Test
    fun presentationInAChatIsAnnounced() {
        assertEquals(listOf(ServicesState.RUNNING, ServicesState.STOPPED), screenStarted(InteractionType.Chat))
    }

    @Test
    fun presentationOutsideAChatIsNotAnnounced() {
        assertEquals(emptyList<ServicesState>(), screenStarted(InteractionType.Video))
    }
}
