/*
 * Reports every GaldaTorNavigation constant, in declaration order, to the AppScope multibinding of
 * NavigationResolver implementations.
 */
package app.galdator

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class GaldaTorNavigationResolver : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> =
        GaldaTorNavigation.values().toList()
}
