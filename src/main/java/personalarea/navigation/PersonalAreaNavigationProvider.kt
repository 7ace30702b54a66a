/*
 * Contributes the personal-area navigation entries to the app-scoped NavigationResolver
 * multibinding.
 */
package personalarea.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(AppScope::class)
class PersonalAreaNavigationProvider : NavigationResolver {

    /**
     * Lists every PersonalAreaNavigation constant in declaration order, building a new list on
     * each call.
     */
    override fun getNavigations(): List<InternalNavigation> = PersonalAreaNavigation.values().toList()
}
