/*
 * Gives a RealTimeOfferBannerView its image manager, localized strings and text formatter through
 * three companion functions, each writing one view property. @JvmStatic lets Java callers invoke
 * them as static methods, and the functions have no required order between them.
 */
package app.lanvodex.ui2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.TextFormatter
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView
import injection2.Marker2

class RealTimeOfferBannerBinder : Marker2<RealTimeOfferBannerView> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun bindImageManager(real: RealTimeOfferBannerView, imageManager: ImageManager) {
            real.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun bindStringLoader(real: RealTimeOfferBannerView, stringLoader: LocalizedStrings) {
            real.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun bindTextDecorator(real: RealTimeOfferBannerView, textDecorator: TextFormatter) {
            real.textDecorator = textDecorator
        }
    }

}
