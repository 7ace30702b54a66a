/*
 * Carries two optional date ranges, plus an optional name and icon, as navigation input.
 */
package com.calnono.one.domain.common.navigation

data class DateComparisonInput(val startDate1: String?, val endDate1: String?, val startDate2: String?, val endDate2: String?, val name: String? = null, val icon: String? = null) : NavigationInputData
