/*
 * Hook that may supply NavigationData for an internal navigation. A default implementation is
 * added to the app-scoped multibound set.
 */
package app.navigation23

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

interface NavigationDataResolver {

    fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData?

    @ContributesMultibinding(AppScope::class)
    class NullNavigationDataResolver @Inject constructor() : NavigationDataResolver {

        override fun resolveData(
            navigation: InternalNavigation,
            navigationData: NavigationData?
        ): NavigationData? {
            // Returns null whatever the input, so this resolver supplies no data and ignores the
            // navigationData it is given.
            return null
        }
    }
}
