/*
 * Wraps a navigation event flow so that collectors see only the events emitted while the
 * presenter's back stack is PRIVATE.
 */
package es.landatec.apps.mobile.features.garvalix.container

import com.calnono.one.presentation.navigation.GlobalNavigatorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow de GlobalNavigatorEvent que filtra por backStack
 */
class NavigationEventFlow(
    private val source: Flow<GlobalNavigatorEvent>,
    private val presenter: PrivateContainerPresenter
) : Flow<GlobalNavigatorEvent> {
    
    override suspend fun collect(collector: FlowCollector<GlobalNavigatorEvent>) {
        // The scope is checked for each event as it is emitted, so the filtering follows scope
        // changes.
        source.collect(NavigationEventCollector(collector, presenter))
    }
}
