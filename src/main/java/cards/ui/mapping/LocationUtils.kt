/*
 * Small geographic helpers: a null-or-zero check for a coordinate, and a random point around a
 * LatLng within a radius in meters, using a fixed meters-per-degree factor.
 */
package cards.ui.mapping

import com.google.android.gms.maps.model.LatLng
import java.security.SecureRandom
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object LocationUtils {
    private const val FULL_CIRCLE_RADIANS = 2 * Math.PI
    private const val METERS_TO_DEGREES = 111300

    fun isNonZero(value: Double?): Boolean = value != null && value != 0.0

    // Random point uniformly spread inside a circle of the given radius (meters) around latLng
    fun randomNearby(
        latLng: LatLng,
        radius: Float,
    ): LatLng {
        val lat = latLng.latitude
        val lon = latLng.longitude
        val random = SecureRandom().nextDouble()
        val random2 = SecureRandom().nextDouble()
        val radiusInDegrees = radius / METERS_TO_DEGREES
        // One random value scales both axes, and its square root spreads points evenly over the
        // disc's area instead of crowding the centre; for example, a radius of 1113 m gives at
        // most 0.01 degrees of offset.
        val latRadius = radiusInDegrees * sqrt(random)
        val lonRadius = radiusInDegrees * sqrt(random)
        val newLat = lat + latRadius * sin(random2 * FULL_CIRCLE_RADIANS)
        val newLon = lon + lonRadius * cos(random2 * FULL_CIRCLE_RADIANS)
        return LatLng(newLat, newLon)
    }
}
