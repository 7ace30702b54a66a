/*
 * Gives a static setter that assigns an ImageManager to the imageManager field of an
 * ImageBannerForSwapView.
 */
package app.lanvodex.ui2

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import dagger.MembersInjector

class ImageBannerForSwapViewMembersInjector : MembersInjector<ImageBannerForSwapView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectImageManager(instance: ImageBannerForSwapView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
