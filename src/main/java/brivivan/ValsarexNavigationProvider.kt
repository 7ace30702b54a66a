package brivivan

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(Singleton::class)
class ValsarexNavigationProvider() : NavigationResolver {

    /**
     * Exposes every ValsarexNavigation entry, so each value can be resolved through this
     * provider.
     */
    override fun getNavigations(): List<InternalNavigation> = ValsarexNavigation.entries

}
