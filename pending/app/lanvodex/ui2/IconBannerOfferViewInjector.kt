/*
 * Holds one static method per dependency, each writing the given ImageManager or LocalizedStrings
 * straight into an IconBannerOfferView's public lateinit field, replacing any earlier value.
 */
package app.lanvodex.ui2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

internal class IconBannerOfferViewInjector : Marker2<IconBannerOfferView> {
    companion object {
        @JvmStatic @MethodMarker
        fun injectImageManager(instance: IconBannerOfferView, imageManager: ImageManager) { instance.imageManager = imageManager }

        @JvmStatic @MethodMarker
        fun injectStringLoader(instance: IconBannerOfferView, stringLoader: LocalizedStrings) { instance.stringLoader = stringLoader }
    }
}
