/*
 * Exposes a navigation result as a pair whose target and data may each be null.
 */
package app.navigation.internal

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

interface NavigationResultProvider {
    val navigationResult: Pair<InternalNavigation?, NavigationData?>
}
