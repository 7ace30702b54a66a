/*
 * Manages a OneTopBar through a weak reference, mapping its close click to a hidden toolbar state
 * and its back click to a shown one. The listeners are attached only when configureToolbar is
 * called, after which setup continues in the base class.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.drawerlayout.widget.DrawerLayout
import injection.config.AppScope
import app.config.SettingsStore
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@AppScope
class MenuOneTopBarManager(
    private val staticAppConfig: SettingsStore,
    private val appScope: CoroutineScopeProvider
) : OneAppToolbarManager<OneTopBar>(
    WeakReference<OneTopBar>(null)
), DrawerAwareToolbarManager {
    /**
     * Empty until set, and held weakly so this app-scoped manager does not retain the drawer.
     */
    override var drawerRef = WeakReference<DrawerLayout?>(null)

    override fun configureToolbar(
        toolbar: OneTopBar,
        removePadding: Boolean
    ): OneTopBar? {
        toolbar.setOnCloseClickEvent {
            // Each click starts its own coroutine on the IO scope, so the handler does not wait
            // for the emission.
            appScope.ioScope.launch {
                emitState(ToolbarState.HiddenState)
            }
        }
        toolbar.setOnBackClickEvent {
            appScope.ioScope.launch {
                emitState(ToolbarState.ShownState)
            }
        }
        // Listeners are set before delegating, and the base result, possibly null, is passed
        // straight back.
        return super.configureToolbar(toolbar, removePadding)
    }
}
