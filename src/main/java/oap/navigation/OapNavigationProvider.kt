/*
 * Contributes the full list of OAP navigation destinations to the AppScope set of
 * NavigationResolver bindings.
 */
package oap.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.oap.common.navigation.OapNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@ContributesMultibinding(
    scope = AppScope::class,
)
@AppScope
public class OapNavigationProvider : NavigationResolver {
    /**
     * Returns every constant of OapNavigation, in declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> = OapNavigation.entries
}
