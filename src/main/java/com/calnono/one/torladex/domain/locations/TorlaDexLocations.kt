/*
 * Holds two enums of GartaZa locations, each entry storing its location value and a banner flag.
 * Both enums answer the interface the same way: value returns the stored string, hasBanner returns
 * the flag, and metricTag returns the product-configuration screen name from the tracker tag for
 * every entry in either enum.
 */
package com.calnono.one.torladex.domain.locations

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag

object TorlaDexLocations {

    enum class Configuration(
        private val locationValue: String,
        private val bannerEnabled: Boolean = false
    ) : GartaZaLocation {
        ADD_OTHER_BANKS(locationValue = "TORLADEX_ADDOTHERSBANKS"),
        MANAGE_OTHER_BANKS(locationValue = "TORLADEX_MANAGEOTHERSBANKS"),
        TORLADEX_GPSIMPLE(locationValue = "TORLADEX_GPSIMPLE");

        override val metricTag: String
            get() = TorlaDexTrackerTag.ProductConfiguration.PRODUCT_CONFIGURATION.screenName
        override val value: String
            get() = locationValue

        override fun hasBanner(): Boolean = bannerEnabled
    }

    enum class Savings(
        private val locationValue: String,
        private val bannerEnabled: Boolean = false
    ) : GartaZaLocation {
        SAVINGS_INVESTMENT_ZONE(locationValue = "SZ_FINANCIALSITUATION"),
        SAVINGS_DIGITAL_ACCOUNT(locationValue = "SZ_PIGGYACCOUNTS");

        /**
         * Savings entries report the same product-configuration screen name as Configuration
         * entries.
         */
        override val metricTag: String
            get() = TorlaDexTrackerTag.ProductConfiguration.PRODUCT_CONFIGURATION.screenName
        override val value: String
            get() = locationValue

        override fun hasBanner(): Boolean = bannerEnabled
    }
}
