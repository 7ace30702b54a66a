/*
 * Asks KeyguardManager whether the device has a secure lock. The manager is looked up once, and
 * isScreenLocked throws if the lookup returned null.
 */
package app.security.keystore

import android.app.KeyguardManager
import android.content.Context
import androidx.core.content.ContextCompat

class ScreenLockChecker(context: Context) {

    private val keyguardManager = ContextCompat.getSystemService(context, KeyguardManager::class.java)

    fun isScreenLocked(): Boolean = keyguardManager!!.isDeviceSecure
}
