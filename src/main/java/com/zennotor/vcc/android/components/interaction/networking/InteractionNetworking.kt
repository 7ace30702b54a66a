/*
 * Lower-level counterpart of InteractionCalls that PelvitorInteractionCallsProvider delegates to.
 * It differs only in returning a value from termination.
 */
package com.zennotor.vcc.android.components.interaction.networking

import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionClosingReason
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.Single

/**
 * Raw server calls. terminateInteraction yields a Boolean, and createInteraction accepts a null
 * initial message.
 */
interface InteractionNetworking {
    fun getExistingInteractionInfo(): Single<ExistingInteractionInfoDTO>
    /**
     * The provider logs this result and then discards it, so a false value still completes
     * downstream.
     */
    fun terminateInteraction(reason: InteractionClosingReason): Single<Boolean>
    fun createInteraction(networkDiagnosticResults: NetworkDiagnosticResults, interactionType: InteractionType, initialMessage: String?): Single<InteractionSummaryDTO>
}
