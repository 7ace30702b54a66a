package menu.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.menu.common.navigation.TellaNexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
@AppScope
class TellaNexNavigationResolver : NavigationResolver {

    /**
     * Every TellaNexNavigation entry is listed in declaration order, so a new entry is included
     * without changes here.
     */
    override fun getNavigations(): List<InternalNavigation> = TellaNexNavigation.values().toList()
}
