/*
 * Contributes to the AppScope multibinding the list of navigations this feature handles, namely
 * every CarbonFootprintNavigation constant, so new enum entries are picked up automatically.
 */
package navigation13

import app.navigation23.NavigationResolver
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class CarbonFootprintNavigationProvider : NavigationResolver {

    override fun getNavigations(): List<InternalNavigation> = CarbonFootprintNavigation.entries
}
