/*
 * Dagger factory object that returns a new AllShortcutsNavigationHandler on each get(), and
 * exposes itself to Java callers through a static create() getter.
 */
package allshortcuts2

import dagger.internal.Factory

object AllShortcutsNavigationHandlerFactory : Factory<AllShortcutsNavigationHandler> {
    @get:JvmName("create")
    @get:JvmStatic
    val instance: AllShortcutsNavigationHandlerFactory get() = this

    @JvmStatic
    fun createNavigationHandler() = AllShortcutsNavigationHandler()

    override fun get() = createNavigationHandler()
}
