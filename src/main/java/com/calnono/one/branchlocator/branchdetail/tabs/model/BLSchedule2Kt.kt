/*
 * Two string forms of a full-day range; JvmName fixes the Java class name for these constants.
 */
@file:JvmName("BLSchedule2Kt")

package com.calnono.one.branchlocator.branchdetail.tabs.model

const val SCHEDULE_24 = "00:00-23:59"
const val SCHEDULE_24_2 = "00:00-24:00"
