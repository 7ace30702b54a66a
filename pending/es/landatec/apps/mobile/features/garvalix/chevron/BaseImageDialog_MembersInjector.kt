/*
 * Writes the ImageManager into a BaseImageDialog's lateinit field, which must be set before the
 * dialog reads imageManager.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2 as MembersInjector

class BaseImageDialog_MembersInjector : MembersInjector<BaseImageDialog> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: BaseImageDialog, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
