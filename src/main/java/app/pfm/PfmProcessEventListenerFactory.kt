/*
 * Dagger Factory for PfmProcessEventListener. The create function wraps a provider of the store,
 * and each get call asks that provider for a store and builds a new listener from it.
 */
package app.pfm

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import pfm.signal.PfmProductStore

class PfmProcessEventListenerFactory(
    private val pfmProcessObservableProvider: Provider<PfmProductStore>
) : Factory<PfmProcessEventListener> {

    /**
     * Returns a new instance on every call, so any reuse depends on the caller.
     */
    override fun get(): PfmProcessEventListener {
        return createListener(
            pfmProcessObservable = pfmProcessObservableProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(pfmProcessObservableProvider: Provider<PfmProductStore>): PfmProcessEventListenerFactory {
            return PfmProcessEventListenerFactory(pfmProcessObservableProvider)
        }

        @MethodMarker
        fun createListener(pfmProcessObservable: PfmProductStore): PfmProcessEventListener {
            return PfmProcessEventListener(pfmProcessObservable)
        }
    }
}
