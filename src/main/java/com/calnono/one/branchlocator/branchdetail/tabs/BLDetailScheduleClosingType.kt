/*
 * The three statuses that setupClosingText in BLPoiDetailDataSource can report.
 */
package com.calnono.one.branchlocator.branchdetail.tabs

enum class BLDetailScheduleClosingType {
    OPEN,
    CLOSE_SOON,
    CLOSED
}
