/*
 * Drives the window-state controller through app lifecycle events on a virtual-time scheduler and
 * records each window state the fake operation service is asked to send. The fake service
 * acknowledges every send by calling the callback it is given, and the fake interaction reports
 * itself initialized. After each group of events the scheduler is advanced one second, which the
 * test relies on to close a time frame, so the list shows what one frame emits.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

import app.lifecycle2.AppLifecycleMonitor
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.vcc.android.rest.ClientWindowState
import com.zennotor.vcc.android.rest.ClientWindowStateChangeDto
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The consultant sees the client's window state: the changes of one time frame send only the last; a state already sent is not sent again. */
class PelvitorClientWindowStateControllerTest {

    @Test
    fun oneStatePerTimeFrameAndNoRepeats() {
        // Collects the state of each sent DTO, in send order.
        val sent = mutableListOf<ClientWindowState?>()
        // Only clientWindowStateChanged is recorded; calling args[1] completes that send, and
        // every other call answers null.
        val service = fake<IClientOperationService> { name, args ->
            if (name == "clientWindowStateChanged") { sent += (args[0] as ClientWindowStateChangeDto).state; (args[1] as Action0).call() }
            null
        }
        val scheduler = TestScheduler()
        // The name check answers true for isInitialized and false for every other Boolean query.
        val controller = PelvitorClientWindowStateController(service, fake<IInteractionObject> { name, _ -> name == "isInitialized" },
            fake<AppLifecycleMonitor> { _, _ -> null }, scheduler)
        // Backgrounded and then finished within one frame: only the last change, sent as
        // Minimized, is expected.
        controller.onAppBackgrounded()
        controller.onAppFinished()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        // A second Finished maps to Minimized again, which was already sent, so this frame is
        // expected to send nothing.
        controller.onAppFinished()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        // Started is expected to go out as Maximized, the second and last entry.
        controller.onAppStarted()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(listOf(ClientWindowState.Minimized, ClientWindowState.Maximized), sent)
    }
}
