/*
 * Manages a FlameNavigationBarView through the base class, which starts with an empty weak
 * reference. It also keeps a weak, initially empty drawer reference for the drawer-aware contract.
 */
package com.calnono.one.presentation.manager.toolbar

import androidx.drawerlayout.widget.DrawerLayout
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBarView
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppFlameNavigationViewManager
import injection.config.AppScope
import java.lang.ref.WeakReference

@AppScope
class NewGpTopBarManager : OneAppFlameNavigationViewManager<FlameNavigationBarView>(WeakReference<FlameNavigationBarView>(null)),
    DrawerAwareToolbarManager {

    /**
     * A weak reference means the manager never keeps the DrawerLayout alive.
     */
    override var drawerRef = WeakReference<DrawerLayout?>(null)
}
