/*
 * Reports through isLoading whether the device has a secure lock screen, queried from
 * KeyguardManager on each read.
 */
package app.contactless.check

import android.app.KeyguardManager
import android.content.Context
import androidx.core.content.getSystemService
import app.loadable.Loadable

class KeyguardSecurityAvailability(
    private val context: Context
) : Loadable {

    /**
     * Falls back to false when the KeyguardManager system service cannot be obtained.
     */
    override val isLoading: Boolean get() = context
        .getSystemService<KeyguardManager>()
        ?.isDeviceSecure
        ?: false
}
