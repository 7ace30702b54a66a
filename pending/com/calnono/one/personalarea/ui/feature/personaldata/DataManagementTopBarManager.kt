/*
 * Keeps the top bar for a data-management screen as an app-scoped manager that holds only weak
 * references to the toolbar, drawer layout and content view, so it never keeps those views alive
 * by itself. Binding a toolbar wires its close and back clicks to hidden and shown states, which
 * are set from coroutines on the IO scope. configureToolbar applies a closable mode whose search
 * and help buttons follow two boolean settings flags. Both configureToolbar and attachContentView
 * return null whenever the base class's weak toolbar reference is empty or cleared.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.config.SettingsStore
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import injection.config.AppScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AppScope
class DataManagementTopBarManager(
    private val staticAppConfig: SettingsStore,
    private val appScope: CoroutineScopeProvider
) : OneAppToolbarManager<OneTopBar>(WeakReference(null)), DrawerAwareToolbarManager {

    /**
     * Starts empty. getDrawerLayoutRef returns whatever reference was last set, so callers must
     * still check whether its referent has been cleared.
     */
    private var drawerLayoutRef: WeakReference<DrawerLayout> = WeakReference(null)

    override fun setDrawerLayoutRef(layoutRef: WeakReference<DrawerLayout>) {
        drawerLayoutRef = layoutRef
    }

    override fun getDrawerLayoutRef(): WeakReference<DrawerLayout> {
        return drawerLayoutRef
    }

    private var contentViewRef: WeakReference<View?> = WeakReference(null)
    private fun isLordaTixEnabled(): Boolean {
        return staticAppConfig.getBoolean("enabledLordaTix")
    }

    private fun isGlobalSearchEnabled(): Boolean {
        return staticAppConfig.getBoolean("enableGlobalSearch")
    }

    /**
     * Registers the click handlers before delegating, so the toolbar returned by the base class
     * already routes close and back taps to this manager.
     */
    override fun bindToolbar(toolbar: OneTopBar, removePadding: Boolean): OneTopBar {
        toolbar.setOnCloseClickEvent { _ ->
            dispatchCloseEvent()
        }
        toolbar.setOnBackClickEvent { _ ->
            dispatchBackEvent()
        }
        return super.bindToolbar(toolbar, removePadding)
    }

    fun configureToolbar(): OneTopBar? {
        val toolbar = getWeakToolbar().get()

        toolbar?.setToolbarConfig(
            ToolbarConfig(
                mode = ToolbarMode.CLOSABLE,
                shouldDisplaySearch = isGlobalSearchEnabled(),
                shouldDisplayHelp = isLordaTixEnabled(),
            )
        )

        return toolbar

    }

    fun getContentView() = contentViewRef.get()

    fun attachContentView(view: View): View? {
        contentViewRef = WeakReference(view)
        return getWeakToolbar().get()
    }

    /**
     * setState runs inside a launched coroutine, so the state change lands after the click handler
     * has returned, not synchronously with the tap.
     */
    private fun dispatchCloseEvent() {
        appScope.ioScope.launch {
            setState(ToolbarState.HiddenState)
        }
    }

    private fun dispatchBackEvent() {
        appScope.ioScope.launch {
            setState(ToolbarState.ShownState)
        }
    }
}
