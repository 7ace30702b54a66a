/*
 * Receives a NavigationOption to act on from instalment detail code.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import com.calnono.one.domain.common.navigation.NavigationOption

interface InstalmentDetailNavigator {
    fun onNavigate(navigation: NavigationOption)
}
