/*
 * Contributes DalteDor's navigation entries to the AppScope set of NavigationResolver bindings, so
 * they are gathered alongside the entries from other resolvers.
 */
package alerts.navigation

import com.calnono.one.daltedor.domain.navigation.DalteDorNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import app.navigation23.NavigationResolver
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class AlertsNavigationProvider @Inject constructor() : NavigationResolver {
    /**
     * Exposes every entry of DalteDorNavigation, read afresh on each access.
     */
    override fun getNavigations(): List<InternalNavigation> = DalteDorNavigation.entries
}
