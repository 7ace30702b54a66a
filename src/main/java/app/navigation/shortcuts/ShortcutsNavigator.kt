/*
 * Supplies the shortcut destinations as one NavigationResolver among those Anvil collects into a
 * set multibinding for AppScope.
 */
package app.navigation.shortcuts

import com.calnono.one.allshortcuts.domain.navigation.AllShortcutsNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(AppScope::class)
class ShortcutsNavigator @Inject constructor() : NavigationResolver {
    /**
     * Returns the full AllShortcutsNavigation entries list with nothing filtered.
     */
    override fun getNavigations(): List<InternalNavigation> {
        return AllShortcutsNavigation.entries
    }
}
