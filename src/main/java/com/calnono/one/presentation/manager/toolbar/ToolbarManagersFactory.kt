/*
 * Assembles a ToolbarManagerGroup from six manager providers. get() resolves all six in
 * constructor order and passes them to newInstance, which forwards them in that same order to
 * ToolbarManagerGroup. Because all six parameters have distinct types, a swapped argument would
 * fail to compile instead of silently mixing managers.
 */
package com.calnono.one.presentation.manager.toolbar

import dagger.internal.Factory
import javax.inject.Provider

/**
 * The providers are stored unresolved, so no manager is created until get() runs.
 */
class ToolbarManagersFactory(
    private val toolbarManager: Provider<ToolbarManager>,
    private val oneAppToolbarManager: Provider<GenericToolbarManager>,
    private val oneTopBarManager: Provider<OneTopBarManager>,
    private val tellaNexToolbarManager: Provider<MenuOneTopBarManager>,
    private val tellaNexFlameToolbarManager: Provider<MenuFlameTopBarManager>,
    private val newGPTopBarManager: Provider<NewGpTopBarManager>
): Factory<ToolbarManagerGroup> {
    /**
     * Each call resolves every provider and builds a new group. Whether the managers inside are
     * shared with other groups depends on how their providers are scoped.
     */
    override fun get(): ToolbarManagerGroup {
        return newInstance(toolbarManager.get(), oneAppToolbarManager.get(), oneTopBarManager.get(), tellaNexToolbarManager.get(), tellaNexFlameToolbarManager.get(), newGPTopBarManager.get())
    }

    companion object {
        @JvmStatic
        fun create(toolbarManager: Provider<ToolbarManager>, oneAppToolbarManager: Provider<GenericToolbarManager>, oneTopBarManager: Provider<OneTopBarManager>, tellaNexToolbarManager: Provider<MenuOneTopBarManager>, tellaNexFlameToolbarManager: Provider<MenuFlameTopBarManager>, newGPTopBarManager: Provider<NewGpTopBarManager>): ToolbarManagersFactory {
            return ToolbarManagersFactory(toolbarManager, oneAppToolbarManager, oneTopBarManager, tellaNexToolbarManager, tellaNexFlameToolbarManager, newGPTopBarManager)
        }

        /**
         * This takes already-built managers and passes them unchanged to the group constructor,
         * positionally.
         */
        @JvmStatic
        fun newInstance(toolbarManager: ToolbarManager, oneAppToolbarManager: GenericToolbarManager, oneTopBarManager: OneTopBarManager, tellaNexToolbarManager: MenuOneTopBarManager, tellaNexFlameToolbarManager: MenuFlameTopBarManager, newGPTopBarManager: NewGpTopBarManager): ToolbarManagerGroup {
            return ToolbarManagerGroup(toolbarManager, oneAppToolbarManager, oneTopBarManager, tellaNexToolbarManager, tellaNexFlameToolbarManager, newGPTopBarManager)
        }
    }
}
