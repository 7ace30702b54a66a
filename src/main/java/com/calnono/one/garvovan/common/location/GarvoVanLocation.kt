/*
 * Lists this group's locations by id; each entry reports GarvoVanLocationGroup as its group.
 */
package com.calnono.one.garvovan.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

enum class GarvoVanLocation(
    override val locationId: String,
) : GPLocation {
    GarvoVanHome("MOVBAS0001")
    ;

    override val group: GPGroup = GarvoVanLocationGroup
}
