package app.savings.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandSavingNavigationRegistry : NavigationResolver {

    /**
     * Adds every PolandRallaTixNavigation constant, in declaration order, to the app-scoped
     * set of navigation resolvers.
     */
    override fun getNavigations(): List<InternalNavigation> =
        PolandRallaTixNavigation.values().toList()
}
