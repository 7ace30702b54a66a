/*
 * Defines configuration locations for adding and managing other banks. Each constant reports its
 * constructor string as its value.
 */
package com.calnono.one.lorroren.common.locations

import com.calnono.one.domain.common.gartaza.GartaZaLocation

class LorroRenLocations {

    enum class Configuration(
        private val locationValue: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        /**
         * Each GP_ constant differs from its unprefixed counterpart only in the prefix of its
         * reported string.
         */
        GP_ADD_OTHER_BANKS(locationValue = "GLOBALPOSITION_ADDOTHERSBANKS"),
        ADD_OTHER_BANKS(locationValue = "TORLADEX_ADDOTHERSBANKS"),
        GP_MANAGE_OTHER_BANKS(locationValue = "GLOBALPOSITION_MANAGEOTHERSBANKS"),
        MANAGE_OTHER_BANKS(locationValue = "TORLADEX_MANAGEOTHERSBANKS");

        override val value: String
            get() = locationValue

        /**
         * No constant passes hasBanner, so all four return false.
         */
        override fun hasBanner(): Boolean = hasBanner
    }
}
