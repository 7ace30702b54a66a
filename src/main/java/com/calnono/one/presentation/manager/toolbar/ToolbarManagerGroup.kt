/*
 * Groups the six drawer-aware toolbar managers so callers can act on them together.
 * attachDrawerLayout hands the same drawer to every manager, while dispatchReset clears only the
 * last one added. That makes the add order in init significant.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.drawerlayout.widget.DrawerLayout
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import injection.config.AppScope
@AppScope
class ToolbarManagerGroup(
    toolbarManager: ToolbarManager,
    oneAppToolbarManager: GenericToolbarManager,
    oneTopBarManager : OneTopBarManager,
    tellaNexToolbarManager : MenuOneTopBarManager,
    tellaNexFlameToolbarManager: MenuFlameTopBarManager,
    newGPTopBarManager : NewGpTopBarManager
) {

    private val managers:MutableList<DrawerAwareToolbarManager> = arrayListOf()

    /**
     * Order matters: dispatchReset targets whichever manager is added last, currently
     * newGPTopBarManager.
     */
    init {
        managers.add(element = toolbarManager)
        managers.add(element = oneAppToolbarManager)
        managers.add(element = oneTopBarManager)
        managers.add(element = tellaNexToolbarManager)
        managers.add(element = tellaNexFlameToolbarManager)
        managers.add(element = newGPTopBarManager)

    }

    /**
     * Dispatch reset call to the last element on the groups
     */
    fun dispatchReset() {
        // The list always holds six entries, so this clears newGPTopBarManager and leaves the
        // others untouched.
        managers.takeIf { it.isNotEmpty() }?.lastOrNull()?.clearToolbar()
    }

    /**
     * Bind drawer layout with all subGroups
     *
     * @param drawerLayout to be hold in weak reference
     */
    fun attachDrawerLayout(drawerLayout: DrawerLayout) = managers.forEach {
        // Each manager receives the same drawer instance.
        it.attachDrawer(drawerLayout = drawerLayout)
    }

}
