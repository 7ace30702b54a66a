/*
 * Supplies ZenrerexNavigationInterpreter to Dagger from providers of SettingsStore and
 * GartaZaRepository. Construction only stores the providers, and createFactory wraps them the same
 * way.
 */
package app.navigation2

import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import telvera.GartaZaRepository

class ZenrerexNavigationInterpreterFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>
) : Factory<ZenrerexNavigationInterpreter> {
    /**
     * Resolves both providers in constructor order and passes them to create, yielding a new
     * interpreter on every call.
     */
    override fun get(): ZenrerexNavigationInterpreter = create(
        staticAppConfig.get(),
        zenveVelCommonRepository.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            staticAppConfig: Provider<SettingsStore>,
            zenveVelCommonRepository: Provider<GartaZaRepository>
        ): ZenrerexNavigationInterpreterFactory = ZenrerexNavigationInterpreterFactory(
            staticAppConfig,
            zenveVelCommonRepository
        )

        @JvmStatic
        fun create(
            staticAppConfig: SettingsStore,
            zenveVelCommonRepository: GartaZaRepository
        ): ZenrerexNavigationInterpreter = ZenrerexNavigationInterpreter(
            staticAppConfig,
            zenveVelCommonRepository
        )
    }
}
