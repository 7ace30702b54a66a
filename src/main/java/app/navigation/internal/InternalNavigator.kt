/*
 * Contract for holders of a mutable internal navigation target and its optional data.
 */
package app.navigation.internal

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

interface InternalNavigator {
    var internalNavigation: InternalNavigation
    var navigationData: NavigationData?
}
