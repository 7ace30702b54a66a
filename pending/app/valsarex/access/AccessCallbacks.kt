package app.valsarex.access

import injection.config.AppScope
import launcher.McommerceAuthenticationLauncher
import launcher.McommerceRegistrationLauncher

// Keeps the callbacks handed to the launchers so the launched screens can report back.
@AppScope
class AccessCallbacks {
    /**
     * Each slot keeps only the latest callback, and any later launcher overwrites it.
     */
    var loginCallback: McommerceAuthenticationLauncher.Callback? = null
    var authCallback: McommerceRegistrationLauncher.Callback? = null
}
