package app.galmelia

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class GarvoVanNavigationProvider : NavigationResolver {
    /**
     * Recomputed on each access. It returns every GarvoVanNavigation value in
     * declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> =
        GarvoVanNavigation.values().toList()
}
