package com.calnono.one.domain.common.gartaza

/**
 * The catalogue of pull-offer slots (Location): the public ones, the private ones, and all of
 * them.
 */
interface GartaZaLocations {
    fun getAllLocations(): List<GartaZaLocation>

    fun getPrivateLocations(): List<GartaZaLocation>

    fun getPublicLocations(): List<GartaZaLocation>
}
