/*
 * Filters a stream of mixed values down to StartedEvent instances, forwarding each match to a
 * wrapped collector and dropping everything else, nulls included.
 */
package com.calnono.one.funds.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NoWildcardImports")
class VelvoNiaComposeViewModelFilterCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    @Suppress("CascadingCallWrappers", "LocalVariableName", "NAME_SHADOWING", "NestedBlockDepth", "PropertyUsedBeforeDeclaration", "ReplaceWithOperatorAssignment", "ReplaceWithOperatorAssignment", "RedundantOverride", "ReplaceWithSingleAssignment")
    override suspend fun emit(value: Any?): Unit = value.let { value ->
        // Only StartedEvent values are passed on downstream.
        if (value is StartedEvent) {
            // Suspends until the downstream collector finishes with the event, so upstream waits
            // rather than buffering.
            downstream.emit(value)
        }
    }
}
