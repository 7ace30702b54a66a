/*
 * Groups deposit locations implementing GartaZaLocation.
 */
package com.calnono.one.deposits.domain.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

object DepositLocation {

    enum class Deposit(override val value: String, private val hasBanner: Boolean = false) : GartaZaLocation {
        /**
         * No banner flag given, so hasBanner() returns false.
         */
        PM_DEPOSITS("PM_DEPOSITOS");

        override fun hasBanner() = hasBanner

        /**
         * Every entry reports the same metric path.
         */
        override val metricTag: String
            get() = "/global_position"
    }
}
