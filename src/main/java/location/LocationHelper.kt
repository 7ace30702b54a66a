/*
 * Obtains one device location through Google Play services and reports the outcome to a
 * LocationResultListener. requestLocationFrom stores the listener and an optional fragment, then
 * either asks for permissions or rebuilds and connects a GoogleApiClient. onConnected checks
 * location settings, and a successful check with fine permission starts fused location updates.
 * The first update removes the updates, tears the client down and hands the last location on, so
 * each request delivers at most one location. Settings failures either launch a resolution from
 * the stored fragment or call onFailure, as do connection failures and suspensions.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import injection.config.AppScope
import app.logging3.Logger2 as Logger

@AppScope
class LocationHelper(private val context: Context) :
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Callbacks for one request; onLocation takes a nullable Location because lastLocation is
     * forwarded as is.
     */
    interface LocationResultListener {
        fun onFailure()
        fun onPermissionsRequired(permissions: List<String>)
        fun onLocation(location: Location?)
    }

    companion object {
        private val TAG: String = LocationHelper::class.java.simpleName
    }

    /**
     * Null until buildClient runs and again after disconnectApiClient, which is why every use goes
     * through a safe call.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mFragment: Fragment? = null
    /**
     * Overwritten by each requestLocationFrom call, so results from an earlier request reach the
     * most recent listener.
     */
    private var mListener: LocationResultListener? = null
    /**
     * Shared by the settings check and the update request; its priority and intervals are set in
     * startLocationUpdates, which runs after the settings check.
     */
    private val mLocationRequest = LocationRequest()
    /**
     * Updates are removed before disconnecting because removeLocationUpdates2 only acts while the
     * client is still connected.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            removeLocationUpdates2()
            disconnectApiClient()
            mListener?.onLocation(locationResult.lastLocation)
        }
    }

    private fun hasFineLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun connect() {
        mGoogleApiClient?.connect()
    }

    /**
     * Unregisters both callbacks and clears the field so the next buildClient creates a fresh
     * client.
     */
    private fun disconnectApiClient() {
        mGoogleApiClient?.apply {
            disconnect()
            unregisterConnectionCallbacks(this@LocationHelper)
            unregisterConnectionFailedListener(this@LocationHelper)
            mGoogleApiClient = null
        }
    }

    /**
     * Every path here comes from handleSettingsResult, which calls it only after
     * hasFineLocationPermission returns true.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        mLocationRequest.apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // Updates arrive every 1000 ms, but the callback acts on the first one and then stops
            // them.
            interval = 1000L
            fastestInterval = 1000L
        }

        mGoogleApiClient?.apply {
            // Updates are requested only on a connected client; otherwise this call does nothing.
            if (isConnected) {
                LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(mLocationRequest, mLocationCallback, null)
            }
        }
    }

    /**
     * Runs before each connect so every request starts from a newly built client.
     */
    private fun resetClient() {
        mGoogleApiClient?.apply {
            disconnect()
            disconnectApiClient()
        }
        buildClient()
    }

    private fun buildClient() {
        // Locks on the GoogleApiClient class object, so client construction is serialized across
        // all LocationHelper instances.
        synchronized(GoogleApiClient::class.java) {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build()
            } else {
                // An existing client is torn down and the method recurses; the second pass sees
                // null and builds the client.
                disconnectApiClient()
                buildClient()
            }
        }
    }

    /**
     * Only a ResolvableApiException with a stored fragment launches the resolution, whose result
     * goes to that fragment with request code 1458.
     */
    private fun startResolution(exception: ApiException) {
        val hasFragment = mFragment != null

        try {
            val myException = exception as ResolvableApiException
            if(hasFragment) {
                mFragment?.startIntentSenderForResult(
                    myException.resolution.intentSender,
                    1458,
                    null, 0, 0, 0, null
                )
            }
        } catch (se: IntentSender.SendIntentException) {

        } catch (cce: ClassCastException) {

        }
    }

    /**
     * Runs once the client connects; the result is handled asynchronously in handleSettingsResult.
     */
    private fun checkLocationSettings2() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener { handleSettingsResult(it) }
    }

    private fun handleSettingsResult(task: Task<*>) {
        try {
            // Throws the ApiException held by a failed task, which routes to the catch; on success
            // it falls through to the permission check.
            task.getResult(ApiException::class.java)
            // Permission is checked again here because this runs asynchronously, after the check
            // in requestLocationFrom.
            if (hasFineLocationPermission()) startLocationUpdates() else {
                mListener?.let {
                    it.onPermissionsRequired(getRequiredPermissions())
                    removeLocationUpdates2()
                }
            }
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // A resolution needs a fragment to launch from; without one, RESOLUTION_REQUIRED
                // ends in onFailure.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    if (mFragment != null) startResolution(exception) else mListener?.onFailure()
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> mListener?.onFailure()
                else -> mListener?.onFailure()
            }
        }
    }

    private fun removeLocationUpdates2() {
        mGoogleApiClient?.apply {
            if (isConnected) LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(mLocationCallback)
        }
    }

    fun getRequiredPermissions(): MutableList<String> = mutableListOf<String>().apply {
        this.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Passes no fragment, so any settings problem that needs a resolution ends in onFailure.
     */
    fun requestLocation(listener: LocationResultListener) = requestLocationFrom(null, listener)

    /**
     * Without fine permission the listener is asked for permissions and no client is built;
     * otherwise the flow continues in onConnected or onConnectionFailed.
     */
    fun requestLocationFrom(fragment: Fragment?, listener: LocationResultListener) {
        mFragment = fragment
        mListener = listener
        if (!hasFineLocationPermission()) {
            mListener?.onPermissionsRequired(getRequiredPermissions())
        } else {
            resetClient()
            connect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        Logger.logError(TAG, "onConnected", null)
        checkLocationSettings2()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.logError(TAG, "onConnectionFailed", null)
        mListener?.onFailure()
    }

    /**
     * A suspension ends the request as a failure without tearing the client down.
     */
    override fun onConnectionSuspended(cause: Int) {
        Logger.logError(TAG, "onConnectionSuspended", null)
        mListener?.onFailure()
    }

}
