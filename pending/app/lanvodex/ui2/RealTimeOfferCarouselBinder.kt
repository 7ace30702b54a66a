/*
 * Writes a LanvoDexRenderDelegate into a RealTimeOfferCarouselItemView's rtoRenderDelegate
 * property through one static helper.
 */
package app.lanvodex.ui2

import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import com.calnono.one.lanvodex.ui.views.RealTimeOfferCarouselItemView
import injection2.Marker2

class RealTimeOfferCarouselBinder : Marker2<RealTimeOfferCarouselItemView> {

    companion object {
        /**
         * JvmStatic lets Java call this as a static method, and each call replaces any delegate
         * set before.
         */
        @JvmStatic
        fun attachRenderDelegate(instance: RealTimeOfferCarouselItemView, rtoRenderDelegate: LanvoDexRenderDelegate) {
            instance.rtoRenderDelegate = rtoRenderDelegate
        }
    }
}
