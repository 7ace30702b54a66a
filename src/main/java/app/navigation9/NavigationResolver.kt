/*
 * Maps a navigation id string to an InternalNavigation target.
 */
package app.navigation9

import com.calnono.one.domain.common.navigation.InternalNavigation

interface NavigationResolver {
    fun findNavigation(navigationId: String): InternalNavigation
}
