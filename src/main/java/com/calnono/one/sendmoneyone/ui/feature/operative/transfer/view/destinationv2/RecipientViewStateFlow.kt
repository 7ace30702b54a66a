/*
 * Merges an array of source flows into one cold flow of TransferRecipientViewState. It calls the
 * kotlinx internal combineInternal, which compiles only because of the suppressed visibility
 * errors. Every collection creates a new array factory and combiner. Nothing is emitted until each
 * source flow has produced a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class RecipientViewStateFlow(private val flows: Array<Flow<*>>) :
    Flow<TransferRecipientViewState> {

    override suspend fun collect(collector: FlowCollector<TransferRecipientViewState>) {
        // Each collection gets its own factory so the arrays it hands out match this flows array's
        // size.
        val factory = CombineArrayFactory(flows = flows)
        val stateCombiner = RecipientStateCombiner()
        // Emits a new view state built from the latest value of every source flow
        collector.combineInternal(
            flows = flows,
            arrayFactory = factory,
            transform = { values -> with(stateCombiner) { transform(*values) } }
        )
    }
}
