/*
 * Exposes every CardRTOLocation under the group id "CARD". Each read of locations builds a new
 * list, so edits to it are not kept.
 */
package com.calnono.one.cards.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object CardLocationGroup : GPGroup {

    private const val GROUP_ID = "CARD"

    override val id: String get() = GROUP_ID

    override val locations: MutableList<GPLocation> get() =
        CardRTOLocation.values().toMutableList()
}
