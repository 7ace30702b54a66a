/*
 * Adds the feature-flags navigation entries to the AppScope set of NavigationResolver bindings.
 * Only getNavigations adds behaviour, returning every FeatureFlagsNavigation enum value as a list.
 * findByName, findByExternal and findByDeepLink defer to the interface's default implementations.
 */
package navigation.featureflags

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.featureflags.domain.navigation.FeatureFlagsNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class FeatureFlagsNavigationContributor : NavigationResolver {
    override fun findByName(name: String) = super.findByName(name)

    override fun findByExternal(navigation: ExternalNavigation) = super.findByExternal(navigation)

    override fun getNavigations(): List<InternalNavigation> = FeatureFlagsNavigation.values().toList()

    override fun findByDeepLink(deepLink: String) = super.findByDeepLink(deepLink)
}
