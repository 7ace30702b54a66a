/*
 * A singleton Dagger-style factory for NavigationGroups: create returns the object itself, and
 * each get() builds a new NavigationGroups.
 */
package rallatix.navigation2

import dagger.internal.Factory
import annotations.MethodMarker

object NavigationGroupsProvider : Factory<NavigationGroups> {

    @JvmStatic
    @MethodMarker
    fun create(): NavigationGroupsProvider =
        this

    @JvmStatic
    @MethodMarker
    fun createNavigationGroups(): NavigationGroups =
        NavigationGroups()

    override fun get(): NavigationGroups =
        createNavigationGroups()

}
