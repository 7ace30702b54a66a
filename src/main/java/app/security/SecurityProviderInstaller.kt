/*
 * Asks Google Play services to update the device's security provider asynchronously and logs
 * whether the update succeeded or failed. Exceptions thrown while starting the request are caught
 * here, so they are not passed on to the caller.
 */
package app.security

import android.content.Context
import android.content.Intent
import android.content.SyncResult
import app.logging4.Logger2 as Logger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

object SecurityProviderInstaller {


    /**
     * Installs the security provider asynchronously if needed.
     *
     */
    fun installSecurityProvider(context: Context) {
        try {
            // The outcome arrives later through this listener; the call itself returns without
            // waiting for it.
            ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    Logger.log("SecurityUpdateInstalled", "Security update installed succesfully")
                }

                override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                    Logger.log("SecurityUpdateFailed", "Security update installed failed")
                }
            })
        } catch (e: GooglePlayServicesRepairableException) {
            // For a repairable failure, a system notification is shown, built from the connection
            // status code carried by the exception.
            GoogleApiAvailability.getInstance().showErrorNotification(context, e.connectionStatusCode)
            SyncResult().stats.numIoExceptions++
        } catch (e: GooglePlayServicesNotAvailableException) {
            SyncResult().stats.numAuthExceptions++
        } catch (e: Exception) {
            // Any other failure is ignored
        }
    }
}
