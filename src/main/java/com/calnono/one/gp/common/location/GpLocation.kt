/*
 * Groups location keys into enums that implement GartaZaLocation, each entry carrying the value
 * string exposed through that interface. No shown entry passes hasBanner, so every constant's
 * hasBanner() returns false. Portfolio and Stock also fix metricTag to the same path.
 */
package com.calnono.one.gp.common.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

object GpLocation {

    /**
     * hasBanner is private and reached only through hasBanner(); it defaults to false.
     */
    enum class GP(
        override val value: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        /**
         * The value begins with PG while the constant name begins with GP, so lookups must compare
         * value, not name.
         */
        GP_FLOATING_BANNER(
            value = "PG_FLOATING_BANNER",
           ),
        ;

        override fun hasBanner(): Boolean = hasBanner

    }

    enum class Management(
        override val value: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        PG_CUSTOMER_MANAGMENTS("PG_CUSTOMER_MANAGMENTS"),
        ;

        override fun hasBanner(): Boolean = hasBanner
    }

    enum class Portfolio(
        override val value: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        PORTFOLIO_NOT_MANAGED(
            value = "PORTFOLIO_NOT_MANAGED",
        ),
        PORTFOLIO_MANAGED(
            value = "PORTFOLIO_MANAGED",
        ),
        ;

        /**
         * Only Portfolio and Stock override metricTag. The other enums keep whatever
         * GartaZaLocation provides.
         */
        override val metricTag: String
            get() = "/global_position"

        override fun hasBanner(): Boolean = hasBanner
    }

    enum class ShortcutDialog(
        override val value: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        VALUE_HOME(value = "VALUE_HOME"),
        CARBON_FOOTPRINT(value = "CARBON_FOOTPRINT",  ),
        SAN_REWARDS(value = "SAN_REWARDS"	),
        HOME_PLANNER(value = "HOME_PLANNER")
        ;

            override fun hasBanner(): Boolean = hasBanner

    }

    enum class Stock(
        override val value: String,
        private val hasBanner: Boolean = false
    ) : GartaZaLocation {
        /**
         * The stored value differs from the constant name, so code matching on value cannot use
         * name.
         */
        DEPOSIT_CUSTODY(
            value = "DEPOSITO_CUSTODIA"
        );

        override val metricTag: String
            get() = "/global_position"

        override fun hasBanner(): Boolean = hasBanner
    }
}
