/*
 * Holds a static helper that sets a TipsContainerView's toolbarManager, and @JvmStatic makes it
 * callable from Java as a plain static method.
 */
package teldavo

import injection2.Marker2 as b_2
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerView

class TipsContainerViewInjector : b_2<TipsContainerView> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(
            instance: TipsContainerView,
            toolbarManager: ToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
