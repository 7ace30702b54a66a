/*
 * Collects the real-time offers shown at the point-of-sale and e-invoicing spots of the business
 * home state and turns them into offer ids plus view metrics. A null state or no offer at either
 * spot yields an empty list and an empty map.
 */
package promotions.tracking

import app.lanvodex.RealTimeOffer
import com.calnono.one.common.GPLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import com.calnono.one.lanvodex.ui.offersMetrics
import mybusiness.home.state.MyBusinessHomeState

object PromotionTracker {

    @JvmStatic
    fun buildPromotionData(
        infoWrapper: MyBusinessHomeState?
    ): Pair<List<String>, Map<String, Any>> {

        // Keyed by location so the metrics can tie each offer to where it appeared, and insertion
        // order (PoS, then e-invoicing) fixes the order of the ids.
        val locationToDataMap = mutableMapOf<GPLocation, RealTimeOffer>()

        val posItem = infoWrapper?.findItemByLocation(MyBusinessLocation.MyBusinessHomePoS)
        val eInvoicingItem = infoWrapper?.findItemByLocation(MyBusinessLocation.MyBusinessHomeEInvoicing)

        posItem?.let { locationToDataMap[MyBusinessLocation.MyBusinessHomePoS] = it }
        eInvoicingItem?.let { locationToDataMap[MyBusinessLocation.MyBusinessHomeEInvoicing] = it }

        // ifEmpty is inline, so this return leaves buildPromotionData itself early.
        val promotionData = locationToDataMap.ifEmpty {
            return emptyList<String>() to emptyMap()
        }

        val ids = promotionData.values.map(RealTimeOffer::id)
        // Metrics are built under the "view_promotion" event name.
        val metrics = promotionData.offersMetrics("view_promotion")

        return ids to metrics
    }
}
