/*
 * A singleton factory with no dependencies, and its get() creates a new ToolbarManager on every
 * call.
 */
package com.calnono.one.presentation.manager.toolbar

import dagger.internal.Factory

object ToolbarManagerFactory: Factory<ToolbarManager> {
    @JvmStatic
    fun create(): ToolbarManagerFactory = this

    @JvmStatic
    fun newInstance(): ToolbarManager = ToolbarManager()

    override fun get(): ToolbarManager {
        return newInstance()
    }
}
