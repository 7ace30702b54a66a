/*
 * Builds StartUpEventListener instances for Dagger. The get method pulls an EvtaRixManager from
 * the provider and passes it to newInstance, while create wraps a provider in a new factory.
 */
package app.startup3

import annotations.MethodMarker
import com.calnono.one.evtarix.ui.EvtaRixManager
import dagger.internal.Factory
import javax.inject.Provider

class StartUpEventListenerFactory(
    private val evtaRixManagerProvider: Provider<EvtaRixManager>
) : Factory<StartUpEventListener> {
    /**
     * No instance is cached here, so each get call reads the provider again and constructs a new
     * listener.
     */
    override fun get(): StartUpEventListener = newInstance(
        evtaRixManagerProvider.get()
    )

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            evtaRixManagerProvider: Provider<EvtaRixManager>,
        ): StartUpEventListenerFactory = StartUpEventListenerFactory(
            evtaRixManagerProvider
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            evtaRixManager: EvtaRixManager,
        ): StartUpEventListener = StartUpEventListener(
            evtaRixManager
        )
    }
}
