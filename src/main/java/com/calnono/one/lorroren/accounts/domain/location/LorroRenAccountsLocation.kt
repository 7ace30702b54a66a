/*
 * Defines the tracking locations for the other-banks accounts home screen. Each constant carries
 * the string it reports as its location value.
 */
package com.calnono.one.lorroren.accounts.domain.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

class LorroRenAccountsLocation {
    enum class Home(
        private val locationValue: String,
        private val hasBanner: Boolean = false
    ) :
        GartaZaLocation {
        ADD_OTHER_BANKS(
            locationValue = "OTHERBANKSACCOUNTS_ADDOTHERSBANKS"
        ),
        CHECK_PERMISSIONS(
            locationValue = "OTHERBANKSACCOUNTS_CHECKPERMISSIONS"
        );

        override val value: String
            get() = locationValue
        /**
         * The metric tag is an empty string for every constant.
         */
        override val metricTag: String = ""
        /**
         * Neither constant passes hasBanner, so this returns false for both.
         */
        override fun hasBanner(): Boolean = hasBanner
    }
}
