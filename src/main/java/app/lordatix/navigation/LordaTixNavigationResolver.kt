package app.lordatix.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * NavigationResolver implementation for Contextual Help navigation.
 */
@AppScope
@ContributesMultibinding(AppScope::class)
class LordaTixNavigationResolver : NavigationResolver {

    /**
     * Claims every LordaTixNavigation constant, so a newly added constant is included
     * without changes here.
     */
    override fun getNavigations(): List<InternalNavigation> = LordaTixNavigation.values().toList()

}
