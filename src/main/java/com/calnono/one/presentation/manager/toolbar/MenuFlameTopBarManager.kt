/*
 * Turns back and close presses on a FlameNavigationBarView into shown and hidden toolbar states,
 * emitting them from the IO coroutine scope. It attaches no view listeners itself, so callers must
 * invoke the two click methods.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.drawerlayout.widget.DrawerLayout
import injection.config.AppScope
import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBarView
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppFlameNavigationViewManager
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@AppScope
class MenuFlameTopBarManager(
    private val appScope: CoroutineScopeProvider
) : OneAppFlameNavigationViewManager<FlameNavigationBarView>(
    WeakReference<FlameNavigationBarView>(null)
), DrawerAwareToolbarManager {
    /**
     * Empty until set, and held weakly so the app-scoped manager does not retain the drawer.
     */
    override var drawerRef = WeakReference<DrawerLayout?>(null)

    fun onClickBackButton() {
        // Returns before the state is emitted, because emission is launched asynchronously.
        appScope.ioScope.launch {
            emitState(ToolbarState.ShownState)
        }
    }

    fun onClickCloseButton() {
        appScope.ioScope.launch {
            emitState(ToolbarState.HiddenState)
        }
    }
}
