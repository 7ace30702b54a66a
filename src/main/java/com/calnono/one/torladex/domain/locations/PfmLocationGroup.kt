/*
 * Defines a single group with id PFM whose locations are the PFMLocation entries.
 */
package com.calnono.one.torladex.domain.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object PfmLocationGroup : GPGroup {
    private val groupId = "PFM"
    override val id: String
        get() = groupId
    /**
     * Built from values() on each read, so a new PFMLocation entry joins the group without changes
     * here.
     */
    override val locations: List<GPLocation> get() = PFMLocation.values().asList()
}
