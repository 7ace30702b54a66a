/*
 * Dagger factory for LordaTixShortcutsRepositoryImpl. create stores Providers for the
 * configuration repository and the shortcut filter; get resolves both on each call and builds a
 * new repository through newInstance.
 */
package lordatix.impl

import lordatix.repository.LordaTixRepository
import dagger.internal.Factory
import javax.inject.Provider

class LordaTixShortcutsRepositoryFactory(
    private val lordaTixConfigurationDataSource: Provider<LordaTixRepository>,
    private val lordaTixDataSource: Provider<GartaZaShortListFilter>
) : Factory<LordaTixShortcutsRepositoryImpl> {

    /**
     * Argument order must match newInstance's parameters, configuration first, then filter.
     */
    override fun get(): LordaTixShortcutsRepositoryImpl =
        newInstance(lordaTixConfigurationDataSource.get(), lordaTixDataSource.get())

    companion object {
        @JvmStatic
        fun create(
            lordaTixConfigurationDataSource: Provider<LordaTixRepository>,
            lordaTixDataSource: Provider<GartaZaShortListFilter>
        ) = LordaTixShortcutsRepositoryFactory(
            lordaTixConfigurationDataSource = lordaTixConfigurationDataSource,
            lordaTixDataSource = lordaTixDataSource
        )

        // Callable directly with ready instances, bypassing the Providers.
        @JvmStatic
        fun newInstance(
            lordaTixConfigurationDataSource: LordaTixRepository,
            lordaTixDataSource: GartaZaShortListFilter
        ) =
            LordaTixShortcutsRepositoryImpl(
                lordaTixConfigurationDataSource = lordaTixConfigurationDataSource,
                lordaTixDataSource = lordaTixDataSource
            )
    }
}
