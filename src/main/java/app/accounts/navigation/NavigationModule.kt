/*
 * Offers the accounts internal navigations; provideNavigations always returns an empty list.
 */
package app.accounts.navigation

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation

@AppScope
class NavigationModule {
    fun provideNavigations(): List<InternalNavigation> = listOf()
}
