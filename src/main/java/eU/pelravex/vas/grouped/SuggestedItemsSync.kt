/*
 * Refreshes the main suggested items when the location changes. onLocationChanged compares the new
 * position with the one kept in the cache store. requestSuggestedItems fetches the items and, on a
 * forbidden status, logs in again and retries, for at most three attempts. A checked result is put
 * in LocalStorage, and then saveAndBroadcast stores the location as the new reference and sends
 * the syncAction broadcast.
 */
package eu.pelravex.vas.grouped

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import operation.binding.NoOpListener
import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.auth2.LoginFlow
import eu.pelravex.vas.impl.VasContext
import eu.pelravex.vas.location2.LocationConversions
import eu.pelravex.vas.location3.FullLocation
import eu.pelravex.vas.location3.HasCoordinates
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException
import eu.pelravex.vas.query.RetrofitCall
import eu.pelravex.vas.suggested.SuggestedItemsApi
import eu.pelravex.vas.suggested.SuggestedItemsQuery
import app.operations.LocalStorage
import app.operations.OperationFactories.getService
import java.io.IOException

class SuggestedItemsSync(private val context: Context) {

    // Without rateLimitOnly, a known location is synced only after moving more than maxDistanceMeters.
    fun onLocationChanged(location: HasCoordinates?, rateLimitOnly: Boolean) {
        // A null location syncs at once, and no saved point gives a distance of 11,000 m, so that
        // case syncs too; a saved point 12 km away syncs, one 3 km away does not.
        if (rateLimitOnly || location == null || distanceToLocation(loadLastLocation(), location) > maxDistanceMeters) {
            retryIfAttemptsLeft(location, 0)
        }
    }

    private fun retryIfAttemptsLeft(location: HasCoordinates?, retryCount: Int) {
        // retryCount starts at 0 and rises by one per re-login, so requests run for counts 0, 1
        // and 2 only.
        if (retryCount > 2) {
            return
        }
        requestSuggestedItems(location, retryCount)
    }

    private fun requestSuggestedItems(location: HasCoordinates?, retryCount: Int) {
        val suggestedItemsQuery = SuggestedItemsQuery.forId("MAIN_SUGGESTED")
        suggestedItemsQuery.addListener(location?.let { FullLocation(it.coordinates) })
        val api = getService(SuggestedItemsApi::class.java)
        // An IOException or any non-forbidden HttpStatusException ends the attempt with no retry.
        try {
            fetchSuggestedItems(location, suggestedItemsQuery, api)
        } catch (e: IOException) {
        } catch (e: HttpStatusException) {
            // Logs in again and retries the request afterwards.
            if (LoginFlow.isForbiddenException(e)) {
                // The retry runs only if login calls back through the first lambda, which ignores
                // its result.
                LoginFlow.login(
                    MappedResultCallback.of({ _ -> retryIfAttemptsLeft(location, retryCount + 1) }, NoOpListener.INSTANCE)
                )
            }
        }
    }

    private fun fetchSuggestedItems(
        location: HasCoordinates?,
        query: SuggestedItemsQuery,
        api: SuggestedItemsApi,
    ) {
        val suggestedItem = RetrofitCall(api.fetch(query)).execute()
        // An unchecked result leaves the saved point unchanged, so later changes are still
        // measured from the old location.
        if (suggestedItem.isChecked) {
            try {
                LocalStorage.getInstance().put("main_suggested_items", suggestedItem)
            } catch (e: Exception) {
            }
            saveAndBroadcast(context, location)
        }
    }

    companion object {
        private const val syncAction = "SuggestedItemsSyncService.suggested_items_sync_action"
        private const val latitudeKey = "suggested_last_location_latitude"
        private const val longitudeKey = "suggested_last_location_longitude"
        private const val maxDistanceMeters = 10_000.0

        private fun saveLastLocation(location: LatLng?) {
            val cacheStore = VasContext.getInstance().cacheStore
            cacheStore.putDouble(latitudeKey, location?.latitude)
            cacheStore.putDouble(longitudeKey, location?.longitude)
        }

        private fun loadLastLocation(): LatLng? {
            val cacheStore = VasContext.getInstance().cacheStore
            val latitude = cacheStore.getDoubleOrNull(latitudeKey)
            val longitude = cacheStore.getDoubleOrNull(longitudeKey)
            // A missing latitude or longitude means no saved point.
            if (latitude == null || longitude == null) {
                return null
            }
            return LocationConversions.toLatLng(latitude, longitude)
        }

        private fun distanceToLocation(latLng: LatLng?, location: HasCoordinates?): Double {
            if (latLng == null || location == null) {
                // 1,000 m over maxDistanceMeters, so an unknown point on either side counts as
                // moved far enough.
                return maxDistanceMeters + 1_000.0
            }
            // distanceBetween writes the distance in meters into results[0], the only slot read
            // here.
            val results = FloatArray(1)
            val locationCoordinates = location.coordinates
            Location.distanceBetween(
                latLng.latitude,
                latLng.longitude,
                locationCoordinates.latitude,
                locationCoordinates.longitude,
                results
            )
            return results[0].toDouble()
        }

        @JvmStatic
        fun createIntentFilter(): IntentFilter = IntentFilter(syncAction)

        @JvmStatic
        fun saveAndBroadcast(context: Context, location: HasCoordinates?) {
            saveLastLocation(location?.coordinates)
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            localBroadcastManager.sendBroadcast(Intent(syncAction))
        }
    }
}
