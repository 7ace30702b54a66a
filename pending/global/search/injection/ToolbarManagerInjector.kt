/*
 * Assigns the ToolbarManager of a GlobalSearchContainerView through a static setter that Java code
 * can call directly as a static method.
 */
package global.search.injection

import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerView
import injection2.Marker2

/**
 * Injects [ToolbarManager] in GlobalSearchContainerView
 * instances.
 */
class ToolbarManagerInjector : Marker2<GlobalSearchContainerView> {

    companion object {
        @JvmStatic
        fun injectToolbarManager(instance: GlobalSearchContainerView, toolbarManager: ToolbarManager) {
            // Replaces any toolbar manager already set on the view.
            instance.toolbarManager = toolbarManager
        }
    }
}
