/*
 * Drives PelvitorUpgradeController with hand-built collaborators and checks the order in which a
 * change of interaction type is handled. A request for a change is pushed before any view listener
 * exists. The listener added afterwards must be asked about the requested type. Declining twice
 * must reach the operations service once, with allow false, and leave no pending change. Rx
 * schedulers are swapped for trampoline so each step runs in-line on the test thread, and the
 * @After hook puts them back.
 */
package com.zennotor.vcc.android.interaction.upgrade

import app.interaction3.InteractionStateStore
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl
import com.zennotor.vcc.android.rest.ChangeInteractionTypeDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.InteractionTypeChangePermissionDecisionRequest
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.ClientUpgradeService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import interaction.callbacks.InteractionViewListener
import interaction.permission.ChangeInteractionTypeEvent
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent
import interaction.permission.InteractionTypeChangedEvent
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The consultant asks to upgrade the conversation: a request made while no screen listens waits for the first one, and a decline is sent to the server once. */
class PelvitorUpgradeControllerTest {

    /**
     * Restores the Rx hooks this test replaces, so the next test sees the default schedulers.
     */
    @After
    fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    @Test
    fun aRequestWaitsForAScreenAndADeclineIsSentOnce() {
        // With trampoline for the main thread and for io, anything the controller schedules runs
        // inside the call that schedules it, so each assert sees the effects of the calls before
        // it.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val decisions = mutableListOf<Boolean>()
        // Only decideOnInteractionTypeChangePermission is recorded, as its allow flag; every other
        // method of the fake answers null.
        val operations = fake<IInteractionOperationsService> { name, args ->
            if (name == "decideOnInteractionTypeChangePermission") decisions += (args[0] as InteractionTypeChangePermissionDecisionRequest).allow
            null
        }
        // The controller's source of permission requests; a PublishSubject does not replay, so
        // only events pushed after subscribeEvents reach it.
        val requests = PublishSubject.create<ChangeInteractionTypePermissionRequestedEvent>()
        // The interaction object reports Chat as the current type, so the Video request below is a
        // real change.
        val controller = PelvitorUpgradeController(requests, PublishSubject.create<ChangeInteractionTypeEvent>(), InteractionStateStore(),
            fake<IInteractionEventAggregator> { _, _ -> null }, PublishSubject.create<InteractionTypeChangedEvent>(),
            InitializationUserInteractorHolderImpl(), fake<IInteractionObject> { name, _ -> if (name == "getInteractionType") InteractionType.Chat else null },
            ClientUpgradeService(operations))
        // Must run before onNext below, or the request is emitted to no subscriber and lost.
        controller.subscribeEvents()
        // Emitted while no listener is registered; the controller is expected to hold it until one
        // is.
        requests.onNext(ChangeInteractionTypePermissionRequestedEvent(ChangeInteractionTypeDTO().apply { newInteractionType = InteractionType.Video }))

        val asked = mutableListOf<InteractionType>()
        // Adding the first listener is what must hand over the held request, synchronously under
        // the trampoline schedulers.
        controller.addListener(object : InteractionViewListener {
            override fun askUserForInteractionTypeChange(interactionType: InteractionType) { asked += interactionType }
            override fun clearAllNewChatMessageNotifications() {}
            override fun onInteractionChanged() {}
            override fun updateInteractionType(interactionType: InteractionType, previousInteractionType: InteractionType?) {}
        })
        // Exactly one ask, with Video, the requested type, and not Chat, the current one.
        assertEquals(listOf(InteractionType.Video), asked)

        controller.declineInteractionChange()
        // A second decline with nothing pending must not send another decision.
        controller.declineInteractionChange()
        // One decision in total, and it refuses the change.
        assertEquals(listOf(false), decisions)
        // The decline also clears the held request.
        assertFalse(controller.hasPendingInteractionChange())
    }
}
