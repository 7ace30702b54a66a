/*
 * A single fallback location with id "???", in UnknownGroup and without a LocationType.
 */
package com.calnono.one.common

enum class UnknownRTOLocation(override val locationId: String) : GPLocation {
    UnknownLocation("???");

    override val group: GPGroup = UnknownGroup
}
