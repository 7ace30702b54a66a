package play.services

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Used to check if the Google play services are available.
 */
object PlayServicesChecker {

    /**
     * Check if the Google play services are available.
     */
    @JvmStatic
    fun isPlayServicesAvailable(context: Context): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        val resultStatus = googleApi.isGooglePlayServicesAvailable(context)
        // Any other status counts as unavailable, including ones the user could fix by updating.
        return resultStatus == ConnectionResult.SUCCESS
    }

}
