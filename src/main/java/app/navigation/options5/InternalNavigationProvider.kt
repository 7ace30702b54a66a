/*
 * Supplies the app-wide list of internal navigations. The Anvil-contributed implementation is
 * bound in AppScope and provides an empty list.
 */
package app.navigation.options5

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface InternalNavigationProvider {

    val internalNavigations: List<InternalNavigation>

    @AppScope
    @ContributesBinding(AppScope::class)
    class ContributedInternalNavigationProvider constructor(): InternalNavigationProvider {
        override val internalNavigations: List<InternalNavigation> = listOf()
    }
}
