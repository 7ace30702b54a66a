package lordatix.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class LordaTixNavigationProvider : NavigationResolver {

    /**
     * Exposes every LordaTixNavigation value, so a new enum entry is included here without
     * further changes.
     */
    override fun getNavigations(): List<InternalNavigation> {
        return LordaTixNavigation.values().asList()
    }
}
