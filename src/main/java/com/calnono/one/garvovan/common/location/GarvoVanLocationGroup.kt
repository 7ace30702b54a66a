package com.calnono.one.garvovan.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

private const val groupId = "BAS"

object GarvoVanLocationGroup : GPGroup {
    override val id: String = groupId
    /**
     * Built from values() on each read, so the list holds every GarvoVanLocation in declaration
     * order (as in the other groups: stored at init, it would read values() while each location
     * is still being built and fail).
     */
    override val locations: MutableList<out GPLocation> get() = GarvoVanLocation.values().toMutableList()
}
