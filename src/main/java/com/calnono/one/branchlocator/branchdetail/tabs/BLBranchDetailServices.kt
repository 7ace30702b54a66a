/*
 * Read-only, all-nullable branch service texts, where only financialServices holds a pair of
 * strings.
 */
package com.calnono.one.branchlocator.branchdetail.tabs

import kotlin.Pair

data class BLBranchDetailServices(
    val phone: String?,
    val scheduleCash: String?,
    val richTexts: String?,
    val financialServices: Pair<String, String>?,
    val accessibility: String?
)
