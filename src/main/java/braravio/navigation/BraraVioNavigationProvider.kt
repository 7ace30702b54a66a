/*
 * Adds the Polish navigation entries to the app-wide NavigationResolver multibinding, so all
 * PolandBraraVioNavigation values are offered for resolution.
 */
package braravio.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(AppScope::class)
public class BraraVioNavigationProvider : NavigationResolver {
    /**
     * Each call builds a new list from the enum values.
     */
    override fun getNavigations(): List<InternalNavigation> = PolandBraraVioNavigation.values().toList()
}
