/*
 * Enumerates placement locations with fixed location ids; each entry reports PfmLocationGroup as
 * its group.
 */
package com.calnono.one.torladex.domain.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

enum class PFMLocation(override val locationId: String) : GPLocation {
    BannerUnderIncomeAndExpenses("MOVPFM0001"),
    BannerUnderFooter("MOVPFM0002");

    /**
     * The getter returns the same object for every entry.
     */
    override val group: GPGroup
        get() = PfmLocationGroup
}
