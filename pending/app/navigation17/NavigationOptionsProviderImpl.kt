/*
 * Exposes the app's navigation option lists as ShortcutCategories, bound in the app scope. Each
 * call is forwarded straight to the injected NavigationOptionsProvider, and this class keeps no
 * state of its own. It also nests a sealed section type for shortcuts outside any category.
 */
package app.navigation17

import injection.config.AppScope
import app.navigation.options.NavigationOptionsProvider
import app.shortcuts.options.ShortcutCategories
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(boundType = ShortcutCategories::class, scope = AppScope::class)
class NavigationOptionsProviderImpl @Inject constructor(private val provider: NavigationOptionsProvider) :
    ShortcutCategories {
    /**
     * This is not part of ShortcutCategories; it returns the provider's option sets keyed by
     * string, unchanged.
     */
    fun getNavigationOptionsMap(): Map<String, List<NavigationOption>> = provider.getOptionSetsByKey()

    override fun getSettingsOptions() : List<NavigationOption> = provider.getSettingsOptions()
    override fun getProfileOptions() : List<NavigationOption> = provider.getProfileOptions()
    override fun getLegalOptions() : List<NavigationOption> = provider.getLegalOptions()
    override fun getHelpOptions() : List<NavigationOption> = provider.getHelpOptions()
    override fun getOffersOptions() : List<NavigationOption> = provider.getOffersOptions()
    override fun getShortcutOptions() : List<NavigationOption> = provider.getShortcutOptions()
    override fun getRecentOptions() : List<NavigationOption> = provider.getRecentOptions()


    /**
     * Sealed, so its only subclasses are the ones nested here; it implements the shortcuts
     * package's NavigationSection interface, which has the same simple name.
     */
    sealed class NavigationSection : app.shortcuts.options.NavigationSection {

        companion object {}

        /**
         * Section for shortcuts that belong to no category.
         */
        data class UncategorizedShortcuts(var sectionTitle : String = ""): NavigationSection()
    }
}
