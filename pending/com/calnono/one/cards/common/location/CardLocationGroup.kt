package com.calnono.one.cards.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object CardLocationGroup : GPGroup {

    private const val GROUP_ID = "CARD"

    override fun getId(): String = GROUP_ID

    /**
     * Builds a new list on each call, so callers may change it freely.
     */
    override fun getLocations(): MutableList<GPLocation> =
        CardRTOLocation.values().toMutableList()
}
