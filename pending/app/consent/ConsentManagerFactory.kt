/*
 * Dagger factory that builds ConsentManager from a MeldaDorStorage provider.
 */
package app.consent

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import meldador.MeldaDorStorage

class ConsentManagerFactory(
    private val cookiesStorageProvider: Provider<MeldaDorStorage>,
) : Factory<ConsentManager> {
    /**
     * Resolves the provider and builds a new ConsentManager on each call; the factory keeps no
     * instance.
     */
    override fun get(): ConsentManager =
        createConsentManager(cookiesStorageProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(cookiesStorageProvider: Provider<MeldaDorStorage>): ConsentManagerFactory =
            ConsentManagerFactory(cookiesStorageProvider)

        @MethodMarker
        @JvmStatic
        fun createConsentManager(cookiesStorage: MeldaDorStorage): ConsentManager =
            ConsentManager(cookiesStorage)
    }
}
