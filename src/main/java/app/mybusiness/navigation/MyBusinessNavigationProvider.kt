/*
 * Supplies every MyBusinessNavigation value as an InternalNavigation. Anvil contributes this
 * resolver to the AppScope NavigationResolver multibinding.
 */
package app.mybusiness.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(AppScope::class)
class MyBusinessNavigationProvider : NavigationResolver {
    /**
     * A new list of all enum values is built on each call.
     */
    override fun getNavigations(): List<InternalNavigation> = MyBusinessNavigation.values().toList()
}
