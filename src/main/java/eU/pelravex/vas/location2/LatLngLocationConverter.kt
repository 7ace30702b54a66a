/*
 * Adapts LatLng to Location through the generic Converter interface by delegating to
 * LocationConversions, with one shared instance in the companion.
 */
package eu.pelravex.vas.location2

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.collect.Converter

class LatLngLocationConverter : Converter<LatLng, Location> {
    override fun convert(source: LatLng): Location
        = LocationConversions.latLngToLocation(source)

    companion object {
        val instance = LatLngLocationConverter()
    }
}
