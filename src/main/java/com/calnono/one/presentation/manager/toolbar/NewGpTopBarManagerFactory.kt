/*
 * A stateless singleton factory, because the manager has no constructor dependencies.
 */
package com.calnono.one.presentation.manager.toolbar

import dagger.internal.Factory

object NewGpTopBarManagerFactory: Factory<NewGpTopBarManager> {
    @JvmStatic
    fun create(): NewGpTopBarManagerFactory = this

    @JvmStatic
    fun newInstance(): NewGpTopBarManager = NewGpTopBarManager()

    /**
     * Each call returns a new manager, not a shared one.
     */
    override fun get(): NewGpTopBarManager {
        return newInstance()
    }
}
