/*
 * Maps the single carbon footprint destination to its deep link and uses the constant's name as
 * the navigation name.
 */
package com.calnono.one.carbonfootprint.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class CarbonFootprintNavigation : InternalNavigation {
    CARBON_FOOTPRINT;

    override val deepLink: String
        get() = when (this) {
            CARBON_FOOTPRINT -> "fp"
        }

    override val navigationName: String = this.name
}
