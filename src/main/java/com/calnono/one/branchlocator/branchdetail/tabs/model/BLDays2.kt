/*
 * Weekdays from Monday to Sunday, each holding in value the Android string resource id for its
 * label.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model

import com.calnono.one.branchlocator.R

enum class BLDays2(val value: Int) {
    MONDAY(R.string.bl_monday),
    TUESDAY(R.string.bl_tuesday),
    WEDNESDAY(R.string.bl_wednesday),
    THURSDAY(R.string.bl_thursday),
    FRIDAY(R.string.bl_friday),
    SATURDAY(R.string.bl_saturday),
    SUNDAY(R.string.bl_sunday)
}
