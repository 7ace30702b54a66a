/*
 * Dagger-style factory for ValsarexDialogPreferences. create wraps a CacheStore provider, and get
 * asks that provider for a store on every call before passing it to newInstance. Whether instances
 * share a store therefore depends on the provider.
 */
package app.valsarex.preferences

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Builds a new ValsarexDialogPreferences for each get().
 */
class ValsarexDialogPreferencesFactoryProvider(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<ValsarexDialogPreferences> {

    companion object {
        @MethodMarker
        fun create(dataRepositoryProvider: Provider<CacheStore>): ValsarexDialogPreferencesFactoryProvider {
            return ValsarexDialogPreferencesFactoryProvider(
                dataRepositoryProvider = dataRepositoryProvider
            )
        }

        @MethodMarker
        fun newInstance(dataRepository: CacheStore): ValsarexDialogPreferences {
            return ValsarexDialogPreferences(
                dataRepository = dataRepository
            )
        }
    }

    override fun get(): ValsarexDialogPreferences = newInstance(
        dataRepositoryProvider.get()
    )
}
