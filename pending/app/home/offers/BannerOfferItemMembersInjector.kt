/*
 * Static injection entry point that writes a UseCaseHandler into a BannerOfferItem's lateinit
 * field; JvmStatic makes it a plain static method for Java callers.
 */
package app.home.offers

import annotations.MethodMarker
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import injection2.Marker2

class BannerOfferItemMembersInjector : Marker2<BannerOfferItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectUseCaseHandler(instance: BannerOfferItem, useCaseHandler: UseCaseHandler) {
            instance.useCaseHandler = useCaseHandler
        }
    }
}
