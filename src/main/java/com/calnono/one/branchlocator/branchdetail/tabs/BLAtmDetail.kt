/*
 * Mutable ATM detail in which closingType is required and paired with a Long, while services and
 * schedule pairs may be null.
 */
package com.calnono.one.branchlocator.branchdetail.tabs

import kotlin.Pair

data class BLAtmDetail(
    var schedule24h: Boolean = false,
    var closingType: Pair<BLDetailScheduleClosingType, Long>,
    var blAtmDetailServices: BLAtmDetailServices?,
    var scheduleDate: List<Pair<String, String>>?,
)
