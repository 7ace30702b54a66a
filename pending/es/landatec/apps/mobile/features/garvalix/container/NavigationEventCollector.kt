package es.landatec.apps.mobile.features.garvalix.container

import com.calnono.one.presentation.navigation.backstack.BackStackScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector para NavigationEvent que aplica filtrado de backStack
 */
class NavigationEventCollector<T>(
    private val collector: FlowCollector<T>,
    private val presenter: PrivateContainerPresenter
) : FlowCollector<T> {
    
    /**
     * The scope is checked at each emission, so events that arrive outside PRIVATE are dropped,
     * not held for later.
     */
    override suspend fun emit(value: T) {
        // Solo procesar si estamos en PRIVATE
        if (presenter.backStack.currentScope() == BackStackScope.PRIVATE) {
            collector.emit(value)
        }
    }
}
