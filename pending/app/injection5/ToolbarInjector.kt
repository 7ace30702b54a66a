/*
 * Assigns a ToolbarManager to a LisboaPersonalAreaContainerView through one static companion
 * method. Nothing is checked, so a later call replaces the earlier manager.
 */
package app.injection5

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaContainerView
import injection2.Marker2

class ToolbarInjector : Marker2<LisboaPersonalAreaContainerView> {

    companion object Injector2 {
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: LisboaPersonalAreaContainerView, toolbarManager: ToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
    }
}
