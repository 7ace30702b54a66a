/*
 * Groups the two loans interstitial locations, each with a fixed id string, under a single group.
 */
package com.calnono.one.loans.domain.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import loans.LoanLocationSource

enum class LoansLocation(override val locationId: String) : GPLocation {
    Interstitial("MOVLOAN0001"), BottomSheetInterstitial("MOVLOAN0002");

    /**
     * Every entry reports the same group, LoanLocationSource.
     */
    override val group: GPGroup = LoanLocationSource
}
