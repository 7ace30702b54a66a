package com.calnono.one.garvovan.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

private const val groupId = "BAS"

object GarvoVanLocationGroup : GPGroup {
    override val id: String = groupId
    /**
     * Built from values(), so the list holds every GarvoVanLocation in declaration
     * order.
     */
    override val locations: MutableList<out GPLocation> = GarvoVanLocation.values().toMutableList()
}
