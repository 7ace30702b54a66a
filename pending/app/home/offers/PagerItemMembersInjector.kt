/*
 * Static member-injection entry points that write a UseCaseHandler and a UseCaseFactory into a
 * RealTimeOfferPagerItem's lateinit fields; reading either field before its setter has run throws
 * UninitializedPropertyAccessException.
 */
package app.home.offers

import annotations.MethodMarker
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import es.landatec.apps.domain.use_cases.UseCaseFactory
import injection2.Marker2

class PagerItemMembersInjector : Marker2<RealTimeOfferPagerItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectUseCaseHandler(instance: RealTimeOfferPagerItem, useCaseHandler: UseCaseHandler) {
            instance.useCaseHandler = useCaseHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectUseCaseProvider(instance: RealTimeOfferPagerItem, useCaseProvider: UseCaseFactory) {
            instance.useCaseProvider = useCaseProvider
        }
    }
}
