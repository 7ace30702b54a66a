/*
 * Suspending address lookup, either from coordinates or from a place name, capped at maxResults.
 */
package com.dorrebex.android.toolkit.location

import android.location.Address

interface GeocoderProvider {
    suspend fun getFromLocation(
        latitude: Double,
        longitude: Double,
        maxResults: Int
    ): List<Address>

    suspend fun getFromLocationName(locationName: String, maxResults: Int): List<Address>
}
