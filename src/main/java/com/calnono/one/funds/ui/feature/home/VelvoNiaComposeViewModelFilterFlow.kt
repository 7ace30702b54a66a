/*
 * Wraps any flow as a Flow<Any> that emits only its StartedEvent values, by collecting the source
 * through VelvoNiaComposeViewModelFilterCollector.
 */
package com.calnono.one.funds.ui.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NoWildcardImports")
class VelvoNiaComposeViewModelFilterFlow(private val source: Flow<*>) : Flow<Any> {
    /**
     * Each collect call starts a new collection of the source with a fresh filtering collector.
     */
    @Suppress("CascadingCallWrappers", "LocalVariableName", "NAME_SHADOWING", "NestedBlockDepth", "PropertyUsedBeforeDeclaration", "ReplaceWithOperatorAssignment", "ReplaceWithOperatorAssignment", "RedundantOverride", "ReplaceWithSingleAssignment")
    override suspend fun collect(collector: FlowCollector<Any>): Unit = source.collect(VelvoNiaComposeViewModelFilterCollector<Any>(collector))
}
