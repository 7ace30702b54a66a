/*
 * A stateless Dagger Factory singleton that returns a new NavigationGroups on each get call, with
 * no dependencies.
 */
package app.navigation16

import dagger.internal.Factory

object NavigationGroupsFactory : Factory<NavigationGroups> {
    override fun get(): NavigationGroups = createNavigationGroups()

    /**
     * Returns the singleton itself, since the factory has no inputs to capture.
     */
    @JvmStatic
    fun create(): NavigationGroupsFactory = this

    @JvmStatic
    fun createNavigationGroups(): NavigationGroups = NavigationGroups()
}
