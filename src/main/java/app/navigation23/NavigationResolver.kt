/*
 * Finds an internal navigation in the list each implementation supplies. It can match by name, by
 * an external navigation's name or by deep link. When nothing matches, it returns
 * CoreNavigation.VOID_NAVIGATION instead of null. NullNavigationResolver supplies an empty list,
 * so every lookup through it returns VOID_NAVIGATION.
 */
package app.navigation23

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

interface NavigationResolver {

    fun getNavigations(): List<InternalNavigation>

    fun findByName(name: String): InternalNavigation {
        // getNavigations() is called again on every lookup, and if names repeat the first match
        // wins.
        return getNavigations().firstOrNull { it.navigationName == name }
            ?: CoreNavigation.VOID_NAVIGATION
    }

    fun findByExternal(navigation: ExternalNavigation): InternalNavigation {
        return getNavigations().firstOrNull { it.navigationName == navigation.navigationName }
            ?: CoreNavigation.VOID_NAVIGATION
    }

    fun findByDeepLink(deepLink: String): InternalNavigation {
        // Entries with an empty deepLink are dropped before matching, so an empty argument always
        // ends at VOID_NAVIGATION.
        return getNavigations()
            .filter { it.deepLink.isNotEmpty() }
            .firstOrNull { deepLink == it.deepLink }
            ?: CoreNavigation.VOID_NAVIGATION
    }

    @ContributesMultibinding(AppScope::class)
    class NullNavigationResolver @Inject constructor() : NavigationResolver {

        override fun getNavigations(): List<InternalNavigation> {
            return emptyList()
        }
    }
}
