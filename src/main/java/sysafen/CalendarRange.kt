/*
 * Holds a start Calendar and an end Calendar together as one date range.
 */
package sysafen

import java.util.Calendar

class CalendarRange (
    val dateFrom: Calendar,
    val dateTo: Calendar,
)
