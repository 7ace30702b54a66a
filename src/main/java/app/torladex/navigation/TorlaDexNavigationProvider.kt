package app.torladex.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(scope = Singleton::class)
class TorlaDexNavigationProvider @Inject constructor() : NavigationResolver {

    /**
     * Every TorlaDexNavigation entry is exposed, so a new entry is registered without
     * changing this class.
     */
    override fun getNavigations(): List<InternalNavigation> =
        TorlaDexNavigation.entries

}
