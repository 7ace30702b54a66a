/*
 * Gives static setters for the two injected fields of ImageBannerView, ImageManager and
 * LocalizedStrings, and each one writes straight to that field.
 */
package app.lanvodex.ui2

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import dagger.MembersInjector
import app.resources5.LocalizedStrings

class ImageBannerViewMembersInjector : MembersInjector<ImageBannerView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectImageManager(instance: ImageBannerView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: ImageBannerView, stringLoader: LocalizedStrings) {
            // setupAccessibility reads stringLoader, so this must run before that call.
            instance.stringLoader = stringLoader
        }
    }
}
