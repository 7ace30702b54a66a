/*
 * Mutable, all-nullable ATM service texts, where financialServices alone holds a pair of strings
 * instead of one.
 */
package com.calnono.one.branchlocator.branchdetail.tabs

import kotlin.Pair

data class BLAtmDetailServices(
    var phoneNumber: String?,
    var locationService: String?,
    var scheduleCashList: String?,
    var newsAndWarnings: String?,
    var basicServices: String?,
    var accessibility: String?,
    var financialServices: Pair<String, String>?
)
