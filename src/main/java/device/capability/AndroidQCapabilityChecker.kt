/*
 * Binds DeviceCapabilityChecker in AppScope to a check of the running SDK level.
 */
package device.capability

import android.os.Build
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class AndroidQCapabilityChecker : DeviceCapabilityChecker {
    /**
     * True at API 29 (Android Q) and above.
     */
    override fun isAndroidQOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
