/*
 * Publishes every known internal navigation. The list holds all core entries, then all legacy
 * entries, then whatever each feature-contributed NavigationResolver reports.
 */
package app.navigation2

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class NavigationFinder(
    private val featureNavigationFinders: Set<@JvmSuppressWildcards NavigationResolver>
) : NavigationResolver {
    /**
     * Built once in the constructor, so features' getNavigations run only then. Duplicates are
     * kept, and the feature part follows the set's iteration order.
     */
    private val navigations: List<InternalNavigation> =
        CoreNavigation.entries +
                LegacyNavigation.entries +
                featureNavigationFinders.flatMap { finder -> finder.getNavigations() }

    override fun getNavigations(): List<InternalNavigation> = navigations

}
