/*
 * Adds the personal area navigation entries to the app-scope set of navigation resolvers, where
 * they are gathered with the other contributed resolvers.
 */
package app.navigation.poland

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationResolver
import javax.inject.Inject

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PersonalAreaNavigationProvider @Inject constructor(
) : NavigationResolver {
    /**
     * Each call builds a new list of every enum constant, in declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> =
        PolandPersonalAreaNavigation.values().toList()
}
