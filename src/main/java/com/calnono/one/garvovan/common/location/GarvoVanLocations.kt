/*
 * Holds the Home screen slots as GartaZaLocation entries, each returning its fixed string as
 * value. hasBanner defaults to false and no entry passes it, so every entry reports false.
 */
package com.calnono.one.garvovan.common.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

class GarvoVanLocations {

    enum class Home(
        private val locationValue: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        FINANCIAL_TIPS("BILLS&SUBSCRIPTIONS_HOMEINSIGHT1"),
        VIEW_OTHER_RETAILERS("BILLS&SUBSCRIPTIONS_HOMEINSIGHT2"),
        MERCHANT_DETAIL_OFFERS("BILLS&SUBSCRIPTIONS_MERCHANTSDETAILS");

        override val value: String
            get() = locationValue

        override fun hasBanner(): Boolean {
            return hasBanner
        }
    }
}
