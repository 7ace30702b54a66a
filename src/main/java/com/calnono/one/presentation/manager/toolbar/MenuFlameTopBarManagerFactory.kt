/*
 * Builds MenuFlameTopBarManager. The factory's only dependency is a coroutine scope provider,
 * which get() resolves before delegating to newInstance.
 */
package com.calnono.one.presentation.manager.toolbar

import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class MenuFlameTopBarManagerFactory(
    private val appScope: Provider<CoroutineScopeProvider2>
): Factory<MenuFlameTopBarManager> {
    /**
     * A new manager is constructed on every call, and the scope provider is resolved each time.
     */
    override fun get(): MenuFlameTopBarManager {
        return newInstance(appScope.get())
    }

    companion object {
        @JvmStatic
        fun create(appScope: Provider<CoroutineScopeProvider2>): MenuFlameTopBarManagerFactory {
            return MenuFlameTopBarManagerFactory(appScope)
        }

        @JvmStatic
        fun newInstance(appScope: CoroutineScopeProvider2): MenuFlameTopBarManager {
            return MenuFlameTopBarManager(appScope)
        }
    }
}
