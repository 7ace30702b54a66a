/*
 * Sets an ImageManager and a ToolbarManager on a BlikLimitsUiState through two static companion
 * methods, each a plain property assignment, in a class declared as a BeanDefinition2 of that
 * type.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web.base

import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import injection2.Marker2 as BeanDefinition2

class ToolbarImageInjector : BeanDefinition2<BlikLimitsUiState> {

    companion object {
        @JvmStatic
        fun injectImageManager(instance: BlikLimitsUiState, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikLimitsUiState, toolbarManager: ToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
    }
}
