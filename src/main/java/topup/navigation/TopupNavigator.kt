/*
 * Registers the top-up navigation entries with the app's navigation resolvers.
 */
package topup.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.topup.common.TopupNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Adds this resolver to the AppScope multibinding alongside the other NavigationResolver
 * contributions.
 */
@ContributesMultibinding(
    scope = AppScope::class
)
@AppScope
class TopupNavigator: NavigationResolver {
    /**
     * Returns a new list of every TopupNavigation value on each call.
     */
    override fun getNavigations(): List<InternalNavigation> = TopupNavigation.values().toList()
}
