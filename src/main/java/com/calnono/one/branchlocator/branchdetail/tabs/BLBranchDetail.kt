/*
 * Mutable branch detail: unlike the ATM form, closingType may be null, and isCorresponsal is false
 * when omitted.
 */
package com.calnono.one.branchlocator.branchdetail.tabs

import kotlin.Pair

data class BLBranchDetail(
    var closingType: Pair<BLDetailScheduleClosingType, Long>?,
    var blBranchServices: BLBranchDetailServices?,
    var scheduleDate: List<Pair<String, String>>?,
    var specialDays: List<Pair<String, String>>?,
    var isCorresponsal : Boolean = false
)
