/*
 * Navigation data carrying a loan plan type model.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.model.loan.SelraZoPlanTypeModel

data class SelraZoPlanData(val type: SelraZoPlanTypeModel) : NavigationData
