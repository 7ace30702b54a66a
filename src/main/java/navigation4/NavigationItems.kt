/*
 * Exposes an app-scoped list of internal navigations; its getter returns a new empty list on every
 * read.
 */
package navigation4

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import javax.inject.Inject

@AppScope
class NavigationItems @Inject constructor() {

    val navigations: List<InternalNavigation>
        get() = listOf()
}
