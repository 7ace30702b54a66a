/*
 * Declares one location with a fixed identifier; every constant reports the same group,
 * GlobalHistoryLocationSource, through the shared property.
 */
package com.calnono.one.pl.globalhistory.common.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import app.globalhistory3.GlobalHistoryLocationSource

enum class GlobalHistoryLocation(
    override val locationId: String
) : GPLocation {
    HOME("MOVHIS0001");

    override val group: GPGroup = GlobalHistoryLocationSource
}
