/*
 * The schedule kinds held in BLSchedule2.state: allDays, closed or custom.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model

enum class BLScheduleState {
    allDays, closed, custom
}
