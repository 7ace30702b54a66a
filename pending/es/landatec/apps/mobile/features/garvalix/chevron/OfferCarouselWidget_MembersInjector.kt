/*
 * Writes the ImageManager into OfferCarouselWidget's own lateinit field, which showOffers needs
 * before it loads any banner.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2 as MembersInjector

class OfferCarouselWidget_MembersInjector : MembersInjector<OfferCarouselWidget> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: OfferCarouselWidget, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
