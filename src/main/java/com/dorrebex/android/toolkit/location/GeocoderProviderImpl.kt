/*
 * Resolves addresses with the platform Geocoder without blocking the caller. On Android 13 (API
 * 33) and later, each lookup suspends until the asynchronous listener reports addresses or an
 * error, and an error surfaces as an IOException carrying the listener's message. On older
 * versions the blocking call runs on the injected I/O dispatcher, and a null result becomes an
 * empty list.
 */
package com.dorrebex.android.toolkit.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build.VERSION_CODES.TIRAMISU

import com.dorrebex.android.toolkit.isSdkLevelAtLeast

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GeocoderProviderImpl(context: Context, private val ioDispatcher: CoroutineDispatcher) : GeocoderProvider {

    private val geocoder = Geocoder(context)

    @Suppress("DEPRECATION")
    override suspend fun getFromLocation(
        latitude: Double,
        longitude: Double,
        maxResults: Int
    ): List<Address> {
        if (isSdkLevelAtLeast(TIRAMISU)) {
            // The caller stays suspended until the listener answers, even if its coroutine is
            // cancelled meanwhile.
            return suspendCoroutine { continuation ->
                geocoder.getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resumeWithException(IOException(errorMessage))
                    }
                })
            }
        }

        // Before API 33 the synchronous call blocks, so it runs on ioDispatcher; it may return
        // null, hence orEmpty.
        return withContext(ioDispatcher) {
            geocoder.getFromLocation(latitude, longitude, maxResults)
        }.orEmpty()
    }

    @Suppress("DEPRECATION")
    override suspend fun getFromLocationName(
        locationName: String,
        maxResults: Int
    ): List<Address> {
        if (isSdkLevelAtLeast(TIRAMISU)) {
            // Cancellable variant: a cancelled caller resumes at once, while the geocoder request
            // itself keeps running and its later answer is ignored.
            return suspendCancellableCoroutine { continuation ->
                val listener = object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resumeWithException(IOException(errorMessage))
                    }
                }
                geocoder.getFromLocationName(locationName, maxResults, listener)
            }
        }

        return withContext(ioDispatcher) {
            geocoder.getFromLocationName(locationName, maxResults)
        }.orEmpty()
    }
}
