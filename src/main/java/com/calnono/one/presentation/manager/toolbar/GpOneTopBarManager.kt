/*
 * Manages a GpOneTopBar that is held only through a weak reference, and a drawer that is held the
 * same way. configureTopBar reads two boolean feature flags from SettingsStore and writes a
 * ToolbarConfig in PG mode onto the attached bar. It then hides the bar, so a caller has to call
 * setTopBarVisible(true) afterwards to show it. Every call does nothing when no view is attached.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import app.config.SettingsStore
import injection.config.AppScope
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import java.lang.ref.WeakReference

/**
 * The base class starts with an empty weak reference, so no view is attached when the manager is
 * created.
 */
@AppScope
class GpOneTopBarManager(
    private val staticAppConfig: SettingsStore,
    private val appScope: CoroutineScopeProvider2
) : OneAppToolbarManager<GpOneTopBar>(WeakReference<GpOneTopBar>(null)),
    DrawerAwareToolbarManager {

    /**
     * The drawer reference is weak so that this manager does not keep a DrawerLayout alive. It
     * starts out empty.
     */
    override var drawerRef = WeakReference<DrawerLayout?>(null)

    /**
     * This is a computed getter, so each access queries the store again and no flag value is
     * cached in the manager.
     */
    private val isLordaTixEnabled: Boolean get() {
        return staticAppConfig.getBoolean("enabledLordaTix")
    }

    /**
     * The flag is re-read on every access, so a changed setting takes effect at the next
     * configureTopBar call.
     */
    private val isGlobalSearchEnabled: Boolean get() {
        return staticAppConfig.getBoolean("enableGlobalSearch")
    }

    // Applies the PG toolbar configuration to the attached top bar, if any
    fun configureTopBar(): GpOneTopBar? {
        // The bar is returned as null when no view was ever attached or the weak reference has
        // been cleared. In that case no config is built.
        val topBar = toolbarRef.get() ?: return null
        // A new ToolbarConfig replaces the whole previous one, so fields not set here take the
        // config's defaults.
        topBar.toolbarConfig = ToolbarConfig(
            toolbarMode = ToolbarMode.PG,
            searchEnabled = isGlobalSearchEnabled,
            lordaTixEnabled = isLordaTixEnabled
        )
        // The bar is hidden after it is configured. A caller that needs it on screen must call
        // setTopBarVisible(true) after this call, because calling it before would be overwritten.
        setTopBarVisible(false)

        return topBar
    }

    // Shows or hides the attached top bar, if any
    fun setTopBarVisible(isVisible: Boolean) {
        // The safe call makes this a silent no-op when no bar is attached.
        toolbarRef.get()?.isVisible = isVisible
    }
}
