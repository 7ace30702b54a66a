/*
 * Dagger factory that constructs a new ShortcutNavigationList on each get call.
 */
package app.shortcuts.navigation

import dagger.internal.Factory

object ShortcutNavigationListFactory:Factory<ShortcutNavigationList> {
    override fun get(): ShortcutNavigationList = newInstance()

    @JvmStatic
    fun newInstance() = ShortcutNavigationList()

    @JvmStatic
    fun getInstance() = this
}
