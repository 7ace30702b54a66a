/*
 * Hook that may choose a NavigationOption for an internal navigation and its optional data. A
 * default implementation is added to the app-scoped multibound set.
 */
package app.navigation23

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

interface NavigationOptionResolver {
    fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption?

    @ContributesMultibinding(AppScope::class)
    class NullNavigationOptionResolver @Inject constructor() : NavigationOptionResolver {
        override fun resolveOption(
            navigation: InternalNavigation,
            navigationData: NavigationData?
        ): NavigationOption? {
            // Returns null whatever arguments it gets, so this resolver never chooses an option.
            return null
        }
    }
}
