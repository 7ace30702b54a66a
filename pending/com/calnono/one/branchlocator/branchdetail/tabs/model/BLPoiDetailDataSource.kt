/*
 * Declares how to turn a BLPoi into schedule data, text rows for the schedule and special days, a
 * closing status, and ATM or branch service details.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model

import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.branchdetail.tabs.BLAtmDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLBranchDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType

interface BLPoiDetailDataSource {
    fun buildSchedule(blPoi: BLPoi): BLSchedule2
    /**
     * Takes the same BLPoi plus a BLSchedule2, such as one from buildSchedule, and yields pairs of
     * strings.
     */
    fun scheduleToList(blPoi: BLPoi, schedule: BLSchedule2): List<Pair<String, String>>
    fun buildSpecialDay(blPoi: BLPoi): List<Pair<String, String>>
    /**
     * The result nests a closing type and a Long in a Pair, with a Boolean beside it.
     */
    fun setupClosingText(
        blPoi: BLPoi,
        schedule: BLSchedule2
    ): Pair<Pair<BLDetailScheduleClosingType, Long>, Boolean>

    fun loadAtmDetailServices(blPoi: BLPoi): BLAtmDetailServices
    fun loadBranchDetailServices(branch: BLPoi): BLBranchDetailServices
}
