package lorroren.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import app.navigation23.NavigationResolver
import injection.config.AppScope
/**
 * One mapper per AppScope component when resolved through the graph.
 */
@AppScope
@ContributesMultibinding(AppScope::class)
class LorroRenNavigationMapper @Inject constructor() : NavigationResolver {

    /**
     * Lists every LorroRenNavigation constant in declaration order, so new enum values are
     * picked up here with no edit.
     */
    override fun getNavigations(): List<InternalNavigation> = LorroRenNavigation.values().toList()
}
