/*
 * Dagger factory singleton: create() returns itself, and each get() builds a new
 * NavigationSourceImpl, which needs no constructor arguments.
 */
package app.navigation30

import dagger.internal.Factory
import app.navigation30.NavigationSource.NavigationSourceImpl

object NavigationSourceImplFactory : Factory<NavigationSourceImpl> {
    override fun get(): NavigationSourceImpl = createNavigationSourceImpl()

    @JvmStatic
    fun create(): NavigationSourceImplFactory = this

    @JvmStatic
    fun createNavigationSourceImpl(): NavigationSourceImpl = NavigationSourceImpl()
}
