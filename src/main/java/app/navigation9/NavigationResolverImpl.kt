/*
 * Implements NavigationResolver by passing the id unchanged to findByDeepLink on the
 * app.navigation23 resolver and returning its result, and is bound in AppScope.
 */
package app.navigation9

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class NavigationResolverImpl(
    private val navigationFinder: app.navigation23.NavigationResolver
) : NavigationResolver {
    override fun findNavigation(navigationId: String): InternalNavigation {
        return navigationFinder.findByDeepLink(navigationId)
    }
}
