/*
 * Holds one static function that passes the given toolbar manager to the carbon footprint
 * fragment; the class has no instance members.
 */
package com.calnono.one.carbonfootprint.ui.feature

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class CarbonFootprintToolbarFeature : Marker2<CarbonFootprintWebViewFragment> {

    companion object {
        const val SIZE = 8

        @JvmStatic
        @MethodMarker
        fun setupToolbar(instance: CarbonFootprintWebViewFragment, toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager)
        }
    }
}
