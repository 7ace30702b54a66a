package app.quadazo.navigation

import injection.config.AppScope as b_2
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@b_2
@ContributesMultibinding(scope = b_2::class)
class PolandQuadaZoNavigator : NavigationResolver {

    /**
     * Returns every PolandQuadaZoNavigation constant in declaration order.
     * ContributesMultibinding adds this resolver alongside the others rather than replacing them.
     */
    override fun getNavigations(): List<InternalNavigation> {
        return PolandQuadaZoNavigation.values().toList()
    }
}
