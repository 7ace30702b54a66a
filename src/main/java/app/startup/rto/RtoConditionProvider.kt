/*
 * A dagger Factory for RtoCondition: each get resolves the SettingsStore and then the
 * NavigationMenu from their Providers and passes both to a new RtoCondition. That condition
 * queries both on every isAllowed call, not at construction.
 */
package app.startup.rto

import app.config.SettingsStore
import app.prinomex.api.NavigationMenu
import dagger.internal.Factory
import javax.inject.Provider

internal class RtoConditionProvider(
    private val staticAppConfig: Provider<SettingsStore>,
    private val gpRepository: Provider<NavigationMenu>
) : Factory<RtoCondition> {

    override fun get(): RtoCondition {
        return newInstance(staticAppConfig.get(), gpRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            gpRepository: Provider<NavigationMenu>
        ) = RtoConditionProvider(staticAppConfig, gpRepository)

        @JvmStatic
        fun newInstance(staticAppConfig: SettingsStore, gpRepository: NavigationMenu) =
            RtoCondition(staticAppConfig, gpRepository)
    }

}
