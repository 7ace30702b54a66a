/*
 * Keeps a weak handle on a GenericToolbar and switches it between four display modes. Close and
 * back clicks on the toolbar become hidden and shown toolbar states. configureToolbar must run
 * first so those clicks emit anything, and it then hands the toolbar to the base class, which
 * holds toolbarRef and emitState. Each apply method reads both feature flags from settings at call
 * time, so a changed setting takes effect on the next mode switch.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.drawerlayout.widget.DrawerLayout
import injection.config.AppScope
import app.config.SettingsStore
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration as BottomBarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@AppScope
class GenericToolbarManager(
    private val staticAppConfig: SettingsStore,
    private val bottomBarManager: BottomBarManager,
    private val appScope: CoroutineScopeProvider
) : OneAppToolbarManager<GenericToolbar>(
    WeakReference<GenericToolbar>(null)
), DrawerAwareToolbarManager {

    /**
     * Read from the settings store on every access, not cached, so each ToolbarConfig built below
     * carries the current value.
     */
    private val isLordaTixEnabled
        get() = staticAppConfig.getBoolean("enabledLordaTix")

    private val isGlobalSearchEnabled
        get() = staticAppConfig.getBoolean("enableGlobalSearch")

    /**
     * Starts empty and is held weakly, so this app-scoped manager does not keep a DrawerLayout
     * alive.
     */
    override var drawerRef = WeakReference<DrawerLayout?>(null)

    override fun configureToolbar(toolbar: GenericToolbar, removePadding: Boolean): GenericToolbar? {
        toolbar.setOnCloseClickEvent {
            // Launched on the IO scope, so the click handler returns before the state is emitted.
            appScope.ioScope.launch {
                emitState(ToolbarState.HiddenState)
            }
        }
        toolbar.setOnBackClickEvent {
            appScope.ioScope.launch {
                emitState(ToolbarState.ShownState)
            }
        }
        // The result is whatever the base setup returns, which may be null.
        return super.configureToolbar(toolbar, removePadding)
    }

    /**
     * Returns null with no side effects when no toolbar is held or it has been collected.
     * Otherwise the config is replaced before the drawer is locked.
     */
    fun applyCustomActionMode() =
        toolbarRef.get()?.let { toolbarView ->
            toolbarView.toolbarConfig = ToolbarConfig(ToolbarMode.CUSTOM_ACTION, isGlobalSearchEnabled, isLordaTixEnabled)
            lockDrawer()
            toolbarView
        }

    /**
     * Same flow as applyCustomActionMode, differing only in the mode passed to ToolbarConfig.
     */
    fun applyClosableMode() =
        toolbarRef.get()?.let { toolbarView ->
            toolbarView.toolbarConfig = ToolbarConfig(ToolbarMode.CLOSABLE, isGlobalSearchEnabled, isLordaTixEnabled)
            lockDrawer()
            toolbarView
        }

    fun applyNoActionMode() =
        toolbarRef.get()?.let { toolbarView ->
            toolbarView.toolbarConfig = ToolbarConfig(ToolbarMode.NO_ACTION, isGlobalSearchEnabled, isLordaTixEnabled)
            lockDrawer()
            toolbarView
        }

    fun applyDrawerMenuMode() =
        toolbarRef.get()?.let { toolbarView ->
            toolbarView.toolbarConfig = ToolbarConfig(ToolbarMode.DRAWER_MENU, isGlobalSearchEnabled, isLordaTixEnabled)
            // Drawer mode alone passes false to lockDrawer.
            lockDrawer(false)
            toolbarView
        }
}
