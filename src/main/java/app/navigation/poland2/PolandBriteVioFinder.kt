package app.navigation.poland2

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope as b_2
@b_2
@ContributesMultibinding(b_2::class)
class PolandBriteVioFinder : NavigationResolver {
    /**
     * Exposes every PolandBriteVio constant, in declaration order, as a new list on each
     * call.
     */
    override fun getNavigations(): List<InternalNavigation> =
        PolandBriteVio.values().toList()
}
