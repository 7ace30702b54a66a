package com.calnono.one.menu.common.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import menu.privategroup.TellaNexGroup

enum class TellaNexLocation(override val locationId: String): GPLocation {

    BannerOnBottom(locationId = "MOVPRMN0007");

    /**
     * This is shared by every entry, so all locations here belong to TellaNexGroup.
     */
    override val group: GPGroup = TellaNexGroup
}
