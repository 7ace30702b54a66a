/*
 * Contract for interaction server calls as the rest of the code consumes them. Termination signals
 * only completion or failure, and creation may be sent without an initial message.
 */
package com.zennotor.vcc.android.components.interaction.networking

import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionClosingReason
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.Completable
import io.reactivex.Single

interface InteractionCalls {
    fun getExistingInteractionInfo(): Single<ExistingInteractionInfoDTO>
    fun terminateInteraction(closingReason: InteractionClosingReason): Completable
    /**
     * Implementations may retry creation, so the same request can reach the server more than once.
     */
    fun createInteraction(networkDiagnosticResults: NetworkDiagnosticResults, interactionType: InteractionType, initialMessage: String?): Single<InteractionSummaryDTO>
}
