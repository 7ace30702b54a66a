package telbevel

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class GartaVoNavigationProvider : NavigationResolver {
    /**
     * Bound into the AppScope multibinding set; returns every GartaVoNavigation entry in
     * declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> = GartaVoNavigation.values().toList()
}
