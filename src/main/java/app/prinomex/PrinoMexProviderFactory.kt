/*
 * Builds PrinoMexProvider instances from three injected Providers. createFactory only stores the
 * providers, and get() resolves them and passes the results to newPrinoMexProvider, which calls
 * the constructor. Because nothing is cached, every get() returns a fresh provider built from
 * whatever the three Providers return at that moment.
 */
package app.prinomex

import app.navigation13.NavigationOptions
import app.renvivo.PrinoMexDomainCodec
import app.user.session.UserSessionStore
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("unused")
class PrinoMexProviderFactory(
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val prinoMexConverter: Provider<PrinoMexDomainCodec>,
    private val globalPositionNavigationProvider: Provider<NavigationOptions>
) : Factory<PrinoMexProvider> {

    /**
     * Each get() builds a new PrinoMexProvider and resolves all three dependencies at that
     * moment, not when the factory is created.
     */
    override fun get(): PrinoMexProvider =
        newPrinoMexProvider(this.userPrefsLocalDataSource.get(), this.prinoMexConverter.get(), this.globalPositionNavigationProvider.get())

    companion object {
        @JvmStatic
        fun newPrinoMexProvider(
            userPrefsLocalDataSource: UserSessionStore,
            prinoMexConverter: PrinoMexDomainCodec,
            globalPositionNavigationProvider: NavigationOptions
        ): PrinoMexProvider = PrinoMexProvider(userPrefsLocalDataSource, prinoMexConverter, globalPositionNavigationProvider)

        // Only wraps the providers given to it. A failure in any dependency therefore surfaces at
        // get(), not here.
        @JvmStatic
        fun createFactory(
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            prinoMexConverter: Provider<PrinoMexDomainCodec>,
            globalPositionNavigationProvider: Provider<NavigationOptions>
        ): PrinoMexProviderFactory =
            PrinoMexProviderFactory(userPrefsLocalDataSource, prinoMexConverter, globalPositionNavigationProvider)
    }
}
