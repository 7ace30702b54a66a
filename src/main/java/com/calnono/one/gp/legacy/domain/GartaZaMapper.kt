/*
 * Turns location lookups into DorteNorOffer values. mapLocation wraps a real-time offer found for
 * a GPLocation in RtoOffer. mapOffer wraps an Offer found for a GartaZaLocation in GartaZa,
 * together with that location. A missing key yields null rather than throwing. @file:JvmName
 * exposes these functions to Java as static methods of GartaZaMapper.
 */
@file:JvmName("GartaZaMapper")

package com.calnono.one.gp.legacy.domain

import app.lanvodex.RealTimeOffer
import dortenor.DorteNorOffer
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation

fun mapLocation(
    geoLocationRO: Map<GPLocation, RealTimeOffer>,
    location: GPLocation
): DorteNorOffer.RtoOffer? = geoLocationRO.findLocation(location)

fun mapOffer(
    geoLocationPO: Map<GartaZaLocation, Offer>,
    location: GartaZaLocation
): DorteNorOffer.GartaZa? = geoLocationPO.findOffer(location)

private fun Map<GPLocation, RealTimeOffer>.findLocation(
    location: GPLocation
): DorteNorOffer.RtoOffer? = this[location]?.let { DorteNorOffer.RtoOffer(it) }

private fun Map<GartaZaLocation, Offer>.findOffer(
    location: GartaZaLocation
): DorteNorOffer.GartaZa? {
    return this[location]?.let { DorteNorOffer.GartaZa(it, location) }
}
