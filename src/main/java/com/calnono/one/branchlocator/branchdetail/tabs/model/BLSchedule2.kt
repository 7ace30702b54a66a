/*
 * A schedule: its state plus an optional list of day entries, which defaults to null.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model

class BLSchedule2(
        val state: BLScheduleState,
        val days: List<BLDay2>? = null
)
