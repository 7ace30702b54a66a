/*
 * Calls InteractionServiceImpl.createInteraction against an IInteractionService fake that captures
 * each request and answers at once with an empty summary. The IInteractionObject fake keeps its
 * screen-share invitation flag in a local variable. The test reads the captured request field by
 * field and then checks the flag written back.
 */
package com.zennotor.vcc.android.components.interaction.networking

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.CreateInteractionRequest
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService
import com.zennotor.vcc.shared.communication.service.IInteractionService
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Starting a consultation: the request carries the chosen medium and the screen-share invitation, treats a missing engagement model as off, and the invitation counts for this one attempt only. */
class InteractionServiceImplTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theRequestCarriesMediumAndInvitationAndTheInvitationIsThenCleared() {
        // Io work runs in place, so the service call has been made before assertValueCount runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Starts true, so the request must carry the invitation and the service must reset it.
        var invited = true
        val sent = mutableListOf<CreateInteractionRequest>()
        // Replies through the Action1 callback in argument 1, which is what lets the returned
        // stream emit. Every other method answers null.
        val service = fake<IInteractionService> { name, args ->
            if (name == "createInteraction") { sent += args[0] as CreateInteractionRequest; (args[1] as Action1<InteractionSummaryDTO>).call(InteractionSummaryDTO()) }
            null
        }
        val interaction = fake<IInteractionObject> { name, args ->
            when (name) { "isFromScreenShareInvitation" -> invited; "setFromScreenShareInvitation" -> { invited = args[0] as Boolean; null }; else -> null }
        }
        val networking = InteractionServiceImpl(service, fake<IInteractionOperationsService> { _, _ -> null },
            fake<IClientSystemInfoProvider> { _, _ -> null }, interaction, fake<ISessionObject> { _, _ -> null })

        // A single emitted value shows that the callback's summary reached the caller.
        networking.createInteraction(NetworkDiagnosticResults(), InteractionType.Video, "hello").test().assertValueCount(1)
        val request = sent.single()
        // Video is sent as medium code V. The engagement model flag is false even though every
        // collaborator answers null for it.
        assertEquals(listOf<Any?>("V", true, false, "hello"),
            listOf(request.mediumType, request.isFromScreenShareInvitation, request.isNewEngagementModelEnabled, request.initialMessage))
        // The request still carried true, so setFromScreenShareInvitation(false) was applied only
        // after the request was built.
        assertEquals(false, invited)
    }
}
