/*
 * Drives a single OneTopBar through its display modes. Each set…Mode method builds a fresh
 * ToolbarConfig from the mode plus two feature flags read from SettingsStore, assigns it to the
 * toolbar in the inherited weak reference, adjusts the drawer lock and returns the toolbar, or
 * null when none is held. configureToolbar wires the bar's close and back clicks to state
 * emissions on an IO coroutine scope.
 */
package com.calnono.one.presentation.manager.toolbar

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import app.config.SettingsStore
import app.menu.sections.CoroutineScopeProvider
import injection.config.AppScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AppScope
class OneTopBarManager(
    private val staticAppConfig: SettingsStore,
    private val appScope: CoroutineScopeProvider,
) : OneAppToolbarManager<OneTopBar>(toolbarReference = WeakReference<OneTopBar>(null)),
    DrawerAwareToolbarManager {

    /**
     * Starts empty; the drawer is held weakly so this app-scoped manager does not keep it
     * reachable.
     */
    override var drawerRef: WeakReference<DrawerLayout?> = WeakReference(null)

    /**
     * Getters rather than stored values, so every mode switch re-reads the setting and a changed
     * config applies on the next call.
     */
    private val isLordaTixEnabled: Boolean
        get() = staticAppConfig.getBoolean("enabledLordaTix")

    private val isGlobalSearchEnabled: Boolean
        get() = staticAppConfig.getBoolean("enableGlobalSearch")

    fun setCustomActionMode() = toolbarRef.get()?.let { toolbar ->
        toolbar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.CUSTOM_ACTION,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled,
        )
        // Called with no argument, so the inherited default applies; only the drawer-menu and PG
        // modes pass false.
        this.lockDrawer()
        toolbar
    }

    fun setDrawerMenuMode() = toolbarRef.get()?.let { toolbar ->
        toolbar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.DRAWER_MENU,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled,
        )
        // Only this mode moves accessibility focus to the primary title.
        toolbar.focusPrimaryTitleForAccessibility()
        lockDrawer(false)
        toolbar
    }

    fun setNoActionMode() = toolbarRef.get()?.let { toolbar ->
        toolbar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.NO_ACTION,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled,
        )
        this.lockDrawer()
        toolbar
    }

    fun setPgMode() = toolbarRef.get()?.let { toolbar ->
        toolbar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.PG,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled,
        )
        lockDrawer(false)
        toolbar
    }

    fun reset() = this.resetToolbarManager()

    /**
     * Both click handlers are set before delegating, and the base class's result is what this
     * returns.
     */
    override fun configureToolbar(toolbar: OneTopBar, removePadding: Boolean) = toolbar.also {
        it.setOnCloseClickEvent { view ->
            launchCloseToolbarUpdate(view)
        }
        it.setOnBackClickEvent { view ->
            launchBackToolbarUpdate(view)
        }
    }.let { super.configureToolbar(it, removePadding) }

    private fun launchCloseToolbarUpdate(view: View) =
        appScope.ioScope.launch {
            // Launched on the IO scope, so the emission runs off the thread that delivered the
            // click.
            emitState(state = ToolbarState.HiddenState)
        }

    private fun launchBackToolbarUpdate(view: View) =
        appScope.ioScope.launch {
            // Back emits the opposite state to close: ShownState instead of HiddenState.
            emitState(state = ToolbarState.ShownState)
        }

    fun setClosableMode() = toolbarRef.get()?.let { toolbar ->
        toolbar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.CLOSABLE,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled,
        )
        this.lockDrawer()
        toolbar
    }
}
