/*
 * Declares a source of the first and last InternalNavigation, plus a nested default implementation
 * for dependency injection.
 */
package navigation.model

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding

/**
 * NavigationDestinations
 * Provides the first and last navigation destinations
 */
interface NavigationDestinations {

    fun getFirstNavigation(): InternalNavigation

    fun getLastNavigation(): InternalNavigation

    @AppScope
    @ContributesBinding(
        scope = AppScope::class,
    )
    class DefaultNavigationDestinations : NavigationDestinations {

        override fun getFirstNavigation(): InternalNavigation = TODO()

        override fun getLastNavigation(): InternalNavigation = TODO()

    }

}
