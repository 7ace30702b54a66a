/*
 * Static entry point that installs a security provider through the given context.
 */
package app.init

import android.content.Context
import app.security.SecurityProviderInstaller

object ContextInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        SecurityProviderInstaller.installSecurityProvider(context)
    }
}
